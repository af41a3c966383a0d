/*
 * Holds typed references to the poster-editing sheet under a LinearLayout root: ten EditText
 * inputs, ten LinearLayout rows, ten TextViews and a save Button. Either inflate overload ends in
 * bind. bind looks up all thirty-one views one after another, throws at the first one missing, and
 * only then builds the binding. The binding keeps no state beyond these final view references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;
/**
 * View binding of R.layout.edit_poster_bottom_sheet: the sheet editing a poster's texts, org name and phone.
 */
public final class EditPosterBottomSheetBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The ten EditText fields from here to enterWhatsapp are filled from snake_case ids such as
     * R.id.enter_heading and R.id.enter_title_1. The ids and the camelCase field names are
     * separate, so renaming one leaves the other as it was.
     */
    @NonNull
    public final android.widget.EditText enterHeading;

    @NonNull
    public final android.widget.EditText enterTitle1;

    @NonNull
    public final android.widget.EditText enterTitle2;

    @NonNull
    public final android.widget.EditText enterTitle3;

    @NonNull
    public final android.widget.EditText enterTip1;

    @NonNull
    public final android.widget.EditText enterTip2;

    @NonNull
    public final android.widget.EditText enterTip3;

    @NonNull
    public final android.widget.EditText enterTip4;

    @NonNull
    public final android.widget.EditText enterOrg;

    @NonNull
    public final android.widget.EditText enterWhatsapp;

    /**
     * The ten LinearLayout fields from here to whatsAppLayout come from ids such as
     * R.id.title1_layout and R.id.tips1_layout. These follow a different pattern from the EditText
     * ids such as R.id.enter_title_1.
     */
    @NonNull
    public final android.widget.LinearLayout headingLayout;

    @NonNull
    public final android.widget.LinearLayout title1Layout;

    @NonNull
    public final android.widget.LinearLayout title2Layout;

    @NonNull
    public final android.widget.LinearLayout title3Layout;

    @NonNull
    public final android.widget.LinearLayout tips1Layout;

    @NonNull
    public final android.widget.LinearLayout tips2Layout;

    @NonNull
    public final android.widget.LinearLayout tips3Layout;

    @NonNull
    public final android.widget.LinearLayout tips4Layout;

    @NonNull
    public final android.widget.LinearLayout orgLayout;

    @NonNull
    public final android.widget.LinearLayout whatsAppLayout;

    /**
     * The ten TextView fields from here to tvWhatsAppNo come from ids such as
     * R.id.tv_heading_char_count, R.id.tip_text1 and R.id.tv_whats_app_no. Nothing in this class
     * sets their text.
     */
    @NonNull
    public final android.widget.TextView tvHeadingCharCount;

    @NonNull
    public final android.widget.TextView tvText1;

    @NonNull
    public final android.widget.TextView tvText2;

    @NonNull
    public final android.widget.TextView tvText3;

    @NonNull
    public final android.widget.TextView tipText1;

    @NonNull
    public final android.widget.TextView tipText2;

    @NonNull
    public final android.widget.TextView tipText3;

    @NonNull
    public final android.widget.TextView tipText4;

    @NonNull
    public final android.widget.TextView tvOrgName;

    @NonNull
    public final android.widget.TextView tvWhatsAppNo;

    /**
     * The only Button, taken from R.id.save_button; the binding attaches no listener to it.
     */
    @NonNull
    public final android.widget.Button saveButton;

    /**
     * Takes all thirty-one views by position. Each type is shared by about ten parameters, so
     * swapping two EditText, LinearLayout or TextView arguments compiles and silently wires a
     * field to the wrong view. Only bind calls it, which keeps the argument order in step with the
     * field order.
     */
    private EditPosterBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText enterHeading, @NonNull android.widget.EditText enterTitle1, @NonNull android.widget.EditText enterTitle2, @NonNull android.widget.EditText enterTitle3, @NonNull android.widget.EditText enterTip1, @NonNull android.widget.EditText enterTip2, @NonNull android.widget.EditText enterTip3, @NonNull android.widget.EditText enterTip4, @NonNull android.widget.EditText enterOrg, @NonNull android.widget.EditText enterWhatsapp, @NonNull android.widget.LinearLayout headingLayout, @NonNull android.widget.LinearLayout title1Layout, @NonNull android.widget.LinearLayout title2Layout, @NonNull android.widget.LinearLayout title3Layout, @NonNull android.widget.LinearLayout tips1Layout, @NonNull android.widget.LinearLayout tips2Layout, @NonNull android.widget.LinearLayout tips3Layout, @NonNull android.widget.LinearLayout tips4Layout, @NonNull android.widget.LinearLayout orgLayout, @NonNull android.widget.LinearLayout whatsAppLayout, @NonNull android.widget.TextView tvHeadingCharCount, @NonNull android.widget.TextView tvText1, @NonNull android.widget.TextView tvText2, @NonNull android.widget.TextView tvText3, @NonNull android.widget.TextView tipText1, @NonNull android.widget.TextView tipText2, @NonNull android.widget.TextView tipText3, @NonNull android.widget.TextView tipText4, @NonNull android.widget.TextView tvOrgName, @NonNull android.widget.TextView tvWhatsAppNo, @NonNull android.widget.Button saveButton) {
        // Every field is final and set once here, so a binding keeps pointing at the views of the
        // root it was built from; a new root needs a new binding from bind.
        this.rootView = rootView;
        this.enterHeading = enterHeading;
        this.enterTitle1 = enterTitle1;
        this.enterTitle2 = enterTitle2;
        this.enterTitle3 = enterTitle3;
        this.enterTip1 = enterTip1;
        this.enterTip2 = enterTip2;
        this.enterTip3 = enterTip3;
        this.enterTip4 = enterTip4;
        this.enterOrg = enterOrg;
        this.enterWhatsapp = enterWhatsapp;
        this.headingLayout = headingLayout;
        this.title1Layout = title1Layout;
        this.title2Layout = title2Layout;
        this.title3Layout = title3Layout;
        this.tips1Layout = tips1Layout;
        this.tips2Layout = tips2Layout;
        this.tips3Layout = tips3Layout;
        this.tips4Layout = tips4Layout;
        this.orgLayout = orgLayout;
        this.whatsAppLayout = whatsAppLayout;
        this.tvHeadingCharCount = tvHeadingCharCount;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
        this.tipText3 = tipText3;
        this.tipText4 = tipText4;
        this.tvOrgName = tvOrgName;
        this.tvWhatsAppNo = tvWhatsAppNo;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, so callers can place or show the whole sheet
        // through this one view.
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching; the root then gets
     * no layout params generated from a parent.
     */
    @NonNull
    public static EditPosterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPosterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater: false there keeps the inflater from
        // attaching, and addView below does it instead. bind then runs on the same root either
        // way.
        View root = inflater.inflate(R.layout.edit_poster_bottom_sheet, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which then needs parent to be non-null.
            parent.addView(root);
        }
        // The binding wraps the inflated root, never parent, even when the root was attached.
        return bind(root);
    }

    /**
     * Works on any already inflated root. The root must be a LinearLayout and must contain every
     * id below, which are checked in field order.
     */
    @NonNull
    public static EditPosterBottomSheetBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants, so the root itself could match an
        // id. Each result is cast to the local's type, so a view of another type under that id
        // throws ClassCastException instead of the missing-view error.
        android.widget.EditText enterHeading = rootView.findViewById(R.id.enter_heading);
        if (enterHeading == null) {
            // getResourceName turns the id into its full package:type/entry name, so a missing
            // heading box gives a message ending in id/enter_heading.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_heading));
        }
        // Each check below repeats this pattern with its own id in the message, and the first
        // failure ends bind. With both enter_title_1 and enter_tip_2 absent, only enter_title_1 is
        // reported.
        android.widget.EditText enterTitle1 = rootView.findViewById(R.id.enter_title_1);
        if (enterTitle1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_title_1));
        }
        android.widget.EditText enterTitle2 = rootView.findViewById(R.id.enter_title_2);
        if (enterTitle2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_title_2));
        }
        android.widget.EditText enterTitle3 = rootView.findViewById(R.id.enter_title_3);
        if (enterTitle3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_title_3));
        }
        // Tip boxes follow the titles. Their ids run enter_tip_1 to enter_tip_4, with an
        // underscore before the digit, unlike row ids such as tips1_layout.
        android.widget.EditText enterTip1 = rootView.findViewById(R.id.enter_tip_1);
        if (enterTip1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_tip_1));
        }
        android.widget.EditText enterTip2 = rootView.findViewById(R.id.enter_tip_2);
        if (enterTip2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_tip_2));
        }
        android.widget.EditText enterTip3 = rootView.findViewById(R.id.enter_tip_3);
        if (enterTip3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_tip_3));
        }
        android.widget.EditText enterTip4 = rootView.findViewById(R.id.enter_tip_4);
        if (enterTip4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_tip_4));
        }
        // enterOrg and enterWhatsapp close the EditText group. The rows come after them, so a
        // missing row id is only reported once all ten inputs were found.
        android.widget.EditText enterOrg = rootView.findViewById(R.id.enter_org);
        if (enterOrg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_org));
        }
        android.widget.EditText enterWhatsapp = rootView.findViewById(R.id.enter_whatsapp);
        if (enterWhatsapp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_whatsapp));
        }
        // Row containers are looked up next, in the same order as their fields.
        android.widget.LinearLayout headingLayout = rootView.findViewById(R.id.heading_layout);
        if (headingLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heading_layout));
        }
        android.widget.LinearLayout title1Layout = rootView.findViewById(R.id.title1_layout);
        if (title1Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title1_layout));
        }
        android.widget.LinearLayout title2Layout = rootView.findViewById(R.id.title2_layout);
        if (title2Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title2_layout));
        }
        android.widget.LinearLayout title3Layout = rootView.findViewById(R.id.title3_layout);
        if (title3Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title3_layout));
        }
        android.widget.LinearLayout tips1Layout = rootView.findViewById(R.id.tips1_layout);
        if (tips1Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tips1_layout));
        }
        android.widget.LinearLayout tips2Layout = rootView.findViewById(R.id.tips2_layout);
        if (tips2Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tips2_layout));
        }
        android.widget.LinearLayout tips3Layout = rootView.findViewById(R.id.tips3_layout);
        if (tips3Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tips3_layout));
        }
        android.widget.LinearLayout tips4Layout = rootView.findViewById(R.id.tips4_layout);
        if (tips4Layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tips4_layout));
        }
        android.widget.LinearLayout orgLayout = rootView.findViewById(R.id.org_layout);
        if (orgLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.org_layout));
        }
        // This id is whats_app_layout, split into three words, while the matching input id is
        // enter_whatsapp.
        android.widget.LinearLayout whatsAppLayout = rootView.findViewById(R.id.whats_app_layout);
        if (whatsAppLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.whats_app_layout));
        }
        // The text views come last before the button; like the rows, they are reached only when
        // every earlier lookup succeeded.
        android.widget.TextView tvHeadingCharCount = rootView.findViewById(R.id.tv_heading_char_count);
        if (tvHeadingCharCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_heading_char_count));
        }
        android.widget.TextView tvText1 = rootView.findViewById(R.id.tv_text1);
        if (tvText1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text1));
        }
        android.widget.TextView tvText2 = rootView.findViewById(R.id.tv_text2);
        if (tvText2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text2));
        }
        android.widget.TextView tvText3 = rootView.findViewById(R.id.tv_text3);
        if (tvText3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text3));
        }
        // The tip label ids use the tip_textN form, while the title label ids use tv_textN.
        android.widget.TextView tipText1 = rootView.findViewById(R.id.tip_text1);
        if (tipText1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_text1));
        }
        android.widget.TextView tipText2 = rootView.findViewById(R.id.tip_text2);
        if (tipText2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_text2));
        }
        android.widget.TextView tipText3 = rootView.findViewById(R.id.tip_text3);
        if (tipText3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_text3));
        }
        android.widget.TextView tipText4 = rootView.findViewById(R.id.tip_text4);
        if (tipText4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_text4));
        }
        android.widget.TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
        if (tvOrgName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_org_name));
        }
        // tv_whats_app_no again splits the words, unlike enter_whatsapp.
        android.widget.TextView tvWhatsAppNo = rootView.findViewById(R.id.tv_whats_app_no);
        if (tvWhatsAppNo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_whats_app_no));
        }
        // The button is the last lookup, so reaching it means all thirty earlier views were found.
        android.widget.Button saveButton = rootView.findViewById(R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.save_button));
        }
        // Arguments follow the constructor's order exactly. rootView is cast to LinearLayout here,
        // so a root of another type fails only after all thirty-one lookups succeed.
        return new EditPosterBottomSheetBinding((android.widget.LinearLayout) rootView, enterHeading, enterTitle1, enterTitle2, enterTitle3, enterTip1, enterTip2, enterTip3, enterTip4, enterOrg, enterWhatsapp, headingLayout, title1Layout, title2Layout, title3Layout, tips1Layout, tips2Layout, tips3Layout, tips4Layout, orgLayout, whatsAppLayout, tvHeadingCharCount, tvText1, tvText2, tvText3, tipText1, tipText2, tipText3, tipText4, tvOrgName, tvWhatsAppNo, saveButton);
    }
}
