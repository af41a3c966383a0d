package app.verification

/** What the OTPless sign-in handed back to the login: its token, sent to the backend as whatsappId. */
class OtpCallbackHolder(val otp: String?)
