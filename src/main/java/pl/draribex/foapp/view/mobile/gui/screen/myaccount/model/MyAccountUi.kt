package pl.draribex.foapp.view.mobile.gui.screen.myaccount.model

/**
 * Display model for the account screen; only gender may be null, the other fields are always
 * present as strings.
 */
data class MyAccountUi(
    val email: String,
    val phone: String,
    val gender: String?,
    val dateOfBirth: String
)
