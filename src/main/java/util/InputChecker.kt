package util

/**
 * The check of the price rows' minute and price fields: a value that is zero or starts with a zero
 * ("0", "05") is not accepted.
 */
object InputChecker {
    fun isInvalid(value: String): Boolean = value.startsWith("0")
}
