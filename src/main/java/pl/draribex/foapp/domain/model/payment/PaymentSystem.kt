/*
 * Enumerates payment systems and resolves a string name to one of them.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentSystem {
    BLUE_MEDIA,
    CIMI,
    EPAYMENT,
    NOT_KNOWN,
    PAYZA,
    GOOGLE,
    INDYGO,
    ORANGE,
    PARTNER,
    PAYPO,
    PAYU,
    PAYU_SDK,
    POLCARD,
    REAL_MEDIA,
    ROAMUS,
    SPORTINO,
    SPORTINO_ROAMUS,
    TELEWIZJA_ORANGE,
    TPAY,
    TPAY_APPLE_PAY,
    UPC_MEDIA_PL,
    TRANSFER_WISE;

    companion object {
        /**
         * Null or empty input returns PAYZA; otherwise an exact, case-sensitive name match is
         * returned, so "payu" or any unlisted string returns NOT_KNOWN.
         */
        fun fromString(value: String?): PaymentSystem {
            return if (value.isNullOrEmpty())
                PaymentSystem.PAYZA
            else
                PaymentSystem.values()
                    .firstOrNull { it.name == value }
                    ?: NOT_KNOWN
        }
    }
}
