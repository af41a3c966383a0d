package chat

/** Where a hand-raise request stands, as the chat panel names it. */
typealias ParticipantRequestStatus = handraise.ParticipantRequestStatus
