/*
 * Runs both registration paths end to end against Backend.startForApp. By e-mail, the password is
 * set through the link the backend records as a mail; by phone, the SMS code is read from that
 * same record. The backend field keeps the instance so the tests can read its mails and captcha
 * codes. Small MainActivity helpers type and press by view id and read the step indicator and the
 * snackbar. Each test meets server errors on the way before completing a step, then signs out
 * through Settings and signs in with the new password.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import devmike.jade.com.PageStepIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** Registration from the login screen's register link, by e-mail (the password set through the mailed link) or by phone (the SMS code), then sign-in. */
@RunWith(AppHostRunner::class)
class OnboardingScreenTest {
    companion object {
        lateinit var backend: Backend
        @JvmStatic @BeforeClass fun backend() { backend = Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun MainActivity.press(id: Int) = findViewById<View>(id)!!.performClick()
    private fun MainActivity.shows(text: String) = texts(window.decorView).contains(text)
    /**
     * The step indicator's position is zero-based: 0 is the form, 1 the confirmation, 2 the
     * password and 3 the profile.
     */
    private fun MainActivity.step() = findViewById<PageStepIndicator>(R.id.stepIndicator)!!.currentStepPosition
    /**
     * Gives the snackbar's text, or null while no snackbar is shown.
     */
    private fun MainActivity.error() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    /**
     * Returns the snackbar text that a press brings, then dismisses it and waits for it to go, so
     * the next call cannot read the previous error.
     */
    private fun MainActivity.errorAfterPressing(id: Int): String? {
        press(id)
        settle { error() != null }
        return error().also { tap(window.decorView, "Dismiss"); settle { error() == null } }
    }
    /**
     * Clicks the text view whose whole text equals the agreement. first throws when none matches.
     */
    private fun MainActivity.check(agreement: String) = textViews(window.decorView).first { it.text.toString() == agreement }.performClick()
    // The captcha image's code, as the stand-in drew it for this device (AppHostRunner's ANDROID_ID).
    private fun captcha(type: String = "REGISTER") = backend.captcha("5f3a9c0e7b2d4e61", type)

    /** Signs out through Settings' "Log out". */
    private fun signOut(main: MainActivity) {
        tap(main.binding.drawerMenuList, "Settings")
        settle { main.shows("Log out") }
        tap(main.window.decorView, "Log out")
        settle { texts(main.binding.drawerMenuList).contains("Log in") }
    }

    /** Opens registration from the drawer's "Log in" and waits for its agreements. */
    private fun openRegistration(main: MainActivity) {
        tap(main.binding.drawerMenuList, "Log in")
        settle { main.navController.currentDestination?.id == R.id.loginScreenFragment }
        main.press(R.id.register_label)
        settle { main.shows("I accept the terms of use.") }
    }

    @Test
    fun registerThenSetThePasswordByTheMailedLinkThenSignIn() {
        val main = startMain()
        openRegistration(main)
        assertEquals(0, main.step())
        main.type(R.id.email, "new.viewer@example.com")
        main.check("I accept the terms of use.")
        main.type(R.id.captchaCode, captcha())
        // With only the terms checked, the server refuses the request for the missing agreement
        // even though the captcha is valid.
        assertEquals("Something went wrong (AGREEMENTS_NOT_ALL_ACCEPTED:agreements.not.all.accepted)", main.errorAfterPressing(R.id.registerButton))
        main.check("I have read the privacy policy.")
        // 0 is a wrong captcha code. The valid code is fetched from the backend again before the
        // next press.
        main.type(R.id.captchaCode, "0")
        assertEquals("Something went wrong (CAPTCHA_MISMATCH:captcha.mismatch)", main.errorAfterPressing(R.id.registerButton))
        main.type(R.id.captchaCode, captcha())
        main.press(R.id.registerButton)
        settle { main.shows("Check your e-mail") }
        assertEquals(1, main.step())

        // The mailed link opens the app at the password step.
        val reset = startMain(backend.mails().last().substringAfter("\${FO_DEEPLINK_URL}/"))
        assertEquals(2, reset.step())
        // The server refuses a six-character password for its length.
        reset.type(R.id.password, "short1")
        reset.type(R.id.repeatedPassword, "short1")
        assertEquals("Something went wrong (PASSWORD_INVALID_LENGTH:password.invalid.length)", reset.errorAfterPressing(R.id.continueButton))
        reset.type(R.id.password, "harbour2024")
        reset.type(R.id.repeatedPassword, "harbour2025")
        // Mismatched repeats give a message with no server code.
        assertEquals("The passwords do not match.", reset.errorAfterPressing(R.id.continueButton))
        reset.type(R.id.repeatedPassword, "harbour2024")
        reset.press(R.id.continueButton)
        settle { reset.shows("Skip") }
        assertEquals(3, reset.step())
        reset.press(R.id.genderWoman)
        reset.press(R.id.dateOfBirth)
        settle { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months are zero-based, so 4 is May, which My account shows as 05.
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        reset.press(R.id.okButton)
        settle { reset.navController.currentDestination?.id == R.id.sectionScreenFragment }
        tap(reset.binding.drawerMenuList, "My account")
        settle { reset.shows("date of birth: 12.05.1990") }
        assertTrue(reset.shows("email: new.viewer@example.com"))

        // Signed out, the new password signs in.
        signOut(reset)
        // signIn takes the new password, with the e-mail as the login.
        signIn(reset, "harbour2024", "new.viewer@example.com")
        assertEquals(R.id.sectionScreenFragment, reset.navController.currentDestination?.id)
        assertTrue(texts(reset.binding.drawerMenuList).contains("My account"))
    }

    @Test
    fun registerByPhoneThenVerifyTheSmsCodeAndSetAPasswordThenSignIn() {
        val main = startMain()
        openRegistration(main)
        // "Already have an account? Log in" returns to the login form, whose ✕ closes it.
        main.press(R.id.signIn)
        settle { main.shows("Log in with Facebook") }
        assertEquals(R.id.loginScreenFragment, main.navController.currentDestination?.id)
        main.press(R.id.close)
        settle { main.navController.currentDestination?.id == R.id.sectionScreenFragment }
        assertEquals(R.id.sectionScreenFragment, main.navController.currentDestination?.id)
        openRegistration(main)
        // The phone radio button switches the form to a phone number.
        main.press(R.id.phoneRadioButton)
        main.type(R.id.phone, "600123456")
        main.check("I accept the terms of use.")
        main.check("I have read the privacy policy.")
        main.type(R.id.captchaCode, captcha())
        main.press(R.id.registerButton)
        settle { main.shows("Verify") }
        assertEquals(1, main.step())
        // The backend records the SMS alongside the mails, and the code is the text after its
        // fixed prefix. That prefix's number carries +370, which the typed 600123456 lacks.
        val code = backend.mails().last().substringAfter("sms to +370600123456: your code ")
        // A leading 9 makes the code wrong, and the app stays on step 1 with its message.
        main.type(R.id.smsCode, "9$code")
        assertEquals("The code is not valid. Please check it.", main.errorAfterPressing(R.id.verifyButton))
        assertEquals(1, main.step())
        main.type(R.id.smsCode, code)
        main.press(R.id.verifyButton)
        settle { main.step() == 2 }
        main.type(R.id.password, "harbour2024")
        main.type(R.id.repeatedPassword, "harbour2024")
        // This password step also needs a captcha, of the PASSWORD type.
        main.type(R.id.captchaCode, captcha("PASSWORD"))
        main.press(R.id.continueButton)
        settle { main.shows("Skip") }
        // Skip leaves the profile empty and goes to Home.
        tap(main.window.decorView, "Skip")
        settle { main.shows("The Long Harbour") }
        assertEquals(R.id.sectionScreenFragment, main.navController.currentDestination?.id)
        assertTrue(main.shows("The Long Harbour"))
        // Completing registration leaves no login screen in the back stack.
        assertEquals(null, main.navController.currentBackStack.value.find { it.destination.id == R.id.loginScreenFragment })
        tap(main.binding.drawerMenuList, "My account")
        settle { main.shows("phone: +370600123456") }
        assertTrue(main.shows("phone: +370600123456"))

        signOut(main)
        // The phone number with its prefix serves as the login.
        signIn(main, "harbour2024", "+370600123456")
        assertTrue(texts(main.binding.drawerMenuList).contains("My account"))
    }
}
