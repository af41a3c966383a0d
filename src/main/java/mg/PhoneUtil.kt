/*
 * Parses a phone number with libphonenumber and returns its national number and country calling
 * code as strings. Both are null when the input is null, blank or cannot be parsed.
 */
package mg

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject

/** Phone numbers through libphonenumber. */
class PhoneUtil @Inject constructor() {

    /** [result] is the national number, or null when the input is not a phone number. */
    class FormatResult(val result: String?, val countryExt: String?)

    /**
     * Reads [phoneNumber] (international, e.g. "+919876500001", or national for the region
     * [countryCode], e.g. "IN") and gives its national number, e.g. "9876500001".
     */
    fun formatPhone(phoneNumber: String?, countryCode: String?): FormatResult {
        if (phoneNumber.isNullOrBlank()) return FormatResult(null, null)
        return try {
            // With a null region, only numbers that start with + can be parsed; any other input
            // throws NumberParseException. Parsing does not check that the number is valid.
            // Example: "+919876500001" gives result "9876500001" and countryExt "91".
            val number = PhoneNumberUtil.getInstance().parse(phoneNumber, countryCode?.uppercase())
            FormatResult(number.nationalNumber.toString(), number.countryCode.toString())
        } catch (e: NumberParseException) {
            FormatResult(null, null)
        }
    }
}
