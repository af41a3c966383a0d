/*
 * Holds typed references to every view of the recipient filters sheet, so callers reach them as
 * fields instead of looking them up by ID. inflate builds the view tree from the layout and hands
 * it to bind. bind finds each required view and stops at the first one that is missing. Only after
 * every lookup succeeds does bind call the private constructor, so each public field of a built
 * object is non-null. The root stays private and is reached through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.filters_bottom_sheet: the chat recipient filters sheet.
 */
public final class FiltersBottomSheetBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout. getRoot hands back this same object.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout group;
    @NonNull
    public final android.widget.LinearLayout layoutRecipient;
    @NonNull
    public final android.widget.LinearLayout layoutBatches;
    @NonNull
    public final android.widget.LinearLayout layoutCourses;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView seeAllBatches;
    @NonNull
    public final android.widget.TextView seeSpecificCourses;
    @NonNull
    public final android.widget.Button resetBtn;
    @NonNull
    public final android.widget.Button applyBtn;
    @NonNull
    public final android.widget.TextView selectedBatches;
    @NonNull
    public final android.widget.TextView selectedSpecificCourses;
    @NonNull
    public final android.widget.TextView sectionName;
    /**
     * Nothing here gives the four RecyclerViews an adapter or a layout manager. A RecyclerView
     * without a layout manager shows no items, so callers must set both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecipients;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBatches;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourses;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAppDownloads;
    /**
     * Private, so instances come only from bind, after every view has been checked. The arguments
     * are matched by position. Several share a type (five LinearLayouts with the root, five
     * TextViews, two Buttons, four RecyclerViews), so swapping two of the same type would still
     * compile but would wire a field to the wrong view.
     */
    private FiltersBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout group, @NonNull android.widget.LinearLayout layoutRecipient, @NonNull android.widget.LinearLayout layoutBatches, @NonNull android.widget.LinearLayout layoutCourses, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView seeAllBatches, @NonNull android.widget.TextView seeSpecificCourses, @NonNull android.widget.Button resetBtn, @NonNull android.widget.Button applyBtn, @NonNull android.widget.TextView selectedBatches, @NonNull android.widget.TextView selectedSpecificCourses, @NonNull android.widget.TextView sectionName, @NonNull androidx.recyclerview.widget.RecyclerView rvRecipients, @NonNull androidx.recyclerview.widget.RecyclerView rvBatches, @NonNull androidx.recyclerview.widget.RecyclerView rvCourses, @NonNull androidx.recyclerview.widget.RecyclerView rvAppDownloads) {
        this.rootView = rootView;
        this.group = group;
        this.layoutRecipient = layoutRecipient;
        this.layoutBatches = layoutBatches;
        this.layoutCourses = layoutCourses;
        this.ivClose = ivClose;
        this.seeAllBatches = seeAllBatches;
        this.seeSpecificCourses = seeSpecificCourses;
        this.resetBtn = resetBtn;
        this.applyBtn = applyBtn;
        this.selectedBatches = selectedBatches;
        this.selectedSpecificCourses = selectedSpecificCourses;
        this.sectionName = sectionName;
        this.rvRecipients = rvRecipients;
        this.rvBatches = rvBatches;
        this.rvCourses = rvCourses;
        this.rvAppDownloads = rvAppDownloads;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent, so it can build the root's layout params from it, but
        // false keeps the root detached. The addView below attaches it only when asked.
        // attachToParent true therefore needs a non-null parent. With a null parent, the root gets
        // no layout params made from a parent.
        View root = inflater.inflate(R.layout.filters_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and everything under it. The lookups run in the fixed order
     * below, and the first ID not found throws a NullPointerException. If both group and apply_btn
     * were missing, only group would be reported. A root that is not a LinearLayout passes every
     * lookup and then fails at the final cast with a ClassCastException.
     */
    @NonNull
    public static FiltersBottomSheetBinding bind(@NonNull View rootView) {
        android.widget.LinearLayout group = rootView.findViewById(R.id.group);
        if (group == null) {
            // getResourceName returns the name in package:type/entry form, ending here in
            // id/group. The message therefore names the layout ID instead of a raw integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group));
        }
        android.widget.LinearLayout layoutRecipient = rootView.findViewById(R.id.layout_recipient);
        if (layoutRecipient == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_recipient));
        }
        android.widget.LinearLayout layoutBatches = rootView.findViewById(R.id.layout_batches);
        if (layoutBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_batches));
        }
        android.widget.LinearLayout layoutCourses = rootView.findViewById(R.id.layout_courses);
        if (layoutCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_courses));
        }
        android.widget.ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        android.widget.TextView seeAllBatches = rootView.findViewById(R.id.see_all_batches);
        if (seeAllBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.see_all_batches));
        }
        android.widget.TextView seeSpecificCourses = rootView.findViewById(R.id.see_specific_courses);
        if (seeSpecificCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.see_specific_courses));
        }
        android.widget.Button resetBtn = rootView.findViewById(R.id.reset_btn);
        if (resetBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reset_btn));
        }
        android.widget.Button applyBtn = rootView.findViewById(R.id.apply_btn);
        if (applyBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apply_btn));
        }
        android.widget.TextView selectedBatches = rootView.findViewById(R.id.selected_batches);
        if (selectedBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selected_batches));
        }
        android.widget.TextView selectedSpecificCourses = rootView.findViewById(R.id.selected_specific_courses);
        if (selectedSpecificCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selected_specific_courses));
        }
        android.widget.TextView sectionName = rootView.findViewById(R.id.section_name);
        if (sectionName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_name));
        }
        androidx.recyclerview.widget.RecyclerView rvRecipients = rootView.findViewById(R.id.rv_recipients);
        if (rvRecipients == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_recipients));
        }
        androidx.recyclerview.widget.RecyclerView rvBatches = rootView.findViewById(R.id.rv_batches);
        if (rvBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_batches));
        }
        androidx.recyclerview.widget.RecyclerView rvCourses = rootView.findViewById(R.id.rv_courses);
        if (rvCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_courses));
        }
        androidx.recyclerview.widget.RecyclerView rvAppDownloads = rootView.findViewById(R.id.rv_app_downloads);
        if (rvAppDownloads == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_app_downloads));
        }
        // Reached only when all sixteen lookups found their view. The cast is the last thing that
        // can still fail.
        return new FiltersBottomSheetBinding((android.widget.LinearLayout) rootView, group, layoutRecipient, layoutBatches, layoutCourses, ivClose, seeAllBatches, seeSpecificCourses, resetBtn, applyBtn, selectedBatches, selectedSpecificCourses, sectionName, rvRecipients, rvBatches, rvCourses, rvAppDownloads);
    }
}
