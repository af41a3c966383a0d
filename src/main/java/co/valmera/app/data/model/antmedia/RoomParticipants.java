/*
 * A plain mutable record of one live-class participant, read and written only through its getters
 * and setters, with no checks or logic of its own. Fields hold what the setters last stored, so
 * callers must set every value they later read. Unset fields start as null, false or 0, except the
 * mute flag. The nested StudentMetaData carries the status a student's peer published about
 * itself.
 */
package co.valmera.app.data.model.antmedia;

import live.hms.video.sdk.models.HMSPeer;

/**
 * A participant of a live class as the room list shows it: who it is, its peer in the video
 * room, and the state of its hand raise (handRaiseStatusAccepted: null for no request, false for
 * a pending one, true for an accepted one; requestStatus is a ParticipantRequestStatus ordinal).
 */
public class RoomParticipants {
    private String connectionID;
    private String name;
    private String participantImage;
    private String peerImageUrl;
    private Integer userType;
    /**
     * Holds the video SDK's peer object as given, so this participant's data and its peer in the
     * room stay paired.
     */
    private HMSPeer hmsPeer;
    private StudentMetaData studentMetaData;
    /**
     * A boxed Boolean, so null stays distinct from false; a primitive here would merge "no
     * request" into "pending".
     */
    private Boolean handRaiseStatusAccepted;
    private boolean isHandRaiseRequested;
    /**
     * Starts at 0 until set, so an unset participant reads as ordinal 0 of
     * ParticipantRequestStatus.
     */
    private int requestStatus;
    /**
     * Starts true, so a participant counts as muted until setMuted(false) is called.
     */
    private boolean isMuted = true;

    public String getConnectionID() {
        return connectionID;
    }

    public void setConnectionID(String connectionID) {
        this.connectionID = connectionID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParticipantImage() {
        return participantImage;
    }

    public void setParticipantImage(String participantImage) {
        this.participantImage = participantImage;
    }

    public String getPeerImageUrl() {
        return peerImageUrl;
    }

    public void setPeerImageUrl(String peerImageUrl) {
        this.peerImageUrl = peerImageUrl;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public HMSPeer getHmsPeer() {
        return hmsPeer;
    }

    public void setHmsPeer(HMSPeer hmsPeer) {
        this.hmsPeer = hmsPeer;
    }

    public StudentMetaData getStudentMetaData() {
        return studentMetaData;
    }

    public void setStudentMetaData(StudentMetaData studentMetaData) {
        this.studentMetaData = studentMetaData;
    }

    public Boolean getHandRaiseStatusAccepted() {
        return handRaiseStatusAccepted;
    }

    public void setHandRaiseStatusAccepted(Boolean handRaiseStatusAccepted) {
        this.handRaiseStatusAccepted = handRaiseStatusAccepted;
    }

    public boolean isHandRaiseRequested() {
        return isHandRaiseRequested;
    }

    public void setHandRaiseRequested(boolean isHandRaiseRequested) {
        this.isHandRaiseRequested = isHandRaiseRequested;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    /** What a student's peer published about itself: its hand-raise status (a HandRaiseStatus name). */
    public static class StudentMetaData {
        /**
         * Public with no setter, so it is filled by direct assignment; the getter returns null
         * until then.
         */
        public String handraiseStatus;

        public String getHandraiseStatus() {
            return handraiseStatus;
        }
    }
}
