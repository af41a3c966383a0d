package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Thin DownloadManager's manager (the library is not served by Maven Central): runs
 * each added request on a background thread, writing the address's body to the destination file
 * and telling the request's listener on the main thread; cancel stops a request and tells nobody.
 */
public class ThinDownloadManager {

    public static final int ERROR_DOWNLOAD_FAILED = 1001;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    /** Starts the request and returns its id. */
    public int add(DownloadRequest request) {
        int id = nextId.getAndIncrement();
        request.setDownloadId(id);
        running.put(id, request);
        executor.execute(() -> run(request));
        return id;
    }

    /** Stops the request of this id; returns 1 if one was running, else 0. */
    public int cancel(int downloadId) {
        DownloadRequest request = running.remove(downloadId);
        if (request == null) {
            return 0;
        }
        request.cancel();
        return 1;
    }

    private void run(DownloadRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                fail(request, code, "HTTP " + code);
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            File target = new File(request.getDestinationURI().getPath());
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                int lastProgress = -1;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCancelled()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long d = done;
                        post(request, l -> l.onProgress(request, total, d, progress));
                    }
                }
            }
            running.remove(request.getDownloadId());
            post(request, l -> l.onDownloadComplete(request));
        } catch (Exception e) {
            // Any failure ends the request at once, with no retry; the library retries timeouts
            // under the request's retry policy.
            fail(request, ERROR_DOWNLOAD_FAILED, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadRequest request, int code, String message) {
        running.remove(request.getDownloadId());
        post(request, l -> l.onDownloadFailed(request, code, message));
    }

    private interface Call {
        void on(DownloadStatusListenerV1 listener);
    }

    private void post(DownloadRequest request, Call call) {
        mainHandler.post(() -> {
            DownloadStatusListenerV1 listener = request.getStatusListener();
            if (listener != null && !request.isCancelled()) {
                call.on(listener);
            }
        });
    }
}
