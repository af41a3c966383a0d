/*
 * Implements HttpConnection over java.net.URLConnection. open must run before any other method,
 * because it creates the connection that the rest only read; it applies timeouts, a Range header,
 * the User-Agent and the request's headers before connecting. HTTP-only results fall back to 0 or
 * null for non-HTTP connections, and clone returns an unopened wrapper.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.downloader.request.DownloadRequest;

/**
 * <p>This HttpConnection wrapper around {@link URLConnection}</p>
 */
public class UrlConnectionWrapper implements HttpConnection
{
    public URLConnection connection;

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return (connection.getHeaderFields());
    }

    @Override
    public InputStream getInputStream()
            throws IOException {
        return (connection.getInputStream());
    }

    @Override
    public int getResponseCode()
            throws IOException {
        // Non-HTTP connections, such as one for a file URL, have no status code, so 0 is returned.
        if (connection instanceof HttpURLConnection) {
            return (((HttpURLConnection) connection).getResponseCode());
        } else
            return (0);
    }

    @Override
    public InputStream getErrorStream() {
        if (connection instanceof HttpURLConnection) {
            return (((HttpURLConnection) connection).getErrorStream());
        } else
            return (null);
    }

    @Override
    public void open(DownloadRequest request)
            throws IOException {
        // Timeouts and request properties must be set before connect, since URLConnection rejects
        // them once connected.
        connection = new URL(request.getUrl()).openConnection();
        connection.setReadTimeout(request.getReadTimeout());
        connection.setConnectTimeout(request.getConnectTimeout());
        // Asks for the body from request.getDownloadedBytes() onward, so a download can resume; for
        // example getDownloadedBytes() = 1024 gives "bytes=1024-".
        String httpRange = String.format(Locale.ENGLISH,"bytes=%d-", request.getDownloadedBytes());
        connection.addRequestProperty("Range", httpRange);
        connection.addRequestProperty("User-Agent", request.getUserAgent());
        // Runs after Range and User-Agent, so a request header with the same name is added as an
        // extra value rather than replacing them.
        applyRequestHeaders(request);
        connection.connect();
    }

    public final void applyRequestHeaders(DownloadRequest request)
    {
        HashMap<String, List<String>> headers = request.getHeaders();
        // A null header map or a null value list is skipped; a list with several values adds the
        // header once per value.
        if (headers != null)
        {
            for (Map.Entry<String, List<String>> entry : headers.entrySet())
            {
                String key = entry.getKey();
                List<String> vv = entry.getValue();
                if (vv!=null)
                {
                    for (String value : vv)
                    {
                        connection.addRequestProperty(key, value);
                    }
                }
            }
        }
    }

    @Override
    public String getHeaderField(String name) {
        return (connection.getHeaderField(name));
    }

    @Override
    public long getContentLength()
    {
        String contentLengthRaw = connection.getHeaderField("Content-Length");
        // A missing header gives null, which Long.parseLong rejects with NumberFormatException, so
        // both absent and non-numeric values return -1.
        long lval = -1;
        try {
            lval = Long.parseLong(contentLengthRaw);
        } catch (NumberFormatException e) {
        }
        return lval;
    }

    @Override
    public HttpConnection clone() {
        return new UrlConnectionWrapper();
    }

    @Override
    public void close() {

    }
}
