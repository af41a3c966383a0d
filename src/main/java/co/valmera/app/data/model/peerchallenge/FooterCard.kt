package co.valmera.app.data.model.peerchallenge

/** The "can win" card shown under a batch's test list. */
class FooterCard
