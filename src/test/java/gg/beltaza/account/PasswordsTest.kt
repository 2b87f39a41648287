/*
 * End-to-end Robolectric tests of the password flows against a local test server started for each
 * test. They cover creating a password after a guest purchase with and without a token, resetting
 * a forgotten one through the mailed link, and changing it from settings. Each test checks the
 * screen's toast or destination as well as the account's stored hash on the server. The server is
 * stopped in finally, even when an assertion fails.
 */
package gg.beltaza.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.gamelist.ActionNavigationGameListToCreatePassword
import gg.beltaza.R
import gg.beltaza.presentation.change_password.ChangePasswordFragment
import gg.beltaza.presentation.create_password.CreatePasswordFragment
import gg.beltaza.presentation.create_password.CreatePasswordInput
import gg.beltaza.presentation.create_password.CreatePasswordViewModel
import gg.beltaza.presentation.reset_password.ResetPasswordFragment
import gg.beltaza.presentation.signin.SigninFragment
import gg.beltaza.start.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasswordsTest {
    @Test
    fun createPasswordAfterGuestPurchase() {
        val server = AppRun.startServer()
        try {
            // A null password makes the account a guest with no hash, which the later null checks
            // rely on.
            val guest = server.newAccount("guest@example.com", null)
            // The reset token the server issued for this account travels in the navigation
            // argument.
            val token = server.resetToken(guest)
            val activity = AppRun.launch()
            val nav = activity.findNavController()

            // After a guest's purchase the app leads from the catalogue to create password.
            nav.navigate(ActionNavigationGameListToCreatePassword(CreatePasswordInput(guest.email, token, "o1")))
            AppRun.settle(activity)
            val form = Account.screen<CreatePasswordFragment>(activity)!!.requireView()
            Account.type(form, R.id.save_password, "secret1")
            Account.type(form, R.id.save_repeated_password, "secret2")
            // secret1 against secret2 fails in the app with the mismatch toast, and the server
            // still holds no hash.
            assertEquals("Passwords don't match.", Account.tap(activity, form, R.id.save_password_button))
            assertNull(guest.passwordHash)

            Account.type(form, R.id.save_repeated_password, "secret1")
            // With both fields equal, no toast appears, the hash is set, the guest is signed in
            // and the app moves on to my orders.
            assertNull(Account.tap(activity, form, R.id.save_password_button))
            assertNotNull(guest.passwordHash)
            assertEquals(guest.email, activity.viewModel.getCurrentUser()!!.email)
            assertEquals(R.id.navigation_my_orders, nav.currentDestination!!.id)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withoutTokenCreatePasswordFetchesOne() {
        val server = AppRun.startServer()
        try {
            val guest = server.newAccount("guest@example.com", null)
            val activity = AppRun.launch()
            runBlocking {
                // Built directly with a null token and order, so createPassword must obtain a
                // token itself before the hash can appear.
                CreatePasswordViewModel(activity.viewModel.userRepository)
                    .createPassword("secret1", CreatePasswordInput(guest.email, null, null))
            }
            assertNotNull(guest.passwordHash)
            assertEquals(guest.email, activity.viewModel.getCurrentUser()!!.email)
        } finally {
            server.stop()
        }
    }

    @Test
    fun forgotPasswordMailsALinkThatResetsIt() {
        val server = AppRun.startServer()
        try {
            val kim = server.newAccount("kim@example.com", "secret1")
            val activity = AppRun.launch()
            Account.sideMenu(activity, R.id.side_menu_login)
            Account.tap(activity, Account.screen<SigninFragment>(activity)!!.requireView(), R.id.sign_in_restore_pass_button)
            val form = Account.screen<ResetPasswordFragment>(activity)!!.requireView()
            Account.type(form, R.id.reset_password_input, kim.email)
            // Success shows no toast; what shows is the dialog that points to the mail app.
            assertNull(Account.tap(activity, form, R.id.reset_password_button))
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.reset_password_open_email).isShown)

            // The mailed link's page sets the new password.
            val (to, link) = server.outbox.single()
            assertEquals(kim.email, to)
            val old = kim.passwordHash
            // Posts the form the mailed page would submit, changing the password to secret9
            // without going through the app.
            val page = Account.postForm(link, "email=kim%40example.com&password=secret9&password_confirmation=secret9")
            assertEquals(200, page.responseCode)
            assertNotEquals(old, kim.passwordHash)
        } finally {
            server.stop()
        }
    }

    @Test
    fun changePasswordFromSettings() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("ann@example.com", "secret1")
            val activity = AppRun.launch()
            runBlocking { activity.viewModel.userRepository.signInWithEmail(account.email, "secret1") }

            // Settings lists the password row for a signed-in user.
            Account.sideMenu(activity, R.id.side_menu_settings)
            val list = activity.findViewById<RecyclerView>(R.id.settings_list_recycler_view)
            // A signed-in user sees Password before Tracking; the settings test shows Tracking
            // alone when no one is signed in.
            assertEquals(listOf("Password", "Tracking"), AppRun.texts(list))
            Account.tapRow(activity, list, "Password")
            val form = Account.screen<ChangePasswordFragment>(activity)!!.requireView()

            val before = account.passwordHash
            // Each row gives the old, new and repeat fields and the toast expected; the server
            // rejects the wrong current password, which shows the general error.
            for ((fields, message) in listOf(
                listOf("", "", "") to "Please fill in the required fields.",
                listOf("secret1", "secret1", "secret1") to "The new password is the same as the current one.",
                listOf("secret1", "secret2", "secret3") to "Passwords don't match.",
                listOf("wrong11", "secret2", "secret2") to "Something went wrong. Please try again.",
            )) {
                Account.type(form, R.id.old_password, fields[0])
                Account.type(form, R.id.new_password, fields[1])
                Account.type(form, R.id.repeat_new_password, fields[2])
                assertEquals(message, Account.tap(activity, form, R.id.change_password))
            }
            // None of the four failures changed the hash.
            assertEquals(before, account.passwordHash)

            // Only the old field changes, so the form now holds secret1, secret2 and secret2 from
            // the last row and succeeds.
            Account.type(form, R.id.old_password, "secret1")
            assertNull(Account.tap(activity, form, R.id.change_password))
            assertEquals(R.id.navigation_settings, activity.findNavController().currentDestination!!.id)
            assertNotEquals(before, account.passwordHash)
            // Signs in again with secret2, the password the form set.
            runBlocking { activity.viewModel.userRepository.signInWithEmail(account.email, "secret2") }
        } finally {
            server.stop()
        }
    }
}
