package downloads;

import com.google.gson.JsonObject;

/**
 * One offline download: the content it belongs to (id), the address it is fetched from (uri),
 * and the last state, time stamp and progress written for it.
 */
public class DownloadRecord {

    private final String id;
    private final String uri;
    private int state;
    private String timeStamp;
    private long progress;

    public DownloadRecord(String id, String uri, int state, String timeStamp, long progress) {
        this.id = id;
        this.uri = uri;
        this.state = state;
        this.timeStamp = timeStamp;
        this.progress = progress;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public int getState() {
        return state;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public long getProgress() {
        return progress;
    }

    /** The record as the JSON object sent with a download event: id, uri, state, timeStamp, progress. */
    public JsonObject getDetails() {
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("uri", uri);
        details.addProperty("state", state);
        details.addProperty("timeStamp", timeStamp);
        details.addProperty("progress", progress);
        return details;
    }
}
