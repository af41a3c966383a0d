package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import com.downloader.request.DownloadRequest;

/**
* <p>The HttpConnection decouples the HTTP communication library from the code that uses it</p>
*/
public interface HttpConnection extends Cloneable
{
    /**Opens the connection for the given request*/
    void open(DownloadRequest request) throws IOException;
    /**Returns connection headers, may be null*/
    Map<String,List<String>> getHeaderFields();
    /**Returns server response, should not be null*/
    InputStream getInputStream() throws IOException;
    /**Return true server response code here, 0 if cannot*/
    int getResponseCode() throws IOException;
    /**Returns server error response, may be null*/
    InputStream getErrorStream() throws IOException;
    /**
     * Should return a new instance of the HttpConnection
     * */
    HttpConnection clone();
    /**Closing method should clear any resource used by the connection*/
    void close();
    /**
     * Returns the value of the named header field
     * */
    String getHeaderField(String fieldName);
    /**
     * Returns the content length, in case of HTTP at least,
     * usually is the value provided on the Content-Length header
     * or -1 if not available.
     * */
    long getContentLength();
}
