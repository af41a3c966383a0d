/*
 * Gives typed access to the views of the item_batch_test layout, so callers need no repeated id
 * lookups. inflate builds the layout, attaches it to a parent if asked, and passes the new root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the child it could not
 * find. getRoot returns the LinearLayout that heads the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built through inflate or bind, so every stored view has been found before the
 * binding exists.
 */
public final class BatchTestItemBinding implements ViewBinding {

    /**
     * The same view that was passed to bind, cast to LinearLayout.
     */
    public final LinearLayout rootView;

    public final Button btnAttemptTest;

    public final LinearLayout llHeaderText;

    public final LinearLayout llOfflineLabel;

    public final LinearLayout llOnlineLabel;

    public final LinearLayout llPracticeLabel;

    public final TextView tvAssigneeName;

    public final TextView tvAttemptsLeft;

    public final TextView tvTestDate;

    public final TextView tvTestName;

    public final TextView tvTestTime;

    /**
     * Stores the references it is given without checking them; only bind guarantees they are
     * non-null, so calling this constructor directly gives up that guarantee.
     */
    public BatchTestItemBinding(LinearLayout rootView, Button btnAttemptTest,
                                 LinearLayout llAttemptTestContainer, LinearLayout llHeaderText,
                                 LinearLayout llItem, LinearLayout llMarks,
                                 LinearLayout llOfflineLabel, LinearLayout llOnlineLabel,
                                 LinearLayout llPracticeLabel, TextView tvAssigneeName,
                                 TextView tvAttemptsLeft, TextView tvHeaderText,
                                 TextView tvMarksObtained, TextView tvTestDate,
                                 TextView tvTestName, TextView tvTestTime,
                                 TextView tvTotalMarks) {
        this.rootView = rootView;
        this.btnAttemptTest = btnAttemptTest;
        this.llHeaderText = llHeaderText;
        this.llOfflineLabel = llOfflineLabel;
        this.llOnlineLabel = llOnlineLabel;
        this.llPracticeLabel = llPracticeLabel;
        this.tvAssigneeName = tvAssigneeName;
        this.tvAttemptsLeft = tvAttemptsLeft;
        this.tvTestDate = tvTestDate;
        this.tvTestName = tvTestName;
        this.tvTestTime = tvTestTime;
    }

    /**
     * The narrowed return type lets callers use the root as a LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is handed to the inflater with attach set to false, so the root can take layout
     * params from the parent while the attach step stays separate. If attachToParent is true and
     * parent is null, parent.addView throws a NullPointerException.
     */
    public static BatchTestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_batch_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks any required child, this call throws instead of returning.
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the first missing child stops the
     * search and no later lookups run. For example, if tv_header_text is absent, id holds
     * R.id.tv_header_text when control falls to the throw, and the message names that resource.
     * The cast of rootView to LinearLayout happens only after all seventeen children are found, so
     * a root of another type fails with a ClassCastException rather than the missing-view
     * exception.
     */
    public static BatchTestItemBinding bind(View rootView) {

        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.btnAttemptTest;
        final Button btnAttemptTest = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAttemptTest);
        if(btnAttemptTest != null){
            id = R.id.llAttemptTestContainer;
            final LinearLayout llAttemptTestContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAttemptTestContainer);
            if(llAttemptTestContainer != null){
                id = R.id.ll_header_text;
                final LinearLayout llHeaderText = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_header_text);
                if(llHeaderText != null){
                    id = R.id.ll_item;
                    final LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_item);
                    if(llItem != null){
                        id = R.id.ll_marks;
                        final LinearLayout llMarks = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_marks);
                        if(llMarks != null){
                            id = R.id.ll_offline_label;
                            final LinearLayout llOfflineLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_offline_label);
                            if(llOfflineLabel != null){
                                id = R.id.ll_online_label;
                                final LinearLayout llOnlineLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_online_label);
                                if(llOnlineLabel != null){
                                    id = R.id.ll_practice_label;
                                    final LinearLayout llPracticeLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_practice_label);
                                    if(llPracticeLabel != null){
                                        id = R.id.tv_assignee_name;
                                        final TextView tvAssigneeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_assignee_name);
                                        if(tvAssigneeName != null){
                                            id = R.id.tvAttemptsLeft;
                                            final TextView tvAttemptsLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAttemptsLeft);
                                            if(tvAttemptsLeft != null){
                                                id = R.id.tv_header_text;
                                                final TextView tvHeaderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header_text);
                                                if(tvHeaderText != null){
                                                    id = R.id.tv_marks_obtained;
                                                    final TextView tvMarksObtained = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_marks_obtained);
                                                    if(tvMarksObtained != null){
                                                        id = R.id.tv_test_date;
                                                        final TextView tvTestDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_date);
                                                        if(tvTestDate != null){
                                                            id = R.id.tv_test_name;
                                                            final TextView tvTestName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_name);
                                                            if(tvTestName != null){
                                                                id = R.id.tv_test_time;
                                                                final TextView tvTestTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_time);
                                                                if(tvTestTime != null){
                                                                    id = R.id.tv_total_marks;
                                                                    final TextView tvTotalMarks = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_marks);
                                                                    if(tvTotalMarks != null){
                                                                        // Every argument is non-null here, because reaching
                                                                        // this line required each nested check to pass.
                                                                        return new BatchTestItemBinding((LinearLayout) rootView, btnAttemptTest,
                                                                                llAttemptTestContainer, llHeaderText, llItem, llMarks,
                                                                                llOfflineLabel, llOnlineLabel, llPracticeLabel,
                                                                                tvAssigneeName, tvAttemptsLeft, tvHeaderText, tvMarksObtained,
                                                                                tvTestDate, tvTestName, tvTestTime, tvTotalMarks);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last id tried
        // into its package:type/entry name for the message.
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)));
    }

}
