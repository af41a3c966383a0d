package co.valmera.app.ui.tutor.batchdetails.tests

/** The row kinds of a batch's test list: a date-group header or a test. */
enum class TestListViewType { Content, Header }
