/*
 * Gathers the eight views of the test start and end time sheet into one object, whose fields are
 * non-null when it is built through bind. inflate creates the tree and forwards it to bind. bind
 * checks each ID in turn and reports the first one missing, and getRoot returns the LinearLayout
 * root. The constructor is public, so an instance can also be assembled directly with no lookup or
 * check at all.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding of R.layout.bottom_sheet_free_test_student_time: a test's start and end times. */
public final class FreeTestStudentTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CompoundButton switchStart;

    @NonNull
    public final TextView tvStartDateAndTime;

    @NonNull
    public final TextView tvStartTimeError;

    @NonNull
    public final CompoundButton switchEnd;

    @NonNull
    public final TextView tvEndDateAndTime;

    @NonNull
    public final TextView tvEndTimeError;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    /**
     * Stores the references as given and checks none of them. Direct callers must therefore pass
     * non-null views from the right layout themselves.
     */
    public FreeTestStudentTimeBinding(@NonNull LinearLayout rootView,
            @NonNull CompoundButton switchStart, @NonNull TextView tvStartDateAndTime,
            @NonNull TextView tvStartTimeError, @NonNull CompoundButton switchEnd,
            @NonNull TextView tvEndDateAndTime, @NonNull TextView tvEndTimeError,
            @NonNull TextView btnConfirm, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.switchStart = switchStart;
        this.tvStartDateAndTime = tvStartDateAndTime;
        this.tvStartTimeError = tvStartTimeError;
        this.switchEnd = switchEnd;
        this.tvEndDateAndTime = tvEndDateAndTime;
        this.tvEndTimeError = tvEndTimeError;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeTestStudentTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same attach rule as elsewhere: the parent only supplies layout params here.
        // attachToParent true needs a non-null parent for the addView.
        View root = inflater.inflate(R.layout.bottom_sheet_free_test_student_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeTestStudentTimeBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. A break out of the labeled block
        // leaves it on the first missing view, so the single throw after the block serves all
        // eight checks. Example: if switch_start and tv_start_date_and_time are found but
        // tv_start_time_error is absent, the third check breaks with id set to
        // R.id.tv_start_time_error, and the message names that entry.
        int id;
        missingId: {
            id = R.id.switch_start;
            // ViewBindings.findChildViewById searches the root's children and their subtrees,
            // never the root itself. A root that is not a ViewGroup finds nothing, so the first
            // check fails and switch_start is reported.
            CompoundButton switchStart = ViewBindings.findChildViewById(rootView, id);
            if (switchStart == null) break missingId;
            id = R.id.tv_start_date_and_time;
            TextView tvStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateAndTime == null) break missingId;
            id = R.id.tv_start_time_error;
            TextView tvStartTimeError = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTimeError == null) break missingId;
            id = R.id.switch_end;
            CompoundButton switchEnd = ViewBindings.findChildViewById(rootView, id);
            if (switchEnd == null) break missingId;
            id = R.id.tv_end_date_and_time;
            TextView tvEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateAndTime == null) break missingId;
            id = R.id.tv_end_time_error;
            TextView tvEndTimeError = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeError == null) break missingId;
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) break missingId;
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            // Reached only when all eight lookups succeeded. The cast then requires the root to be
            // a LinearLayout.
            return new FreeTestStudentTimeBinding((LinearLayout) rootView, switchStart,
                    tvStartDateAndTime, tvStartTimeError, switchEnd, tvEndDateAndTime,
                    tvEndTimeError, btnConfirm, btnCancel);
        }
        // Runs only after a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
