/*
 * Binds R.layout.item_homework: three TextViews and one ImageView under a LinearLayout root.
 * inflate builds the tree with optional attachment and passes the root to bind, which resolves the
 * four children in a fixed order and throws on the first one missing, so no partial binding is
 * ever returned. All view references are final and set once in the private constructor.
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
 * View binding of R.layout.item_homework: a homework row with its topic, tutor, due date and actions icon.
 */
public final class ItemHomeworkBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvHomeworkTopic;

    @NonNull
    public final android.widget.TextView tvHomeworkTutor;

    @NonNull
    public final android.widget.TextView tvHomeworkDate;

    /**
     * If R.id.iv_homework_actions names a view that is not an ImageView, the generic findViewById
     * assignment throws ClassCastException in bind.
     */
    @NonNull
    public final android.widget.ImageView ivHomeworkActions;

    private ItemHomeworkBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvHomeworkTopic, @NonNull android.widget.TextView tvHomeworkTutor, @NonNull android.widget.TextView tvHomeworkDate, @NonNull android.widget.ImageView ivHomeworkActions) {
        this.rootView = rootView;
        this.tvHomeworkTopic = tvHomeworkTopic;
        this.tvHomeworkTutor = tvHomeworkTutor;
        this.tvHomeworkDate = tvHomeworkDate;
        this.ivHomeworkActions = ivHomeworkActions;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attachment; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent decides whether addView runs
        // afterward, and bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.item_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkBinding bind(@NonNull View rootView) {
        // Lookups run topic, tutor, date, actions; with several ids absent only the first in this
        // order is reported in the exception message.
        android.widget.TextView tvHomeworkTopic = rootView.findViewById(R.id.tv_homework_topic);
        if (tvHomeworkTopic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_homework_topic));
        }
        android.widget.TextView tvHomeworkTutor = rootView.findViewById(R.id.tv_homework_tutor);
        if (tvHomeworkTutor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_homework_tutor));
        }
        android.widget.TextView tvHomeworkDate = rootView.findViewById(R.id.tv_homework_date);
        if (tvHomeworkDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_homework_date));
        }
        android.widget.ImageView ivHomeworkActions = rootView.findViewById(R.id.iv_homework_actions);
        if (ivHomeworkActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_homework_actions));
        }
        // The root cast comes last, so a layout whose children are all present but whose root is
        // not a LinearLayout fails here with ClassCastException.
        return new ItemHomeworkBinding((android.widget.LinearLayout) rootView, tvHomeworkTopic, tvHomeworkTutor, tvHomeworkDate, ivHomeworkActions);
    }
}
