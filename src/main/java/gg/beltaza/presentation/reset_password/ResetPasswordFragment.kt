/*
 * Collects an email address, asks the view model's repository to send a password-reset link, and
 * on success shows a full-screen dialog offering to open an email app. Tapping submit runs
 * resetPasswordHandler, which checks the input and then runs the request in a coroutine, showing
 * the progress indicator and loading state around it. The inflater from onCreateView is passed
 * along so the success dialog's layout can be inflated later.
 */
package gg.beltaza.presentation.reset_password

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import resetpassword.BaseFragment
import app.bottomnav.MultiActionClickListener
import gg.beltaza.R
import kotlinx.coroutines.launch
import app.databinding.ButtonPairBinding
import app.databinding.ProgressFormBinding
import view.setToolbarTitle
import view.hideKeyboard
import view.showErrorToast
import view.showToast
import view.showLoading
import view.hideLoading
import resetpassword.TouchListener

class ResetPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the click handlers read it, so they only work once the view has
     * been created.
     */
    private lateinit var binding: ProgressFormBinding

    private val viewModel: ResetPasswordViewModel by viewModels()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_reset_password, container, false)
        // The layout is inflated by resource id and then bound, so ProgressFormBinding must match
        // the views in fragment_reset_password.
        binding = ProgressFormBinding.bind(view)
        // Starts hidden and is shown only while a request is running.
        binding.resetPasswordProgressIndicator.visibility = View.GONE
        setToolbarTitle("")

        binding.submitButton.setOnClickListener {
            resetPasswordHandler(inflater)
        }

        binding.root.setOnTouchListener(TouchListener(this))

        return binding.root
    }

    private fun resetPasswordHandler(inflater: LayoutInflater) {
        hideKeyboard(null)

        // The text is not trimmed, so whitespace-only input passes the empty check and is sent
        // unchanged.
        val email = binding.inputField.text.toString()

        if (email.isEmpty()) {
            // The toast needs the fragment's context. If the fragment is
            // detached, no toast is shown.
            context?.showToast(R.string.fill_required_fields)
        } else {
            // The coroutine is cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                try {
                    binding.resetPasswordProgressIndicator.visibility = View.VISIBLE
                    showLoading()
                    viewModel.userRepository.sendResetPasswordLink(email)
                    // Loading is hidden before the dialog opens; the catch block undoes the same
                    // two UI changes.
                    hideLoading()
                    binding.resetPasswordProgressIndicator.visibility = View.GONE
                    showSuccessDialog(inflater)
                } catch (e: Exception) {
                    binding.resetPasswordProgressIndicator.visibility = View.GONE
                    hideLoading()
                    context?.showErrorToast()
                }
            }
        }
    }

    private fun showSuccessDialog(inflater: LayoutInflater) {
        // The fullscreen theme makes the success view cover the whole screen.
        val successDialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The parent is null because setContentView later gives the view its container.
        val successView = inflater.inflate(R.layout.fragment_restore_password_success, null, false)
        val buttonPairBinding = ButtonPairBinding.bind(successView)

        // Both buttons dismiss the dialog.
        buttonPairBinding.resetPasswordLater.setOnClickListener(
            MultiActionClickListener(this, ACTION_LATER, successDialog)
        )

        buttonPairBinding.resetPasswordOpenEmail.setOnClickListener {
            openEmailApp()
            successDialog.dismiss()
        }

        successDialog.setContentView(buttonPairBinding.root)
        successDialog.show()
    }

    private fun openEmailApp() {
        startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Selects MultiActionClickListener's branch that dismisses the dialog and goes back.
        private const val ACTION_LATER = 4
    }
}
