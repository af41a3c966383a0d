/*
 * Base of the layout's binding: three views are looked up once when the binding is built, and
 * mViewModel holds whatever the generated subclass last stored, which getViewModel reads back
 * unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import co.valmera.app.R;
import viewmodel.SessionMenuViewModel;

/**
 * Data-binding class of R.layout.session_menu_fragment (the live session's menu: chat, room and
 * settings tabs); viewModel is the bound variable set through setViewModel.
 */
public abstract class SessionMenuFragmentBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass stores a model; getViewModel returns it as is, null included.
     */
    @Nullable
    protected SessionMenuViewModel mViewModel;

    public final ImageView backButton;
    public final TabLayout tabLayout;
    public final FrameLayout fragmentContainerSessionMenu;

    protected SessionMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches the root and its descendants and gives null when the id is absent
        // there, so these fields are null in that case.
        this.backButton = _root.findViewById(R.id.backButton);
        this.tabLayout = _root.findViewById(R.id.tabLayout);
        this.fragmentContainerSessionMenu = _root.findViewById(R.id.fragmentContainerSessionMenu);
    }

    @Nullable
    public SessionMenuViewModel getViewModel() {
        return mViewModel;
    }

    /** Implemented by the generated subclass, which stores viewModel and schedules a rebind. */
    public abstract void setViewModel(@Nullable SessionMenuViewModel viewModel);
}
