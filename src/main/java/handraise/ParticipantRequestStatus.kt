/*
 * Four request states; their ordinals, 0 to 3, are what gets stored.
 */
package handraise

/**
 * Where a participant's hand-raise request stands; RoomParticipants.requestStatus holds the
 * ordinal.
 */
enum class ParticipantRequestStatus {
    NONE,
    OUTGOING_MESSAGE,
    ACCEPTED,
    REJECTED
}
