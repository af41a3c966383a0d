/*
 * Wraps a DatePicker in a dialog with an optional header and OK and Cancel buttons. The setters
 * store the header, starting date and date bounds in fields, and initViews applies them once when
 * the view is created, so they have to be called before the dialog is shown. onDateChanged keeps
 * the selection fields up to date. OK reports them to the listener and dismisses, while Cancel
 * only dismisses.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import listeners.DatePickerListener;

import java.util.Calendar;

import javax.inject.Inject;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();

    public DatePicker datePicker;
    public TextView okButton;
    public TextView cancelButton;
    public TextView headerView;
    public View rootView;
    public String header;
    public DatePickerListener listener;

    /**
     * -1 means not set; initViews replaces each unset part with today's value. The month is
     * zero-based, as in Calendar.MONTH and DatePicker.
     */
    public int selectedYear = -1;
    public int selectedMonth = -1;
    public int selectedDay = -1;
    /**
     * -1 means no upper bound; the value is epoch milliseconds.
     */
    public long maxDate = -1;
    /**
     * Defaults to the moment the fragment is constructed, so earlier days cannot be picked unless
     * setMinDate is called.
     */
    public long minDate = System.currentTimeMillis();

    @Inject
    public DatePickerDialogFragment() {
        // no-argument constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_fragment_datepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    public final void initViews() {
        okButton = (TextView) rootView.findViewById(R.id.datePickerDialogOk);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) rootView.findViewById(R.id.datePickerDialogCancel);
        cancelButton.setOnClickListener(this);
        headerView = rootView.findViewById(R.id.tv_header);
        // Only null hides the header; an empty string shows an empty header.
        if (header == null) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(header);
        }
        datePicker = (DatePicker) rootView.findViewById(R.id.datePickerDialog);
        // Each part is defaulted on its own. Example: setDate never called gives today's year,
        // month and day.
        if (selectedYear == -1) {
            selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        if (selectedMonth == -1) {
            selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
        }
        if (selectedDay == -1) {
            selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        // The bounds are applied before init, so the picker starts inside the allowed range.
        datePicker.setMinDate(minDate);
        if (maxDate != -1) {
            datePicker.setMaxDate(maxDate);
        }
        // init both sets the starting date and registers onDateChanged, which keeps the fields in
        // step with the picker.
        datePicker.init(selectedYear, selectedMonth, selectedDay, this::onDateChanged);

    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == okButton.getId()) {
            if (listener != null) {
                // Reports the picker's latest date, or the starting values if the user never
                // changed it.
                listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
            }
            this.dismiss();
        } else if (v.getId() == cancelButton.getId()) {
            this.dismiss();
        }
    }

    public void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setMaxDate(long date) {
        this.maxDate = date;
    }

    public void setMinDate(long date) {
        this.minDate = date;
    }

    private void onDateChanged(DatePicker view, int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }
}
