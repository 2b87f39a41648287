/*
 * Shows a form for changing the password, checks the three fields locally, and only then calls the
 * view model's repository inside a coroutine. onCreateView builds the binding and wires the submit
 * button and the container's touch handler. onSubmitClick shows a toast for the first failed
 * check, or runs the change with the progress indicator shown, then navigates up on success or
 * shows an error toast on any exception. The binding is dereferenced with !!, so onCreateView must
 * run before any click.
 */
package gg.beltaza.presentation.change_password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ChangePasswordBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import gg.beltaza.R
import kotlinx.coroutines.launch
import view.hideKeyboard
import view.hideLoading
import view.setToolbarTitle
import view.showErrorToast
import view.showLoading
import view.showToast

class ChangePasswordFragment: BaseFragment() {

    private var binding: ChangePasswordBinding? = null
    private val viewModel: ChangePasswordViewModel by viewModels()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        setToolbarTitle("")

        binding = ChangePasswordBinding.inflate(inflater, container, false)
        val view = binding!!.root
        binding!!.changePasswordProgressIndicator.visibility = View.GONE

        binding!!.changePassword.setOnClickListener({ onSubmitClick() })
        // Returning false leaves the touch unconsumed, so child views still get it after the
        // keyboard is hidden.
        binding!!.changePasswordContainerView.setOnTouchListener { _, mEvent ->
            hideKeyboard(this, mEvent)
            false
        }
        // The delete button stays hidden and its listener does nothing on this screen.
        binding!!.deleteAccount.visibility = View.GONE
        binding!!.deleteAccount.setOnClickListener { }
        return view
    }

    private fun onSubmitClick() {
        hideKeyboard(this, null)
        val oldPassword = binding!!.oldPassword.text.toString()
        val newPassword = binding!!.newPassword.text.toString()
        val repeatedPassword = binding!!.repeatNewPassword.text.toString()
        // Only the first failing check shows a toast; an empty repeat field with equal old and new
        // passwords shows the required-fields message.
        if (oldPassword.isEmpty() || newPassword.isEmpty() || repeatedPassword.isEmpty()) {
            context?.let {
                // The cast throws if the context is not a FragmentContextWrapper.
                showToast(it as FragmentContextWrapper, R.string.fill_required_fields)
            }
        } else if (oldPassword == newPassword) {
            context?.let {
                showToast(it as FragmentContextWrapper, R.string.new_password_equals_current)
            }
        } else if (newPassword != repeatedPassword) {
            context?.let {
                showToast(it as FragmentContextWrapper, R.string.passwords_dont_match)
            }
        } else {
            lifecycleScope.launch {
                try {
                    binding!!.changePasswordProgressIndicator.visibility = View.VISIBLE
                    showLoading()
                    // Any exception thrown here skips navigation and goes to the catch block.
                    viewModel.userRepository.changePassword(oldPassword, newPassword)
                    hideLoading()

                    binding!!.changePasswordProgressIndicator.visibility = View.GONE
                    findNavController().navigateUp()
                } catch (exception: Exception) {
                    binding!!.changePasswordProgressIndicator.visibility = View.GONE
                    hideLoading()

                    context?.let { showErrorToast(it) }
                }
            }
        }
    }
}
