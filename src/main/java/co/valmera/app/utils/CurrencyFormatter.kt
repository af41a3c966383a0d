/*
 * Formats money and price text and builds avatar initials through one shared instance. Each call
 * creates its own NumberFormat, so the instance holds no state between calls.
 */
package co.valmera.app.utils

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Prices as the screens show them, in the device's number format.
 */
class CurrencyFormatter private constructor() {

    /** [amount] (a decimal number as text) with [decimals] fraction digits; the text itself when it is not a number. */
    fun formatPrice(amount: String, decimals: Int): String {
        val value = amount.toBigDecimalOrNull() ?: return amount
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        // Rounding half up before formatting keeps the format's default half-even rounding from
        // applying: "2.345" with 2 decimals gives 2.35, not 2.34.
        return format.format(value.setScale(decimals, RoundingMode.HALF_UP))
    }

    /**
     * The initials of [name] for an avatar: the first letters of its first and last words, in
     * upper case ("Asha Rao Menon" gives "AM", "Asha" gives "A").
     */
    fun getInitials(name: String): String {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return ""
        val first = words.first().first().toString()
        val last = if (words.size > 1) words.last().first().toString() else ""
        return (first + last).uppercase()
    }

    /** An amount as the screens show money, such as "₹1,500.00"; the text itself when it is not a number. */
    fun formatAmount(amount: String?): String {
        val value = amount?.toDoubleOrNull() ?: return amount ?: ""
        // The en-IN locale fixes the rupee sign and Indian digit grouping whatever the device
        // locale is, so 150000 gives ₹1,50,000.00.
        return NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(value)
    }

    companion object {
        @JvmStatic
        val instance: CurrencyFormatter = CurrencyFormatter()
    }
}
