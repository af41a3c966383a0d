/*
 * Carries one video's details to the player as a Serializable value. Every field is a String or a
 * primitive, so default Java serialization covers them all. Everything is fixed at construction
 * except the download status and progress, which change only through their setters. Of the fields,
 * only the url and last seek position are read back here.
 */
package v4;

import java.io.Serializable;

/** A video handed to the player: what to play (url, key, host course) and its download state. */
public class VideoData implements Serializable {
    private final String id;
    private final String name;
    private final String description;
    private final int status;
    private final String contentType;
    private final String url;
    private final int courseId;
    private final String vidKey;
    private final long duration;
    private final String courseName;
    private final String expiryDate;
    private final long lastSeek;
    private final long timeStamp;
    private final int originalCourseId;
    /**
     * Both download fields start at -1 and keep it until their setters run; neither is a
     * constructor argument.
     */
    private int downloadStatus = -1;
    private long downloadProgress = -1;

    public VideoData(String id, String name, String description, int status, String contentType,
                     String url, int courseId, String vidKey, long duration, String courseName,
                     String expiryDate, long lastSeek, long timeStamp, int originalCourseId) {
        // The fourteen arguments map by position and eight of them are Strings, so swapping two
        // arguments of the same type still compiles.
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
        this.contentType = contentType;
        this.url = url;
        this.courseId = courseId;
        this.vidKey = vidKey;
        this.duration = duration;
        this.courseName = courseName;
        this.expiryDate = expiryDate;
        this.lastSeek = lastSeek;
        this.timeStamp = timeStamp;
        this.originalCourseId = originalCourseId;
    }

    public String getUrl() { return url; }
    public long getLastSeek() { return lastSeek; }
    public void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }
    public void setDownloadProgress(long downloadProgress) { this.downloadProgress = downloadProgress; }
}
