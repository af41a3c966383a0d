/*
 * A dialog fragment with a heading, a text field and two option buttons; clicking either button
 * hands the current text to an InputDialogListener. newInstance stores all settings in the
 * arguments Bundle. onCreateView inflates the layout and calls initViews, which reads the
 * arguments into fields and finds the views; populateViews then copies the fields into the views.
 * The dialog never dismisses itself on a click, so closing it is left to the listener.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import listeners.InputDialogListener;

import di.payment.ViewUtils;

public class CommonInputDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = CommonInputDialog.class.getSimpleName();

    public TextView headingView;
    public TextView leftOptionView;
    public TextView rightOptionView;
    public EditText inputField;
    public String heading;
    public String leftOption;
    public String rightOption;
    public String inputHint;
    public String preFillMessage;
    public boolean acceptMultiline;
    public View rootView;
    public InputDialogListener listener;

    /**
     * Keeping the values in arguments, rather than only in fields, means they are restored when
     * the framework recreates the fragment.
     */
    public static CommonInputDialog newInstance(String heading, String leftOption,
                                                String rightOption, String inputHint,
                                                boolean acceptMultiline, String preFillMessage) {
        Bundle args = new Bundle();
        args.putString("DIALOG_HEADING", heading);
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("INPUT_HINT", inputHint);
        args.putBoolean("ACCEPT_MULTILINE", acceptMultiline);
        args.putString("PRE_FILL_MESSAGE", preFillMessage);

        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_fragment_input, container);
        // The title feature has to be requested before the window gets its content, which
        // DialogFragment sets only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not cancel the dialog; the back key is not affected here.
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // Each time the fragment resumes, the window is stretched to full width and its height is
        // set to wrap the content.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    public final void initViews() {
        // Reading the arguments here overwrites any preFillMessage stored earlier through
        // setPreFillMessage with the argument value.
        heading = getArguments().getString("DIALOG_HEADING");
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        inputHint = getArguments().getString("INPUT_HINT");
        acceptMultiline = getArguments().getBoolean("ACCEPT_MULTILINE");
        preFillMessage = getArguments().getString("PRE_FILL_MESSAGE");

        inputField = ((EditText) rootView.findViewById(R.id.et_input));
        ViewUtils.setViewFlag(inputField, false);
        headingView = ((TextView) rootView.findViewById(R.id.tv_heading));
        leftOptionView = ((TextView) rootView.findViewById(R.id.b_option_left));
        leftOptionView.setOnClickListener(this);
        rightOptionView = ((TextView) rootView.findViewById(R.id.b_option_right));
        rightOptionView.setOnClickListener(this);
        populateViews();
    }

    public final void populateViews() {
        // A null or empty hint leaves whatever hint the layout defines.
        if (!TextUtils.isEmpty(inputHint))
            inputField.setHint(inputHint);
        leftOptionView.setText(leftOption);
        rightOptionView.setText(rightOption);
        headingView.setText(heading);
        // Single-line mode also capitalises sentences. When multiline is accepted, the layout's
        // own input type and line limit stay in place.
        if (!acceptMultiline) {
            inputField.setMaxLines(1);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // A null pre-fill leaves the field's current text alone; an empty string clears it.
        if (preFillMessage != null) inputField.setText(preFillMessage);
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    /**
     * This writes to the views through populateViews, so it can only be called after onCreateView
     * has run initViews; before that, the view fields are null.
     */
    public void setPreFillMessage(String preFillMessage) {
        this.preFillMessage = preFillMessage;
        populateViews();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is told apart by id. With no listener set, clicks do nothing and the
        // dialog stays open.
        if (v.getId() == leftOptionView.getId()) {
            if (listener != null) {
                listener.onLeftOptionClicked(String.valueOf(inputField.getText()));
            }
        } else if (v.getId() == rightOptionView.getId()) {
            if (listener != null) {
                listener.onRightOptionClicked(String.valueOf(inputField.getText()));
            }
        }
    }
}
