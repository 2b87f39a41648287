/*
 * Runs the sign-in bottom sheet, which offers email and password sign-in or sign-up, Google
 * sign-in and Discord sign-in. The secondary button flips the view model's loginScreenState
 * through ToggleSignInModeAction, and an observer relabels the title and buttons to match the new
 * mode. The primary button sends the typed credentials to viewModel.submit. Google sign-in starts
 * an activity whose result returns in onActivityResult, where a server auth code is exchanged
 * before sign-in. A Discord code held by the hosting BottomNavigationActivity is used when the
 * view is created. Each successful path then leaves the sheet.
 */
package gg.beltaza.presentation.signin

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.SigninBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gg.beltaza.R
import gg.beltaza.model.user.SignInNotAuthenticatedException
import gg.beltaza.model.user.signup.SignUpEmailExistsException
import gg.beltaza.model.user.signup.SignUpIncorrectEmailException
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import view.KeyboardVisibilityListener
import view.hideKeyboard
import view.showErrorToast
import kotlinx.coroutines.launch

class SigninFragment : HiltSigninBottomSheetFragment() {

    /**
     * Scoped to this fragment; exposed as internal so the action classes in this package can reach
     * its state and analytics.
     */
    private val viewModelDelegate by viewModels<SignInViewModel>()
    internal val viewModel get() = viewModelDelegate

    private var _binding: SigninBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    internal val binding get() = _binding!!
    /**
     * These views are bound in onCreateView; click handlers and the state observer depend on them.
     */
    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private lateinit var titleTextView: TextView
    private lateinit var emailTextEdit: EditText
    private lateinit var passwordTextEdit: EditText
    /**
     * Assigned in onCreate only when an activity is attached; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for an ID token, the email and a server auth code; onActivityResult later exchanges
        // the auth code.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestEmail()
                .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .build()
        activity?.let {
            googleSignInClient = GoogleSignIn.getClient(it, gso)
        }
    }

    private fun signInDiscord() {
        // The URL fetch and the browser launch share one try, so a repository failure or a missing
        // browser (ActivityNotFoundException) both end in the generic error toast.
        lifecycleScope.launch {
            try {
                val url = viewModel.repository.getDiscordAuthUrl()
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                )
                startActivity(intent)
            } catch (ex: Exception) {
                context?.let { showErrorToast(it) }
            }
        }
    }

    private fun signInGoogle() {
        val signInIntent = googleSignInClient.signInIntent
        // The account comes back through onActivityResult; request code 1 is the value used for
        // this launch.
        startActivityForResult(signInIntent, 1)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getResult throws ApiException when sign-in failed or was cancelled; the outer catch logs
        // its status code.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val result = task.getResult(ApiException::class.java)
            // result.c and result.g must both be non-null; if either is missing, the generic error
            // toast is shown and the method returns before any network call.
            val idTokenResult = result.c ?: run {
                showToast(getString(R.string.general_error_title))
                return
            }
            val authCodeResult = result.g ?: run {
                showToast(getString(R.string.general_error_title))
                return
            }
            // The exchange and sign-in are suspend calls, so they run in lifecycleScope after the
            // Google result has been checked.
            lifecycleScope.launch {
                try {

                    // The token from this exchange is what signs the user in; navigation happens
                    // only after both calls succeed. A code from the sign-in on the device was
                    // issued with no redirect URI, so an empty one is sent.
                    val accessToken = viewModel.getAccessTokenGoogle(authCodeResult, "")
                    viewModel.signInGoogle(accessToken)
                    navigateToNextScreen()
                } catch (ex: Exception) {
                    // Shows the exception's own message when it has one, otherwise the generic
                    // title.
                    showToast(ex.message ?: getString(R.string.general_error_title))
                }
            }
        } catch (e: ApiException) {
            Log.w("SignIn", "signInResult:failed code=" + e.statusCode)
            showToast(e.message ?: getString(R.string.general_error_title))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = SigninBinding.inflate(inflater, container, false)
        val view = binding.root
        titleTextView = binding.signInTitle
        emailTextEdit = binding.signInEmail
        passwordTextEdit = binding.signInPassword
        binding.signInGoogle.setOnClickListener { signInGoogle() }
        binding.signInDiscord.setOnClickListener { signInDiscord() }
        binding.signInRestorePassButton.setOnClickListener { restorePass() }

        primaryButton = binding.signInPrimaryButton
        primaryButton.setOnClickListener { launchPrimaryButtonHandler() }
        secondaryButton = binding.signInSecondaryButton
        secondaryButton.setOnClickListener {
            // A new action is built on each click; it reads the current mode from the view model
            // when it runs.
            lifecycleScope.launch { ToggleSignInModeAction(this@SigninFragment).invoke() }
        }
        // For example, a 320 dp wide screen gets the keyboard listener and a 360 dp screen does
        // not. Tapping the top container shows the bottom container even while the keyboard is
        // open.
        val displayDpWidth = resources.configuration.screenWidthDp
        // On narrow screens the bottom container is hidden while the keyboard is open
        if (displayDpWidth <= 320 ) {
            binding.signinTopContainer.setOnClickListener { ShowBottomContainerAction(this).invoke() }
            // Registered as a global layout listener on the root, so it is called on every layout
            // pass of the tree.
            KeyboardVisibilityListener(binding.root, onKeyboardToggle = { isOpen ->
                binding.signinBottomContainer.visibility = if (isOpen) View.GONE else View.VISIBLE
            }).also { binding.root.viewTreeObserver?.addOnGlobalLayoutListener(it) }
        }
        // Any state other than SignUp, including the initial one, gets the sign-in labels. Only
        // that branch refills the email field from viewModel.getEmail(), which replaces typed text
        // each time the mode returns to sign-in.
        viewModel.loginScreenState.observe(this) { state ->
            if (state == LoginScreenState.SignUp) {
                titleTextView.text = getString(R.string.join_beltaza)
                primaryButton.text = getString(R.string.join_beltaza)
                secondaryButton.text = getString(R.string.already_have_account)
            } else {
                emailTextEdit.setText(viewModel.getEmail())
                titleTextView.text = getString(R.string.sign_in)
                primaryButton.text = getString(R.string.sign_in)
                secondaryButton.text = getString(R.string.create_new_account)
            }
        }
        // The safe cast gives null under any other host, and then the Discord code step is
        // skipped.
        val bottomNavigationActivity = activity as? BottomNavigationActivity
        // The Discord code is cleared before the call, so a failed attempt is not retried when the
        // view is created again.
        bottomNavigationActivity?.pendingDiscordCode?.let { code ->
            lifecycleScope.launch {
                try {
                    bottomNavigationActivity.pendingDiscordCode = null
                    viewModel.signInDiscord(code)
                    // Discord sign-in dismisses the sheet, while the other paths pop the back
                    // stack.
                    navigateAfterDiscordLogin()
                } catch (e: Exception) {
                    Log.d("SignIn", e.toString())
                    context?.let { showErrorToast(it) }
                }
            }
        }

        return view
    }

    private fun restorePass() {
        findNavController().navigate(R.id.navigation_reset_password)
    }

    private fun launchPrimaryButtonHandler() {
        // Wraps the suspend handler so that it can run from a click listener.
        lifecycleScope.launch { primaryButtonHandler() }
    }

    private suspend fun primaryButtonHandler() {
        // The keyboard is hidden before the fields are read and the request is sent.
        hideKeyboard()
        val email = emailTextEdit.text.toString()
        val password = passwordTextEdit.text.toString()
        // Kotlin uses the first catch clause that matches, so the specific sign-in and sign-up
        // exceptions must stay above the general Exception clause or their messages would never
        // appear.
        try {
            viewModel.submit(email, password)
            navigateToNextScreen()
        } catch (e: SignInNotAuthenticatedException) {
            showToast(getString(R.string.wrong_credentials))
        } catch (e: SignUpIncorrectEmailException) {
            showToast(getString(R.string.invalid_email))
        } catch (e: SignUpEmailExistsException) {
            showToast(getString(R.string.email_already_exist))
        } catch (e: Exception) {
            showToast(getString(R.string.general_error_title))
        }
    }

    private fun navigateToNextScreen() {
        // After popping this screen, a pending order id on the host activity opens that order's
        // tab. The id is not cleared here.
        findNavController().popBackStack()
        (activity as? BottomNavigationActivity)?.let { activity ->
            activity.pendingOrderId?.let {
                activity.openOrderTab(it)
            }
        }
    }

    private fun navigateAfterDiscordLogin() {
        dismiss()
    }

    private fun showToast(text: String) {
        // With no context, because the fragment is detached, no toast is shown.
        context?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT)
                .apply {
                    // The toast is placed at the top of the screen with no offset.
                    setGravity(Gravity.TOP, 0, 0)
                    show()
                }
        }
    }
}
