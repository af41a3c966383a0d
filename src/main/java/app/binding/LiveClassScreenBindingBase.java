/*
 * Abstract data-binding base that holds the live class screen's header views, handed in by a
 * subclass constructor and stored as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of the live class screen header; the screen binds no variables. */
public abstract class LiveClassScreenBindingBase extends ViewDataBinding {

	public final ImageView ivBackButton;

	public final ImageView ivNetworkStrength;

	public final ImageView ivVolumeIcon;

	public final TextView tvGoLive;

	public final TextView tvLiveClassName;

	public final TextView tvNetworkStrength;

	public final TextView tvTimeElapsed;

	public final TextView tvTotalParticipantCount;

	public final View vShadow;

	public final View viewGroupBG;

	protected LiveClassScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
			ImageView ivBackButton, ImageView ivNetworkStrength, ImageView ivVolumeIcon,
			TextView tvGoLive, TextView tvLiveClassName, TextView tvNetworkStrength,
			TextView tvTimeElapsed, TextView tvTotalParticipantCount, View vShadow,
			View viewGroupBG) {
		// ViewDataBinding uses localFieldCount as the number of observable local fields it can
		// track.
		super(bindingComponent, root, localFieldCount);
		this.ivBackButton = ivBackButton;
		this.ivNetworkStrength = ivNetworkStrength;
		this.ivVolumeIcon = ivVolumeIcon;
		this.tvGoLive = tvGoLive;
		this.tvLiveClassName = tvLiveClassName;
		this.tvNetworkStrength = tvNetworkStrength;
		this.tvTimeElapsed = tvTimeElapsed;
		this.tvTotalParticipantCount = tvTotalParticipantCount;
		this.vShadow = vShadow;
		this.viewGroupBG = viewGroupBG;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
