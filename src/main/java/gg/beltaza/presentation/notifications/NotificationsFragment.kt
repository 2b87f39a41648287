/*
 * Shows the current user's notifications as a paged list, behind an optional create-password panel
 * and then the notification permission. onCreateView wires the buttons and the adapter, then
 * either shows the password panel or runs checkNotificationPermission. A saved password leads to
 * the same check. With the permission granted, checkEmptyState watches the current user's id, and
 * for a user with notifications it feeds paging data to the adapter. Otherwise the empty panel or
 * the turn-on panel is shown, and permissionRequested decides whether the turn-on button asks
 * again or opens the app settings.
 */
package gg.beltaza.presentation.notifications

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductListBinding
import app.databinding.SavePasswordBinding
import gg.beltaza.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notifications.ActionNavigationNotificationsToOrderDetails
import notifications.ActionNavigationNotificationsToOrderForm
import notifications.BaseNotificationsFragment
import app.ui.gamelist.NotificationAdapter
import view.hideKeyboard
import view.hideLoading
import view.setToolbarTitle
import view.showErrorToast
import view.showLoading
import view.showToast

@AndroidEntryPoint
class NotificationsFragment: BaseNotificationsFragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so every method below may only run
     * while this view exists.
     */
    private var binding: ProductListBinding ?= null
    private val viewModel: NotificationsViewModel by viewModels()
    private lateinit var adapter: NotificationAdapter
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Becomes true only in the permission launcher's callback, once the system dialog has
     * returned.
     */
    private var permissionRequested = false
    /**
     * Holds the running paging collector so checkEmptyState can cancel it before it starts
     * another.
     */
    private var pagingJob: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setToolbarTitle(title =  getString(R.string.title_notifications))
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        binding = ProductListBinding.bind(view)
        // The launcher is registered here, before the fragment starts, as
        // registerForActivityResult requires. The callback ignores the granted flag and reruns the
        // check, which reads the permission itself.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionRequested = true
            checkNotificationPermission()
        }
        binding!!.notificationsCreateOrder.setOnClickListener {
            findNavController().navigate(
                ActionNavigationNotificationsToOrderForm()
            )
        }

        // Tapping a notification navigates to the order details for that item's orderId.
        adapter = NotificationAdapter {
            val action = ActionNavigationNotificationsToOrderDetails(orderId = it.orderId)
            findNavController().navigate(action)
        }
        binding!!.notificationsRecyclerView.adapter = adapter

        // With an account waiting for its password (a guest purchase), the create-password panel is
        // shown first, and the permission check waits until a password is saved. Otherwise the
        // check runs at once.
        if (viewModel.userRepository.createPasswordInput != null)  {
            binding!!.notificationsCreatePassword.root.visibility = View.VISIBLE
            binding!!.notificationsCreatePassword.savePasswordProgressIndicator.visibility = View.GONE
            binding!!.notificationsCreatePassword.createPasswordSubtitle.visibility = View.VISIBLE
            binding!!.notificationsCreatePassword.saveButton.setOnClickListener {
                handleCreatePassword(binding!!.notificationsCreatePassword)
            }

            // Consume touches so they don't reach the views underneath
            binding!!.notificationsCreatePassword.progressContainer.setOnTouchListener { v, _ -> true }
        } else {
            checkNotificationPermission()
        }
        return view
    }


    /**
     * Validation stops at the first failing rule: empty fields come first, then the mismatch. For
     * example, "abc" and "abd" show the mismatch toast, and no request is made.
     */
    private fun handleCreatePassword(createPasswordBinding: SavePasswordBinding) {
        hideKeyboard()
        val password = createPasswordBinding.passwordInput.text.toString()
        val passwordRepeated = createPasswordBinding.repeatedPasswordInput.text.toString()

        if (password.isEmpty() || passwordRepeated.isEmpty()) {
            context?.showToast(R.string.fill_required_fields)
        } else if (password != passwordRepeated) {
            context?.showToast(R.string.passwords_dont_match)
        } else {
            // On success, the progress indicator and the panel are hidden before the permission
            // check runs. On any exception, the panel stays visible with its fields, so the user
            // can try again.
            lifecycleScope.launch {
                try {
                    createPasswordBinding.savePasswordProgressIndicator.visibility = View.VISIBLE
                    showLoading()
                    viewModel.createPassword(password)
                    hideLoading()
                    createPasswordBinding.savePasswordProgressIndicator.visibility = View.GONE
                    createPasswordBinding.root.visibility = View.GONE
                    checkNotificationPermission()
                } catch (e: Exception) {
                    Log.d("NotificationsFragment", e.toString())
                    createPasswordBinding.savePasswordProgressIndicator.visibility = View.GONE
                    hideLoading()
                    context?.showErrorToast()
                }
            }
        }
    }

    /**
     * Leaves only the empty-state container visible by hiding the list and the turn-on panel.
     */
    private fun showEmptyState() {
        binding!!.notificationsEmptyStateContainer.visibility = View.VISIBLE
        binding!!.notificationsRecyclerView.visibility = View.GONE
        binding!!.notificationsTurnOnStateContainer.visibility = View.GONE

    }


    private fun checkEmptyState() {
        // The user LiveData is mapped to its id and repeats are dropped, so the list restarts only
        // when the id changes, not on every update to the same user.
        viewModel.userRepository.currentUserLiveData().map { currentUser -> currentUser?.id}
            .distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it != null) {
                // One collector at a time, in the view's scope: a later check or user replaces the
                // one before, and the view's end stops it.
                pagingJob?.cancel()
                pagingJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Decides between the list and the empty panel once, when each collector
                    // starts.
                    if (viewModel.hasNotifications()) {
                        binding!!.notificationsEmptyStateContainer.visibility = View.GONE
                        binding!!.notificationsTurnOnStateContainer.visibility = View.GONE
                        binding!!.notificationsRecyclerView.visibility = View.VISIBLE
                        // collectLatest hands each new PagingData to submitData and abandons an
                        // unfinished submission when a newer one arrives.
                        viewModel.pagingDataFlow.collectLatest {
                            adapter.submitData(it)
                        }
                    } else  {
                        showEmptyState()
                    }

                }

            } else {
                // A null id, meaning no current user, also shows the empty panel.
                showEmptyState()
            }
        }
    }


    private fun checkNotificationPermission() {
        // Nothing happens when the fragment has no context.
        context?.let {
            when {
                // Only a granted permission loads the list. The rationale branch and the default
                // branch both show the turn-on panel.
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    checkEmptyState()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    showTurnOnState()
                }
                else -> {
                    showTurnOnState()
                }
            }
        }

    }

    /**
     * Hides the list and the empty panel, and sets the turn-on button's action each time this
     * runs.
     */
    private fun showTurnOnState() {
        binding!!.notificationsEmptyStateContainer.visibility = View.GONE
        binding!!.notificationsTurnOnStateContainer.visibility = View.VISIBLE
        binding!!.notificationsRecyclerView.visibility = View.GONE
        binding!!.notificationsTurnOnNotify.setOnClickListener {
            // Once the system dialog was shown, only the app settings can grant the permission
            if (permissionRequested) {
                // Opens the system notification settings for this app's package. If the context is
                // gone, the click returns without starting anything.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    val context = context ?: return@setOnClickListener
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                startActivity(intent)
            } else {
                // Before the dialog has returned, a tap requests the permission through the system
                // dialog. Its result comes back through the launcher callback into
                // checkNotificationPermission.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


}
