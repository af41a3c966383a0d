package co.valmera.app.ui.base

/** Where a [app.mvp.Resource] stands. */
enum class ResourceStatus { LOADING, SUCCESS, ERROR }
