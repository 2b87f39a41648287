/*
 * Robolectric tests drive the sign-in sheet end to end against a local server from AppRun. Each
 * test starts the server, launches the app, opens the sheet from the side menu, and stops the
 * server in a finally block, so a failed assertion never leaves it running. The tests treat
 * Account.tap's result as the error text the sheet shows, with null meaning the action went
 * through. Email sign-up, log-out and sign-in are checked three ways: against the server's stored
 * accounts, the view model's current user, and the user ids held by four SDKs. Google and Discord
 * sign-in are driven through the outside screens they start, which the tests answer by hand
 * through Robolectric shadows.
 */
package gg.beltaza.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import gg.beltaza.R
import gg.beltaza.presentation.signin.SigninFragment
import gg.beltaza.start.AppRun
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uxcam.UXCam
import io.appmetrica.analytics.AppMetrica
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test builds its own server and activity, so no account or signed-in state carries from one
 * test to the next.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /** The user as AppMetrica, Intercom, Crashlytics and UXCam know it. */
    private fun identities() = listOf(AppMetrica.userProfileID, Intercom.client().identifiedUser?.userId,
        FirebaseCrashlytics.getInstance().userId, UXCam.userIdentity)

    @Test
    fun signUpLogOutAndSignInWithEmail() {
        val server = AppRun.startServer()
        try {
            // Bob is made directly on the server, so the later sign-in has an existing account
            // that never went through the sign-up form.
            val bob = server.newAccount("bob@example.com", "secret1")
            val activity = AppRun.launch()
            // The row reads "Log in" while nobody is signed in, and tapping it opens the sign-in
            // sheet.
            assertEquals("Log in", Account.sideMenu(activity, R.id.side_menu_login))
            // This is a var because the sheet shown after log-out is a new one, and its view has
            // to be fetched again.
            var sheet = Account.screen<SigninFragment>(activity)!!.requireView()
            assertEquals("Sign in", sheet.findViewById<TextView>(R.id.sign_in_title).text)

            // Create an account.
            Account.tap(activity, sheet, R.id.sign_in_secondary_button)
            // The secondary button turns this same sheet into sign-up mode: the title changes
            // without a new view being fetched.
            assertEquals("Join Beltaza", sheet.findViewById<TextView>(R.id.sign_in_title).text)
            Account.type(sheet, R.id.sign_in_email, "ann@example.com")
            Account.type(sheet, R.id.sign_in_password, "secret1")
            assertNull(Account.tap(activity, sheet, R.id.sign_in_primary_button))
            assertNull(Account.screen<SigninFragment>(activity))
            // The password must be stored as a hash; only its presence is checked.
            assertNotNull(server.account("ann@example.com")!!.passwordHash)
            assertEquals("ann@example.com", activity.viewModel.getCurrentUser()!!.email)
            val ann = server.account("ann@example.com")!!.id.toString()
            // The order follows identities(): AppMetrica, Intercom, Crashlytics, UXCam. All four
            // must hold the server's numeric id as text, not the e-mail.
            assertEquals(listOf(ann, ann, ann, ann), identities())
            // Analytics learns the way of signing up, not the address.
            val events = se.a_2.a().a.loggedEvents.associateBy { it.name }
            // getValue throws if no event of that name was logged, so these lines also prove both
            // events were sent. associateBy keeps the last event of each name.
            assertEquals("email", events.getValue("create_account_click").params.getString("button_type"))
            assertEquals("email", events.getValue("registration").params.getString("reg_type"))

            // The side menu's login row now logs out.
            assertEquals("Log out", Account.sideMenu(activity, R.id.side_menu_login))
            // Logging out clears both the app's current user and Intercom's identified user.
            assertNull(activity.viewModel.getCurrentUser())
            assertNull(Intercom.client().identifiedUser)

            // Sign in again: a wrong password is refused, the right one signs in.
            Account.sideMenu(activity, R.id.side_menu_login)
            sheet = Account.screen<SigninFragment>(activity)!!.requireView()
            Account.type(sheet, R.id.sign_in_email, "bob@example.com")
            Account.type(sheet, R.id.sign_in_password, "secret2")
            // After a wrong password the sheet stays open with the error, and nobody is signed in.
            assertEquals("Wrong e-mail or password.", Account.tap(activity, sheet, R.id.sign_in_primary_button))
            assertNull(activity.viewModel.getCurrentUser())
            // Only the password is retyped; the e-mail field still holds bob's address from
            // before.
            Account.type(sheet, R.id.sign_in_password, "secret1")
            assertNull(Account.tap(activity, sheet, R.id.sign_in_primary_button))
            assertNull(Account.screen<SigninFragment>(activity))
            assertEquals("bob@example.com", activity.viewModel.getCurrentUser()!!.email)
            // The four SDK ids now move from ann's id to bob's.
            assertEquals(List(4) { bob.id.toString() }, identities())
        } finally {
            server.stop()
        }
    }

    @Test
    fun signUpErrorsShowTheirMessages() {
        val server = AppRun.startServer()
        try {
            server.newAccount("taken@example.com", "secret1")
            val activity = AppRun.launch()
            Account.sideMenu(activity, R.id.side_menu_login)
            val sheet = Account.screen<SigninFragment>(activity)!!.requireView()
            Account.tap(activity, sheet, R.id.sign_in_secondary_button)
            // All three cases run on the same sheet in sign-up mode. The second differs from the
            // existing account only in letter case and is still refused, so matching ignores case.
            // The third reaches the server and gets the generic message.
            for ((email, password, message) in listOf(
                Triple("taken.example.com", "secret1", "Enter a valid e-mail."),
                Triple("TAKEN@example.com", "secret1", "An account with this e-mail already exists."),
                Triple("new@example.com", "short", "Something went wrong. Please try again."),
            )) {
                Account.type(sheet, R.id.sign_in_email, email)
                Account.type(sheet, R.id.sign_in_password, password)
                assertEquals(message, Account.tap(activity, sheet, R.id.sign_in_primary_button))
            }
            assertNotNull(Account.screen<SigninFragment>(activity))
            assertNull(activity.viewModel.getCurrentUser())
            // Only the account made before launch exists; none of the three attempts created one.
            assertEquals(1, server.accounts.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun signInWithGoogle() {
        val server = AppRun.startServer()
        // This points Google token requests at the local server. It is cleared in finally so that
        // later tests in the same JVM do not inherit it.
        System.setProperty("gg.beltaza.googleTokenUrl", server.baseUrl)
        try {
            val activity = AppRun.launch()
            Account.sideMenu(activity, R.id.side_menu_login)
            val sheet = Account.screen<SigninFragment>(activity)!!.requireView()
            sheet.findViewById<TextView>(R.id.sign_in_google).performClick()
            AppRun.settle(activity)

            // The account picker (an outside screen) answers with the chosen account.
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.action)
            // The chosen account comes back only as an "email" extra on an OK result.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("email", "gus@example.com"))
            // Sign-in completes asynchronously after the result, so waitFor polls until a user
            // appears.
            Account.waitFor(activity) { activity.viewModel.getCurrentUser() != null }
            AppRun.settle(activity)

            assertEquals("gus@example.com", activity.viewModel.getCurrentUser()!!.email)
            // No account existed for gus before; Google sign-in creates one on the server.
            assertNotNull(server.account("gus@example.com"))
            assertNull(Account.screen<SigninFragment>(activity))
        } finally {
            System.clearProperty("gg.beltaza.googleTokenUrl")
            server.stop()
        }
    }

    @Test
    fun signInWithDiscord() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            Account.sideMenu(activity, R.id.side_menu_login)
            val sheet = Account.screen<SigninFragment>(activity)!!.requireView()
            sheet.findViewById<TextView>(R.id.sign_in_discord).performClick()
            AppRun.settle(activity)

            // The browser opens Discord's page from the server's link; the user signs in there.
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("${server.baseUrl}/discord/authorize", page.dataString)
            // "%40" is the URL-encoded "@" of the form body.
            val authorize = Account.postForm(page.dataString!!, "email=dee%40example.com")
            // The 302 answer's Location header carries the link back into the app.
            assertEquals(302, authorize.responseCode)

            // Discord leads back to the app through its link, and the sign-in sheet signs in with the code.
            AppRun.openLink(activity, authorize.getHeaderField("Location"))
            Account.waitFor(activity) { activity.viewModel.getCurrentUser() != null }
            AppRun.settle(activity)

            assertEquals("dee@example.com", activity.viewModel.getCurrentUser()!!.email)
            // Once the code has been used, the activity keeps no pending Discord code.
            assertNull(activity.pendingDiscordCode)
            assertNull(Account.screen<SigninFragment>(activity))
        } finally {
            server.stop()
        }
    }
}
