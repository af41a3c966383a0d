/*
 * Wraps a TimePicker in a dialog with OK and Cancel buttons. setTime stores the starting hour,
 * minute and 12/24-hour mode, which initViews applies once when the view is created. onTimeChanged
 * keeps the fields in step with the picker. OK reports hour and minute to the listener and
 * dismisses, while Cancel only dismisses.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import listeners.TimePickerListener;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = TimePickerDialogFragment.class.getSimpleName();

    public TextView okButton;
    public TextView cancelButton;
    public View rootView;
    public TimePickerListener listener;

    /**
     * -1 means not set; initViews fills it from the current time. The hour is 0–23 in both display
     * modes.
     */
    public int hour = -1;
    public int minute = -1;
    public boolean is24Hour = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_fragment_timepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    public final void initViews() {
        okButton = (TextView) rootView.findViewById(R.id.timePickerDialogOk);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) rootView.findViewById(R.id.timePickerDialogCancel);
        cancelButton.setOnClickListener(this);
        TimePicker timePicker = (TimePicker) rootView.findViewById(R.id.timePickerDialog);
        timePicker.setIs24HourView(is24Hour);
        // When no hour was set, the picker is left as it is and the field takes the current hour,
        // so OK still reports a value if the user never touches the picker.
        if (hour != -1) {
            timePicker.setCurrentHour(hour);
        } else {
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        }
        if (minute != -1) {
            timePicker.setCurrentMinute(minute);
        } else {
            minute = Calendar.getInstance().get(Calendar.MINUTE);
        }

        // The listener is attached after the starting values are applied, so setting them does not
        // go through onTimeChanged.
        timePicker.setOnTimeChangedListener(this::onTimeChanged);

    }

    public void setListener(TimePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == okButton.getId()) {
            if (listener != null) {
                // The hour is reported in 24-hour form even when the picker shows AM/PM.
                listener.onTimeSelected(hour, minute);
            }
            this.dismiss();
        } else if (v.getId() == cancelButton.getId()) {
            this.dismiss();
        }
    }

    /**
     * Must be called before the dialog is shown, because initViews reads these fields only once.
     */
    public void setTime(int hr, int min, boolean show24hours) {
        hour = hr;
        minute = min;
        is24Hour = show24hours;
    }

    private void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        hour = hourOfDay;
        this.minute = minute;
    }
}
