package com.thin.downloadmanager;

import android.net.Uri;

/**
 * Stand-in for Thin DownloadManager's download request (com.mindorks/thin-downloadmanager, not
 * served by Maven Central): the address to fetch, the file to write, the listener told of
 * progress and of the end, and the id the manager gave it.
 */
public class DownloadRequest {

    private final Uri uri;
    private Uri destinationUri;
    private DownloadStatusListenerV1 statusListener;
    private int downloadId = -1;
    private volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public Uri getDestinationURI() {
        return destinationUri;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public DownloadStatusListenerV1 getStatusListener() {
        return statusListener;
    }

    public int getDownloadId() {
        return downloadId;
    }

    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void cancel() {
        cancelled = true;
    }
}
