package co.valmera.app.data.model.peerchallenge

/** The score board summary a batch's test list carries. */
class ScoreBoardSummary
