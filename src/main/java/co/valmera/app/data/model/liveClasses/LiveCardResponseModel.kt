package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.batch.list.BatchList

/** The answer of the live card endpoint: whether the tutor may go live. */
class LiveCardResponseModel(val data: BatchList.LiveCard? = null)
