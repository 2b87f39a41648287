/*
 * A screen where the user types a new password twice. On save it checks the input, then calls the
 * view model in the fragment's lifecycle scope while showing both the local progress indicator and
 * the shared loading state. On success it pops itself and switches the bottom navigation to the
 * orders tab, handing the order id to the host activity. Any failure hides both indicators and
 * shows an error toast.
 */
package gg.beltaza.presentation.create_password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import createpassword.BaseFragment
import nav.createpassword.CreatePasswordFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SavePasswordBinding
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import kotlinx.coroutines.launch
import view.hideKeyboard
import view.hideLoading
import view.setToolbarTitle
import view.showErrorToast
import view.showLoading
import view.showToast

@AndroidEntryPoint
class CreatePasswordFragment : BaseFragment() {
    val viewModel by viewModels<CreatePasswordViewModel>()
    private val navArgs by navArgs<CreatePasswordFragmentArgs>()
    /**
     * Set in onCreateView. Every `!!` below assumes the view has been created.
     */
    private var binding: SavePasswordBinding? = null
    private fun createPasswordHandler() {
        hideKeyboard(null)
        val password = binding!!.passwordInput.text.toString()
        val repeatedPassword = binding!!.repeatedPasswordInput.text.toString()
        // Emptiness is checked before matching. So "abc" with an empty repeat shows the
        // fill-fields toast, not the mismatch toast.
        if (password.isEmpty() || repeatedPassword.isEmpty()) {
            context?.showToast(R.string.fill_required_fields)
            return
        } else if (password != repeatedPassword) {
            context?.showToast(R.string.passwords_dont_match)
            return
        }
        // Runs in the fragment's lifecycle scope, so the coroutine is cancelled if the fragment is
        // destroyed mid-request.
        lifecycleScope.launch {
            try {
                binding!!.savePasswordProgressIndicator.visibility = View.VISIBLE
                showLoading()
                // If this throws, the lines after it are skipped and the catch block resets both
                // indicators instead.
                viewModel.createPassword(password, navArgs.input)
                hideLoading()
                binding!!.savePasswordProgressIndicator.visibility = View.GONE
                navigateToMyOrders(this@CreatePasswordFragment)
            } catch (e: Exception) {
                println(e.toString())
                binding!!.savePasswordProgressIndicator.visibility = View.GONE
                hideLoading()
                context?.showErrorToast()
            }
        }
    }

    /**
     * The back stack is popped before the tab switch, so this screen is gone when the orders tab
     * is shown.
     */
    private fun navigateToMyOrders(fragment: CreatePasswordFragment) {
        fragment.findNavController().popBackStack()
        fragment.activity?.let { act ->
            val navView: BottomNavigationView = act.findViewById(R.id.nav_view)
            (act as? BottomNavigationActivity)?.let { activity ->
                activity.pendingOrderId = fragment.navArgs.input.orderId
            }
            // pendingOrderId is assigned before this selection, so it is already set when the tab
            // changes.
            navView.selectedItemId = R.id.navigation_my_orders
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated, then wrapped in the binding.
        binding = SavePasswordBinding.bind(
            inflater.inflate(
                R.layout.fragment_create_password, container, false
            )
        )
        setToolbarTitle("")
        requireActivity().onBackPressedDispatcher.addCallback(this, false) { }
        // The indicator starts hidden and is shown only while a save is running.
        binding!!.savePasswordProgressIndicator.visibility = View.GONE
        binding!!.saveButton.setOnClickListener {
            createPasswordHandler()
        }
        // Touching the container hides the keyboard. Returning false leaves the touch unconsumed,
        // so other handling still receives it.
        binding!!.progressContainer.setOnTouchListener { _, _ ->
            hideKeyboard(null)
            false
        }
        return binding!!.root
    }
}
