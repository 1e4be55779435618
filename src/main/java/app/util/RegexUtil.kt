package app.util

object RegexUtil {

    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /** A mainland mobile number: 11 digits starting with 13-19. */
    @JvmStatic
    fun isPhoneNumber(phone: String): Boolean = PHONE.matches(phone)
}
