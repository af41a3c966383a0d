package com.downloader.request;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for PRDownloader's download request, which no registry reachable here serves: the
 * address, timeouts, user agent, extra headers and the bytes already on disk for one download.
 * Members are added as the app's code calls them.
 */
public class DownloadRequest {

    private final String url;
    private final int readTimeout;
    private final int connectTimeout;
    private final String userAgent;
    private final HashMap<String, List<String>> headers;
    private final long downloadedBytes;

    public DownloadRequest(String url, int readTimeout, int connectTimeout, String userAgent,
                           HashMap<String, List<String>> headers, long downloadedBytes) {
        this.url = url;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.userAgent = userAgent;
        this.headers = headers;
        this.downloadedBytes = downloadedBytes;
    }

    public String getUrl() {
        return url;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Extra request headers, each name with its values; may be null.
     */
    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Bytes of the file already downloaded, from which a resumed download continues.
     */
    public long getDownloadedBytes() {
        return downloadedBytes;
    }
}
