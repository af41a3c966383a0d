/*
 * Binds video_options_sheet, a LinearLayout holding four option rows that each get their own
 * ItemVideoOptionBinding. inflate builds the tree and passes it to bind. bind finds the rows by
 * id, fails at once if one is missing, and hands them to the private constructor. So a finished
 * binding always has all four rows.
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
 * View binding of R.layout.video_options_sheet: the options of a made video: WhatsApp, share, download, delete.
 */
public final class VideoOptionsSheetBinding implements ViewBinding {
    /**
     * Kept private; callers reach the sheet root only through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final ItemVideoOptionBinding whatsappShare;

    @NonNull
    public final ItemVideoOptionBinding shareVideo;

    @NonNull
    public final ItemVideoOptionBinding downloadVideo;

    @NonNull
    public final ItemVideoOptionBinding deleteVideo;

    private VideoOptionsSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ItemVideoOptionBinding whatsappShare, @NonNull ItemVideoOptionBinding shareVideo, @NonNull ItemVideoOptionBinding downloadVideo, @NonNull ItemVideoOptionBinding deleteVideo) {
        this.rootView = rootView;
        this.whatsappShare = whatsappShare;
        this.shareVideo = shareVideo;
        this.downloadVideo = downloadVideo;
        this.deleteVideo = deleteVideo;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the sheet's root are not turned into layout params
     * until something adds the view to a parent.
     */
    @NonNull
    public static VideoOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating, so bind sees the sheet root rather than the parent. A null
     * parent with attachToParent true throws at addView.
     */
    @NonNull
    public static VideoOptionsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_options_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rows are looked up in a fixed order: whatsapp_share, share_video, download_video,
     * delete_video. The first missing one throws NullPointerException carrying the name from
     * getResourceName, in package:type/entry form. The rows after it are never looked up.
     */
    @NonNull
    public static VideoOptionsSheetBinding bind(@NonNull View rootView) {
        View whatsappShareView = rootView.findViewById(R.id.whatsapp_share);
        if (whatsappShareView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.whatsapp_share));
        }
        ItemVideoOptionBinding whatsappShare = ItemVideoOptionBinding.bind(whatsappShareView);
        View shareVideoView = rootView.findViewById(R.id.share_video);
        if (shareVideoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.share_video));
        }
        ItemVideoOptionBinding shareVideo = ItemVideoOptionBinding.bind(shareVideoView);
        View downloadVideoView = rootView.findViewById(R.id.download_video);
        if (downloadVideoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.download_video));
        }
        ItemVideoOptionBinding downloadVideo = ItemVideoOptionBinding.bind(downloadVideoView);
        View deleteVideoView = rootView.findViewById(R.id.delete_video);
        if (deleteVideoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.delete_video));
        }
        ItemVideoOptionBinding deleteVideo = ItemVideoOptionBinding.bind(deleteVideoView);
        // Reached only once all four rows exist; the cast throws ClassCastException if the root is
        // not a LinearLayout.
        return new VideoOptionsSheetBinding((android.widget.LinearLayout) rootView, whatsappShare, shareVideo, downloadVideo, deleteVideo);
    }
}
