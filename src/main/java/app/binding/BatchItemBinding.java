/*
 * Holds typed references to a batch card's views so list code can fill it without repeated
 * lookups. inflate builds the layout and hands its root to bind, which finds each view by id,
 * throws NullPointerException on the first absent one, and wraps the two footer views in their own
 * LayoutBatchFooterBinding. Only after every lookup passes does the private constructor run, so no
 * field is ever null. The root also serves as layoutBatchItem, so that field and getRoot return
 * the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.batch_item: a batch card with its label, name, student avatars and counts, and the footer of the last card.
 */
public final class BatchItemBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as LinearLayout rather than plain
     * View.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A LinearLayout inside the root, distinct from the root itself.
     */
    @NonNull
    public final android.widget.LinearLayout batchCard;

    @NonNull
    public final android.widget.TextView tvBatchLabel;

    @NonNull
    public final android.widget.TextView tvBatchName;

    /**
     * Exactly three avatar views exist; which of them show an image is up to the caller.
     */
    @NonNull
    public final android.widget.ImageView ivStudentOne;

    @NonNull
    public final android.widget.ImageView ivStudentTwo;

    @NonNull
    public final android.widget.ImageView ivStudentThree;

    @NonNull
    public final android.widget.TextView tvStudentCount;

    @NonNull
    public final android.widget.TextView tvAddStudent;

    @NonNull
    public final android.widget.TextView tvRequestedStudents;

    /**
     * A nested binding rather than a View: its views are reached through its own fields, and it
     * was built by LayoutBatchFooterBinding.bind from the view with id layout_footer.
     */
    @NonNull
    public final app.binding.LayoutBatchFooterBinding layoutFooter;

    /**
     * Never looked up by id; the constructor sets it to the root.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBatchItem;

    @NonNull
    public final android.widget.TextView tvBatchInfo;

    @NonNull
    public final android.widget.TextView tvLabelDesc;

    @NonNull
    public final android.widget.TextView extraInfoFirst;

    @NonNull
    public final android.widget.TextView extraInfoSecond;

    /**
     * A second instance of the same footer binding class, bound from layout_last_item; the two
     * share a type but wrap differently-id'd views, so setting one leaves the other as it was.
     */
    @NonNull
    public final app.binding.LayoutBatchFooterBinding layoutLastItem;

    /**
     * Sixteen parameters fill seventeen fields, since layoutBatchItem is taken from rootView
     * rather than passed in.
     */
    private BatchItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout batchCard, @NonNull android.widget.TextView tvBatchLabel, @NonNull android.widget.TextView tvBatchName, @NonNull android.widget.ImageView ivStudentOne, @NonNull android.widget.ImageView ivStudentTwo, @NonNull android.widget.ImageView ivStudentThree, @NonNull android.widget.TextView tvStudentCount, @NonNull android.widget.TextView tvAddStudent, @NonNull android.widget.TextView tvRequestedStudents, @NonNull app.binding.LayoutBatchFooterBinding layoutFooter, @NonNull android.widget.TextView tvBatchInfo, @NonNull android.widget.TextView tvLabelDesc, @NonNull android.widget.TextView extraInfoFirst, @NonNull android.widget.TextView extraInfoSecond, @NonNull app.binding.LayoutBatchFooterBinding layoutLastItem) {
        this.rootView = rootView;
        this.batchCard = batchCard;
        this.tvBatchLabel = tvBatchLabel;
        this.tvBatchName = tvBatchName;
        this.ivStudentOne = ivStudentOne;
        this.ivStudentTwo = ivStudentTwo;
        this.ivStudentThree = ivStudentThree;
        this.tvStudentCount = tvStudentCount;
        this.tvAddStudent = tvAddStudent;
        this.tvRequestedStudents = tvRequestedStudents;
        this.layoutFooter = layoutFooter;
        // layoutBatchItem == getRoot(), so no id check guards it and changing one changes the
        // other.
        this.layoutBatchItem = rootView;
        this.tvBatchInfo = tvBatchInfo;
        this.tvLabelDesc = tvLabelDesc;
        this.extraInfoFirst = extraInfoFirst;
        this.extraInfoSecond = extraInfoSecond;
        this.layoutLastItem = layoutLastItem;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout parameters and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so the inflater returns this layout's root instead
        // of parent; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.batch_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first absent id, so a layout with several absent
     * ids reports only the first in that order.
     */
    @NonNull
    public static BatchItemBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under the root, so nesting depth does not
        // matter.
        android.widget.LinearLayout batchCard = rootView.findViewById(R.id.batch_card);
        if (batchCard == null) {
            // The message carries the id's full resource name, of the form package:id/batch_card.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.batch_card));
        }
        android.widget.TextView tvBatchLabel = rootView.findViewById(R.id.tv_batch_label);
        if (tvBatchLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_batch_label));
        }
        android.widget.TextView tvBatchName = rootView.findViewById(R.id.tv_batch_name);
        if (tvBatchName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_batch_name));
        }
        android.widget.ImageView ivStudentOne = rootView.findViewById(R.id.iv_student_one);
        if (ivStudentOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_student_one));
        }
        android.widget.ImageView ivStudentTwo = rootView.findViewById(R.id.iv_student_two);
        if (ivStudentTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_student_two));
        }
        android.widget.ImageView ivStudentThree = rootView.findViewById(R.id.iv_student_three);
        if (ivStudentThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_student_three));
        }
        android.widget.TextView tvStudentCount = rootView.findViewById(R.id.tv_student_count);
        if (tvStudentCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_student_count));
        }
        android.widget.TextView tvAddStudent = rootView.findViewById(R.id.tv_add_student);
        if (tvAddStudent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_add_student));
        }
        android.widget.TextView tvRequestedStudents = rootView.findViewById(R.id.tv_requested_students);
        if (tvRequestedStudents == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_requested_students));
        }
        // Looked up as a plain View because it is only passed on to LayoutBatchFooterBinding.bind.
        View layoutFooterView = rootView.findViewById(R.id.layout_footer);
        if (layoutFooterView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_footer));
        }
        // The nested bind runs right away, before tv_batch_info and the later ids are checked.
        app.binding.LayoutBatchFooterBinding layoutFooter = app.binding.LayoutBatchFooterBinding.bind(layoutFooterView);
        android.widget.TextView tvBatchInfo = rootView.findViewById(R.id.tv_batch_info);
        if (tvBatchInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_batch_info));
        }
        android.widget.TextView tvLabelDesc = rootView.findViewById(R.id.tv_label_desc);
        if (tvLabelDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_label_desc));
        }
        android.widget.TextView extraInfoFirst = rootView.findViewById(R.id.extra_info_first);
        if (extraInfoFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extra_info_first));
        }
        android.widget.TextView extraInfoSecond = rootView.findViewById(R.id.extra_info_second);
        if (extraInfoSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extra_info_second));
        }
        // Same pattern as the first footer: the null check covers only this id, and the view is
        // then handed to the footer binding.
        View layoutLastItemView = rootView.findViewById(R.id.layout_last_item);
        if (layoutLastItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_last_item));
        }
        // Built from a different view than layoutFooter, so the two bindings never share views.
        app.binding.LayoutBatchFooterBinding layoutLastItem = app.binding.LayoutBatchFooterBinding.bind(layoutLastItemView);
        // The root's type is checked only here: a root that is not a LinearLayout throws
        // ClassCastException after all lookups and both footer binds have run.
        return new BatchItemBinding((android.widget.LinearLayout) rootView, batchCard, tvBatchLabel, tvBatchName, ivStudentOne, ivStudentTwo, ivStudentThree, tvStudentCount, tvAddStudent, tvRequestedStudents, layoutFooter, tvBatchInfo, tvLabelDesc, extraInfoFirst, extraInfoSecond, layoutLastItem);
    }
}
