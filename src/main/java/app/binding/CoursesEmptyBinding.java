/*
 * Wraps an already built view tree whose root is a FrameLayout, exposing an image, a title, a
 * subtitle and a TextView used as a button. There is only bind and no inflate, so the caller must
 * supply the inflated views. bind looks up four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursesEmptyBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ImageView ivEmpty;

    public final TextView tvEmptySubtitle;

    public final TextView tvEmptyTitle;

    /**
     * Declared as a TextView, so any TextView subclass placed at empty_button can be bound here.
     */
    public final TextView btnEmpty;

    public CoursesEmptyBinding(FrameLayout rootView, ImageView ivEmpty,
                                TextView tvEmptySubtitle,
                                TextView tvEmptyTitle, TextView btnEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.tvEmptyTitle = tvEmptyTitle;
        this.btnEmpty = btnEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run image, subtitle, title, button. Each is nested inside the previous null check,
     * so the id reported on failure is the first one missing. For example, if the title is absent,
     * id is R.id.courses_empty_title_text when the throw runs.
     */
    public static CoursesEmptyBinding bind(View rootView) {

        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.courses_empty_imageView;
        final ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, R.id.courses_empty_imageView);
        if(ivEmpty != null){
            id = R.id.courses__empty_subtitle_text;
            final TextView tvEmptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.courses__empty_subtitle_text);
            if(tvEmptySubtitle != null){
                id = R.id.courses_empty_title_text;
                final TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.courses_empty_title_text);
                if(tvEmptyTitle != null){
                    id = R.id.empty_button;
                    final TextView btnEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_button);
                    if(btnEmpty != null){
                        // The cast to FrameLayout happens only after all four children are found,
                        // so a root of another type throws a ClassCastException at this point.
                        return new CoursesEmptyBinding((FrameLayout) rootView, ivEmpty,
                                tvEmptySubtitle, tvEmptyTitle, btnEmpty);
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its full resource name for the message.
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)));
    }

}
