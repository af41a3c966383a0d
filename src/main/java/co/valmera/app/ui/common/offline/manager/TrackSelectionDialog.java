/*
 * Builds a bottom-sheet dialog where the user picks video, audio and text tracks, and turns those
 * picks into new TrackSelectionParameters. newInstance calls initFragments, which sorts the given
 * Tracks by type and creates one TrackSelectionViewFragment for each supported type that has
 * groups, recording the tab order in tabTrackTypes. TrackPagerAdapter pages through those
 * fragments in that order. Each fragment keeps its own disabled flag and override map, which the
 * embedded TrackSelectionView updates. When OK is clicked, applyOverrides reads that per-type
 * state back, rebuilds the parameters and passes them to the TrackSelectionCallback, and then the
 * dialog is dismissed.
 */
package co.valmera.app.ui.common.offline.manager;

import static androidx.media3.common.C.TRACK_TYPE_AUDIO;
import static androidx.media3.common.C.TRACK_TYPE_TEXT;
import static androidx.media3.common.C.TRACK_TYPE_VIDEO;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Dialog to select tracks. */
public final class TrackSelectionDialog extends BottomSheetDialogFragment {

    /**
     * Page fragments keyed by TRACK_TYPE_* constant; a type gets an entry only if the tracks given
     * to initFragments had at least one group of that type.
     */
    public final SparseArray<TrackSelectionViewFragment> fragments;
    /**
     * Track types in tab order, filled in SUPPORTED_TRACK_TYPES order with empty types skipped;
     * adapter position i maps to fragments.get(tabTrackTypes.get(i)).
     */
    public final ArrayList<Integer> tabTrackTypes;

    /**
     * Set by initFragments and run by onOkClicked before dismissal.
     */
    public DialogInterface.OnClickListener positiveClickListener;
    public DialogInterface.OnDismissListener dismissListener;
    public static String TAG = "TrackSelectionDialog";

    /**
     * Holds no tracks yet; initFragments must run before the view is created, which newInstance
     * takes care of.
     */
    public TrackSelectionDialog() {
        fragments = new SparseArray<>();
        tabTrackTypes = new ArrayList<>();
        // Retain instance across activity re-creation to prevent losing access to init data.
        setRetainInstance(true);
    }

    /**
     * Creates a dialog for a given tracks.
     *
     * @param titleId title id
     * @param tracks The tracks to be selected.
     * @param trackSelectionParameters The current {@link TrackSelectionParameters}.
     * @param onClickListener Called with the new parameters when the user clicks on "OK".
     * @param onDismissListener Called when the dialog is dismissed.
     * @return The created dialog fragment.
     */
    public static TrackSelectionDialog newInstance(int titleId,
                                                   Tracks tracks,
                                                   TrackSelectionParameters trackSelectionParameters,
                                                   boolean allowAdaptiveSelections,
                                                   boolean allowMultipleOverrides,
                                                   final TrackSelectionCallback onClickListener,
                                                   DialogInterface.OnDismissListener onDismissListener,
                                                   boolean addDefaultTabs
    ) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // The lambda captures the dialog, so applyOverrides reads the fragments' state at the
        // moment OK is clicked. The parameters passed here are the base it builds on.
        dialog.initFragments(tracks, trackSelectionParameters, titleId, allowAdaptiveSelections, allowMultipleOverrides,
                (dex, which) -> applyOverrides(trackSelectionParameters, dialog, onClickListener, dex, which),
                onDismissListener, addDefaultTabs);
        return dialog;
    }

    /**
     * Only the three supported types have titles; any other value throws IllegalArgumentException.
     * Tab titles are safe because tabTrackTypes holds only SUPPORTED_TRACK_TYPES entries.
     */
    public static String getTrackTitle(Resources resources, int trackType) {
        switch (trackType) {
            case TRACK_TYPE_VIDEO:
                return resources.getString(R.string.exo_track_selection_title_video);
            case TRACK_TYPE_AUDIO:
                return resources.getString(R.string.exo_track_selection_title_audio);
            case TRACK_TYPE_TEXT:
                return resources.getString(R.string.exo_track_selection_title_text);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This order sets both the tab order and the order in which applyOverrides handles the types.
     */
    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES =
            ImmutableList.of(TRACK_TYPE_VIDEO, TRACK_TYPE_AUDIO, TRACK_TYPE_TEXT);

    /**
     * Returns false when the type has no tab, so applyOverrides marks such a type as enabled
     * whatever the original parameters said.
     */
    public boolean isTrackTypeDisabled(int trackType) {
        TrackSelectionViewFragment fragment = fragments.get(trackType);
        return fragment != null && fragment.trackTypeDisabled;
    }

    /**
     * Returns the fragment's live map rather than a copy; with no tab it returns an empty map, so
     * applyOverrides clears that type's overrides and adds none.
     */
    public Map<TrackGroup, TrackSelectionOverride> getOverrides(int trackType) {
        TrackSelectionViewFragment fragment = fragments.get(trackType);
        return fragment == null ? Collections.emptyMap() : fragment.overrides;
    }

    /**
     * Walks the supported types in order, collecting the groups of each type from tracks. A
     * fragment and a tab are created only for types with at least one group. The disabled flag
     * comes from the parameters' disabledTrackTypes, and the full override map is passed on for
     * the fragment to filter. addDefaultTabs reaches the fragment as showAllOverrides.
     */
    public final void initFragments(Tracks tracks, TrackSelectionParameters trackSelectionParameters,
                               int titleId,
                               boolean allowAdaptiveSelections,
                               boolean allowMultipleOverrides,
                               DialogInterface.OnClickListener positiveClickListener,
                               DialogInterface.OnDismissListener dismissListener,
                               boolean addDefaultTabs) {

        this.positiveClickListener = positiveClickListener;
        this.dismissListener = dismissListener;

        for (int i = 0; i < SUPPORTED_TRACK_TYPES.size(); i++) {
            int trackType = SUPPORTED_TRACK_TYPES.get(i);

            // Keeps the groups in the order Tracks returns them, which is the order they are
            // listed in the page.
            List<Tracks.Group> trackGroups = new ArrayList<>();
            for (Tracks.Group trackGroup : tracks.getGroups()) {
                if (trackGroup.getType() == trackType) {
                    trackGroup.isSupported(true);
                    trackGroups.add(trackGroup);
                }
            }
            // Example: tracks with two audio groups and one video group yield tabTrackTypes
            // [video, audio] and no text tab.
            if (!trackGroups.isEmpty()) {

                TrackSelectionViewFragment fragment = new TrackSelectionViewFragment();
                fragment.setup(trackGroups,
                        trackSelectionParameters.disabledTrackTypes.contains(trackType),
                        trackSelectionParameters.overrides,
                        allowAdaptiveSelections,
                        allowMultipleOverrides, addDefaultTabs);
                fragments.put(trackType, fragment);
                tabTrackTypes.add(trackType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);

        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        ImageView close = dialogView.findViewById(R.id.close);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With one page or none, the tab strip adds nothing, so it is hidden.
        tabLayout.setVisibility(fragments.size() <= 1 ? View.GONE : View.VISIBLE);
        close.setOnClickListener(this::onCloseClicked);
        okButton.setOnClickListener(this::onOkClicked);
        // getDialog() is null when the fragment is not shown as a dialog, and then no show
        // listener is attached.
        if (getDialog() != null) {
            getDialog().setOnShowListener(this::onDialogShow);
        }
        return dialogView;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onOkClicked(View view) {

        // The listener runs before dismiss so that applyOverrides reads the page state while the
        // dialog still exists; the dialog closes after the callback returns.
        positiveClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    private void onDialogShow(DialogInterface dialog) {
        // On show, the sheet is forced to STATE_EXPANDED so it opens at full height instead of the
        // collapsed peek height.
        if (getDialog() instanceof BottomSheetDialog) {
            AppCompatDialog dialog1 = (BottomSheetDialog) getDialog();
            if (dialog1 != null) {
                // design_bottom_sheet is the Material library's id for the container that holds
                // the sheet content.
                FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {

                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether through OK, the close icon or a cancel.
        dismissListener.onDismiss(dialog);
    }

    /**
     * Returns whether the renderer at the given index has track groups of a supported track type.
     *
     * @param mappedTrackInfo Mapped track information.
     * @param rendererIndex The index of the renderer.
     * @return Whether the renderer has track groups of a supported track type.
     */
    public static boolean hasSupportedRenderer(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // A renderer with no track groups counts as unsupported whatever its type.
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        return isSupportedTrackType(mappedTrackInfo.getRendererType(rendererIndex));
    }

    /**
     * Returns whether the current tracks of the player contain a group of a supported track type.
     *
     * @param player The current player to check for supported tracks.
     * @return Whether there is a group of a supported track type.
     */
    public static boolean hasSupportedTracks(Player player) {
        return containsSupportedTrack(player.getCurrentTracks());
    }

    /**
     * Returns whether the given tracks contain a group of a supported track type.
     *
     * @param tracks Tracks to check for supported tracks.
     * @return Whether there is a group of a supported track type.
     */
    public static boolean containsSupportedTrack(Tracks tracks) {
        ImmutableList<Tracks.Group> groups = tracks.getGroups();
        // Returns on the first group with a supported type; empty tracks give false.
        for (Tracks.Group group : groups) {
            if (SUPPORTED_TRACK_TYPES.contains(group.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the same three types as SUPPORTED_TRACK_TYPES, written as a switch.
     */
    public static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case TRACK_TYPE_VIDEO:
            case TRACK_TYPE_AUDIO:
            case TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /** A dialog fragment for displaying the tracks for a single track type. */
    public static final class TrackSelectionViewFragment extends Fragment
            implements TrackSelectionView.TrackSelectionListener {

        /**
         * Holds every group of this page's type, not only the selected ones; it is stored by
         * reference from setup.
         */
        public List<Tracks.Group> selectedTracks;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean showAllOverrides;
        public boolean trackTypeDisabled;
        /**
         * Keyed by TrackGroup. setup fills it with a filtered copy, and onTrackSelectionChanged
         * replaces it with whatever map the view reports.
         */
        public Map<TrackGroup, TrackSelectionOverride> overrides;

        /**
         * Setup state lives only in fields and is not saved to a Bundle, so the instance is
         * retained across configuration changes to keep it.
         */
        public TrackSelectionViewFragment() {
            setRetainInstance(true);
        }

        public void setup(List<Tracks.Group> trackGroups,
                          boolean isDisabled,
                          Map<TrackGroup, TrackSelectionOverride> overrides,
                          boolean allowAdaptiveSelections,
                          boolean allowMultipleOverrides,
                          boolean showAllOverrides) {
            // setup has to run before onCreateView, because the view is initialised from these
            // fields.
            this.selectedTracks = trackGroups;
            this.trackTypeDisabled = isDisabled;
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
            this.showAllOverrides = showAllOverrides;

            // Create a mutable copy for applying overrides, to bypass possible immutable map
            this.overrides = new HashMap<>(TrackSelectionView.filterOverrides(
                    overrides,
                    trackGroups,
                    allowMultipleOverrides));
        }

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView =
                    inflater.inflate(
                            R.layout.custom_exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView =
                    rootView.findViewById(R.id.exo_track_selection_view);
            // The disable option lets the user switch off the whole type, which reaches
            // trackTypeDisabled through the listener.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
            // A null comparator keeps the groups' own order. Passing this registers the fragment
            // for onTrackSelectionChanged.
            trackSelectionView.init(
                    selectedTracks, trackTypeDisabled, overrides, null, this);
            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(
                boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            // Overwrites the stored state on each change; nothing is applied until applyOverrides
            // reads it on OK.
            this.trackTypeDisabled = isDisabled;
            this.overrides = overrides;
        }
    }

    /**
     * An inner (non-static) class so it can read the dialog's fragments and tabTrackTypes.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the visible page reaches the resumed state; the other pages
            // stay started.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return tabTrackTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getResources() here is the outer dialog fragment's.
            return getTabTitle(getResources(), tabTrackTypes.get(position));
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initFragments instead of creating one.
            // FragmentPagerAdapter calls this only when no fragment for the position is already in
            // the manager.
            return fragments.get(tabTrackTypes.get(position));
        }
    }

    /**
     * Starts from the original parameters. For each supported type it sets the disabled flag from
     * the dialog, clears that type's overrides and adds the dialog's overrides back. Example: the
     * dialog has an audio tab holding one override and no video tab. Video ends up enabled with no
     * overrides, while audio's previous overrides are replaced by that single one. dialogInterface
     * and which are there only to fit the OnClickListener signature.
     */
    public static void applyOverrides(
            TrackSelectionParameters trackSelectionParameters,
            TrackSelectionDialog dialog,
            TrackSelectionDialog.TrackSelectionCallback onClickListener,
            @SuppressWarnings("unused") DialogInterface dialogInterface,
            @SuppressWarnings("unused") int which) {
        TrackSelectionParameters.Builder builder = trackSelectionParameters.buildUpon();
        for (int i = 0; i < SUPPORTED_TRACK_TYPES.size(); i++) {
            int trackType = SUPPORTED_TRACK_TYPES.get(i);

            builder.setTrackTypeDisabled(trackType, dialog.isTrackTypeDisabled(trackType));
            Map<TrackGroup, TrackSelectionOverride> overrides = dialog.getOverrides(trackType);

            // Clearing first stops overrides from the original parameters for groups of this type
            // from surviving next to the new ones.
            builder.clearOverridesOfType(trackType);
            for (TrackSelectionOverride override : overrides.values()) {
                builder.addOverride(override);
            }
        }
        // Called on every OK, even if the user changed nothing.
        onClickListener.onTrackSelectionParametersChanged(builder.build());
    }

    /**
     * Returns exactly the same text as getTrackTitle, including the exception for unsupported
     * types.
     */
    public static String getTabTitle(Resources resources, int trackType) {
        return getTrackTitle(resources, trackType);
    }

    /**
     * Listener for changes to the selected tracks.
     */
    public interface TrackSelectionCallback {

        /**
         * Called when the selected tracks changed.
         *
         * @param parameters The new {@link TrackSelectionParameters}.
         */
        void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);
    }
}
