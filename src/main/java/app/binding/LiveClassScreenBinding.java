/*
 * Holds the data binding for the live-class screen. The constructor maps the root's tree into an
 * eleven-slot array, passes ten mapped children to LiveClassScreenBindingBase and keeps the root
 * ConstraintLayout. One dirty flag drives rebinding: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.hodor.lcvsw.R;

public class LiveClassScreenBinding extends LiveClassScreenBindingBase {

	// Local stuff for mapping from View ids to data binding views
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Gives each child id its slot in the array that mapBindings fills. Slot 0 is the root, so
	 * these ten ids take slots 1 to 10 and the array size is 11.
	 */
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.vShadow, 1);
		viewsWithIds.put(R.id.ivBackButton, 2);
		viewsWithIds.put(R.id.tvLiveClassName, 3);
		viewsWithIds.put(R.id.tvGoLive, 4);
		viewsWithIds.put(R.id.viewGroupBG, 5);
		viewsWithIds.put(R.id.tvTotalParticipantCount, 6);
		viewsWithIds.put(R.id.ivNetworkStrength, 7);
		viewsWithIds.put(R.id.tvNetworkStrength, 8);
		viewsWithIds.put(R.id.ivVolumeIcon, 9);
		viewsWithIds.put(R.id.tvTimeElapsed, 10);
	}

	/**
	 * Starts with all bits set, so the binding counts as pending even before the constructor's
	 * invalidateAll narrows it to 0x1.
	 */
	public long dirtyFlags = -1L;

	public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public LiveClassScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));


	}

	public LiveClassScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast takes its slot from the table above; for example, bindings[2] is the view with
		// id ivBackButton and bindings[10] is tvTimeElapsed.
		super(bindingComponent, root
			    , 0
			    ,(ImageView) bindings[2]
			    ,(ImageView) bindings[7]
			    ,(ImageView) bindings[9]
			    ,(TextView) bindings[4]
			    ,(TextView) bindings[3]
			    ,(TextView) bindings[8]
			    ,(TextView) bindings[10]
			    ,(TextView) bindings[6]
			    ,(View) bindings[1]
			    ,(View) bindings[5]

		);
		// initialize Views
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Associates this binding with the root view so it can later be looked up from that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound here, so executing only clears the flag. hasPendingBindings then
			// returns false until the next invalidateAll.
			dirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
		}
		requestRebind();
	}
}
