package co.valmera.app.data.model.enquiry

// The enquiry list's filter options (dates, statuses, follow-ups): the plainest declarations the
// enquiry list view names; the enquiry screens fill in their fields.
class EnquiryDate

class EnquiryStatus

class EnquiryFollowup
