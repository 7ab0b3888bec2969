package pl.draribex.foapp.domain.model.payment

/**
 * Model odpowiedzialny za przechowywanie informacji o metodzie weryfikacji
 * użytkownika do TVod w momencie startu odtwarzania filmu
 */
class TVodVerificationMethod(
    val disableVerification: Boolean,
    val allowPaymentWithoutVerification: Boolean,
    val showPhoneNumberVerification: Boolean,
    val showPasswordVerification: Boolean,
    val tVodVerificationCallReasons: List<TVodVerificationCallReason>
) {

    /**
     * Declared empty so extension functions can be attached to TVodVerificationMethod.Companion.
     */
    companion object

    /**
     * True when either password or phone verification is enabled. disableVerification is not
     * consulted here.
     */
    fun showUniversalVerification(): Boolean {
        return showPasswordVerification || showPhoneNumberVerification
    }

    /**
     * Enum klasa odpowiadająca danemu rodzajowi wywołania z elementu BO,
     * który powoduje zablokowanie treści a po stronie BO zdefiniowane są
     * dodatkowe informacje w czym i jak należy zatwierdzić do oglądania po stronie
     * aplikacji
     */
    enum class TVodVerificationCallReason {
        /**
         * wybrane Vod's jako połączone - brak informacji w jaki sposób
         * zalogować użytkownika
         */
        BY_ASSOCIATION,

        /**
         * wybrane przypisywanie bezpośrednie do element:
         * Programy, Sezony, Odcinki oraz Reklamy
         */
        BY_ASSIGN
    }

}
