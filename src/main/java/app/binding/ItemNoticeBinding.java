/*
 * Binds R.layout.item_notice, a LinearLayout holding a main text and a subtitle TextView; inflate
 * produces the tree and bind resolves both children, throwing on the first absent one, so a
 * returned binding is complete and never changes.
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
 * View binding of R.layout.item_notice: a notice history row with its text and sender line.
 */
public final class ItemNoticeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView noticeText;

    /**
     * Looked up second in bind, by R.id.notice_subtitle_text.
     */
    @NonNull
    public final android.widget.TextView noticeSubtitleText;

    private ItemNoticeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView noticeText, @NonNull android.widget.TextView noticeSubtitleText) {
        this.rootView = rootView;
        this.noticeText = noticeText;
        this.noticeSubtitleText = noticeSubtitleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes from XML are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; addView below is what attaches the row when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all descendants, so the ids may sit at any depth in
        // the layout.
        android.widget.TextView noticeText = rootView.findViewById(R.id.notice_text);
        if (noticeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notice_text));
        }
        android.widget.TextView noticeSubtitleText = rootView.findViewById(R.id.notice_subtitle_text);
        if (noticeSubtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notice_subtitle_text));
        }
        return new ItemNoticeBinding((android.widget.LinearLayout) rootView, noticeText, noticeSubtitleText);
    }
}
