/*
 * A two-button confirmation dialog that shows a message and an optional detail line, and notifies
 * a CommonMessageDialogListener when a button is pressed. newInstance puts the texts into the
 * arguments Bundle. onCreateView inflates the layout and calls initViews, which reads the
 * arguments back, fills the views and wires both buttons to onClick. The dialog does not close
 * itself on a click, so the listener has to dismiss it.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import listeners.CommonMessageDialogListener;

public class CommonMessageDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = CommonMessageDialog.class.getSimpleName();

    public String leftOption;
    public String rightOption;
    public String message;
    public String detailMessage;
    public Button leftButton;
    public Button rightButton;
    public TextView messageView;
    public TextView detailView;
    public View rootView;
    public CommonMessageDialogListener listener;

    /**
     * The texts go into arguments so they survive fragment recreation; initViews reads them back
     * under the same keys.
     */
    public static CommonMessageDialog newInstance(String leftOption, String rightOption,
                                                  String message,
                                                  String detailMessage) {

        Bundle args = new Bundle();
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("DIALOG_MESSAGE", message);
        args.putString("DETAIL_MESSAGE", detailMessage);

        CommonMessageDialog fragment = new CommonMessageDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(CommonMessageDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Needs rootView set, so it is only valid once onCreateView has inflated the layout.
     */
    public final void initViews() {
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        message = getArguments().getString("DIALOG_MESSAGE");
        detailMessage = getArguments().getString("DETAIL_MESSAGE");

        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        detailView = (TextView) rootView.findViewById(R.id.tv_detail);
        leftButton = (Button) rootView.findViewById(R.id.b_option_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) rootView.findViewById(R.id.b_option_right);
        rightButton.setOnClickListener(this);

        messageView.setText(message);
        // A null or empty detail hides its view entirely, so it takes no space.
        if (TextUtils.isEmpty(detailMessage)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detailMessage);
        }
        leftButton.setText(leftOption);
        rightButton.setText(rightOption);
    }

    @Override
    public void onClick(View v) {
        // Only the two option buttons are handled; with no listener, clicks are ignored.
        if (v.getId() == leftButton.getId()) {
            if (listener != null) {
                listener.onLeftOptionClicked();
            }
        } else if (v.getId() == rightButton.getId()) {
            if (listener != null) {
                listener.onRightOptionClicked();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_fragment_message, container);
        // Removes the title bar; this has to come before the dialog's content is set, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // Forces full width and wrap-content height each time the dialog resumes.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}
