/*
 * Carries one offline download in memory. The five-argument constructor holds exactly the columns
 * DownloadStore reads back, while the fourteen-argument one adds course details and turns a
 * millisecond time stamp into text. Every other field is only written and read through accessors,
 * and getDetails packs the five core fields into a Gson JsonObject.
 */
package downloads;

import com.google.gson.JsonObject;

/**
 * One offline download: the content it belongs to (id), the address it is fetched from (uri),
 * and the last state, time stamp and progress written for it.
 */
public class DownloadRecord {

    /**
     * The id is final, and DownloadStore uses it as the table's primary key, so it picks the row
     * for insert, updateState, getById and delete.
     */
    private final String id;
    /**
     * Also final; DownloadStore.getByUri looks records up by this value.
     */
    private final String uri;
    private int state;
    /**
     * Kept as text because the store's column is TEXT; the fourteen-argument constructor fills it
     * with the decimal digits of a long.
     */
    private String timeStamp;
    /**
     * Changed after construction only by setDownloadProgress, whose name differs from getProgress.
     */
    private long progress;

    /**
     * DownloadStore builds records through this constructor when it reads a row, so records read
     * back have every other field at its default.
     */
    public DownloadRecord(String id, String uri, int state, String timeStamp, long progress) {
        this.id = id;
        this.uri = uri;
        this.state = state;
        this.timeStamp = timeStamp;
        this.progress = progress;
    }

    // Details of a course content download; only id, uri (the content url), state, time stamp
    // and progress are stored by DownloadStore.
    private String name;
    private String description;
    private String contentType;
    private int assetType;
    private String vidKey;
    private long duration;
    private String courseName;
    private String expiryDate;
    private int originalCourseId;
    private String host;
    /**
     * Boxed fields such as this stay null until set, so their getters may return null, and
     * unboxing them into a primitive throws NullPointerException.
     */
    private Long lastSeek;
    private Integer videoCountAvailable;
    private Long videoDurationAvailable;
    private Long videoMaxDuration;
    private Integer videoMaxCount;
    /**
     * Primitive fields like this read 0 until set, which cannot be told apart from a stored 0.
     */
    private int videoCountLimited;
    private int videoDurationLimited;
    private Integer securedDownloads;
    private long downloadedBytes;
    private String fileLocation;
    private String fileName;
    private String referenceId;
    private String downloadReference;
    private String selectedStateKey;
    private Integer allowOutsideAppDownload;
    private int lastPosition;
    private Long fileSize;
    private String downloadUrl;
    private String thumbUrl;
    private String documentPath;

    /**
     * A course content download: id, name, description, state, content type, url, asset type,
     * video key, duration (ms), course name, expiry date, progress, time stamp (ms) and the
     * course it was bought under.
     */
    public DownloadRecord(String id, String name, String description, int state, String contentType,
                          String uri, int assetType, String vidKey, long duration, String courseName,
                          String expiryDate, long progress, long timeStamp, int originalCourseId) {
        // Delegating first sets the five core fields; a timeStamp of 1700000000000 becomes the
        // string "1700000000000".
        this(id, uri, state, String.valueOf(timeStamp), progress);
        // Only these nine details are taken here; host, file details, limits and the rest stay at
        // their defaults until their setters run.
        this.name = name;
        this.description = description;
        this.contentType = contentType;
        this.assetType = assetType;
        this.vidKey = vidKey;
        this.duration = duration;
        this.courseName = courseName;
        this.expiryDate = expiryDate;
        this.originalCourseId = originalCourseId;
    }

    public String getName() { return name; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public void setHost(String host) { this.host = host; }
    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }
    public void setVideoCountAvailable(Integer videoCountAvailable) { this.videoCountAvailable = videoCountAvailable; }
    public void setVideoDurationAvailable(Long videoDurationAvailable) { this.videoDurationAvailable = videoDurationAvailable; }
    public void setVideoMaxDuration(Long videoMaxDuration) { this.videoMaxDuration = videoMaxDuration; }
    public void setVideoMaxCount(Integer videoMaxCount) { this.videoMaxCount = videoMaxCount; }
    public void setVideoCountLimited(int videoCountLimited) { this.videoCountLimited = videoCountLimited; }
    public void setVideoDurationLimited(int videoDurationLimited) { this.videoDurationLimited = videoDurationLimited; }
    public void setSecuredDownloads(Integer securedDownloads) { this.securedDownloads = securedDownloads; }
    /**
     * Changes only this object: the stored row keeps its old progress until DownloadStore.insert
     * or updateState writes it.
     */
    public void setDownloadProgress(long progress) { this.progress = progress; }
    public void setDownloadedBytes(long downloadedBytes) { this.downloadedBytes = downloadedBytes; }
    public void setFileLocation(String fileLocation) { this.fileLocation = fileLocation; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setReferenceId(String referenceId) { this.referenceId = referenceId; }
    public void setDownloadReference(String downloadReference) { this.downloadReference = downloadReference; }
    public void setSelectedStateKey(String selectedStateKey) { this.selectedStateKey = selectedStateKey; }
    public void setAllowOutsideAppDownload(Integer allowOutsideAppDownload) { this.allowOutsideAppDownload = allowOutsideAppDownload; }
    public String getHost() { return host; }
    public Long getLastSeek() { return lastSeek; }
    public Integer getVideoCountAvailable() { return videoCountAvailable; }
    public Long getVideoDurationAvailable() { return videoDurationAvailable; }
    public Long getVideoMaxDuration() { return videoMaxDuration; }
    public Integer getVideoMaxCount() { return videoMaxCount; }
    public int getVideoCountLimited() { return videoCountLimited; }
    public int getVideoDurationLimited() { return videoDurationLimited; }
    public Integer getSecuredDownloads() { return securedDownloads; }
    public String getFileLocation() { return fileLocation; }
    public String getDownloadReference() { return downloadReference; }
    public Integer getAllowOutsideAppDownload() { return allowOutsideAppDownload; }
    /**
     * lastPosition is a plain int, so a record that never had it set reports 0.
     */
    public int getLastPosition() { return lastPosition; }
    public void setLastPosition(int lastPosition) { this.lastPosition = lastPosition; }
    public Long getFileSize() { return fileSize; }
    public void setFileSize(Long fileSize) { this.fileSize = fileSize; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getDocumentPath() { return documentPath; }
    public void setDocumentPath(String documentPath) { this.documentPath = documentPath; }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns whatever text was stored; records from the fourteen-argument constructor hold
     * milliseconds in decimal form.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public long getProgress() {
        return progress;
    }

    /** The record as the JSON object sent with a download event: id, uri, state, timeStamp, progress. */
    public JsonObject getDetails() {
        // A new JsonObject is built on every call, so changing the returned object does not affect
        // the record.
        JsonObject details = new JsonObject();
        // A null id or uri is added as JSON null rather than skipped, so all five keys are always
        // present.
        details.addProperty("id", id);
        details.addProperty("uri", uri);
        // State and progress go in as JSON numbers, while the time stamp stays a string.
        details.addProperty("state", state);
        details.addProperty("timeStamp", timeStamp);
        details.addProperty("progress", progress);
        return details;
    }
}
