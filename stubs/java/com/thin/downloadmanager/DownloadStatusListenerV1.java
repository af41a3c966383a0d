package com.thin.downloadmanager;

/**
 * Stand-in for Thin DownloadManager's status listener (the library is not served by Maven
 * Central): told on the main thread of a request's progress and of how it ended.
 */
public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
