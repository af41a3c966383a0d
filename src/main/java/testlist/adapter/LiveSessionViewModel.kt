package testlist.adapter

import co.valmera.app.data.model.base.TestBaseModel

/** The link that opens [test] (null when the backend gave none). */
data class LiveSessionViewModel(val testLink: String?, val test: TestBaseModel)
