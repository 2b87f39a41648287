/*
 * Hosts every screen. It ties the toolbar and bottom bar to the navigation controller, turns
 * incoming links into navigation, and relays Google Pay, side menu and socket events. onCreate has
 * to run in order: the layout is set before the nav host is looked up, the top-level destinations
 * are fixed before the bars are tied to the controller, and the Google Pay launcher is made before
 * the activity starts. Several public fields carry values between this activity and the screens.
 */
package gg.beltaza.presentation.bottom_navigation

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.bottomnav.DeepLinkDataHolder
import app.bottomnav.DeepLinkPreferenceListener
import app.bottomnav.DeepLinkStringHolder
import app.bottomnav.GooglePayReadyListener
import app.bottomnav.GooglePayResultListener
import app.bottomnav.NavigateUpListenerAdapter
import app.bottomnav.MultiActionClickListener
import app.bottomnav.NavDestinationListener
import app.bottomnav.RemoteConfigCompleteListener
import app.bottomnav.SideMenuCashbackAboutListener
import app.bottomnav.SideMenuRegionPolicyListener
import app.bottomnav.SocketNotificationActionListener
import app.bottomnav.SocketNotificationViewModel
import app.network.WebSocketChannel
import bottomnav.BottomNavEntryPoint
import consent.ConsentManager
import cookie.CookieBarBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.sidesheet.SideSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import gg.beltaza.MobileNavigationDirections
import gg.beltaza.R
import gg.beltaza.model.deeplink.ScDeeplink
import gg.beltaza.model.order.OrderStatus
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.presentation.choose_options.OptionsMessageRunnable
import gg.beltaza.presentation.privacy_bottom_sheet.PrivacyBottomSheetFragment
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListArgs
import gg.beltaza.presentation.side_menu.SideMenuWebPage
import gg.beltaza.presentation.webview.ScWebviewParams
import kotlinx.coroutines.launch
import view.showErrorToast

/**
 * The app's only activity: a toolbar, the navigation host and the bottom bar with the catalog,
 * my orders and notifications tabs. The toolbar's menu action opens the side menu.
 */
class BottomNavigationActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    // Hilt entry point: fragments reach their component through this activity's.
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Resolved through the Hilt factory returned by defaultViewModelProviderFactory below, and
     * created on first access in onCreate.
     */
    val viewModel: BottomNavigationViewModel by viewModels()

    /**
     * Found in onCreate and null until then.
     */
    var toolbarTitle: TextView? = null

    /**
     * Run by the toolbar's search action. The screen on show sets what searching means there.
     */
    var searchActionListener: (() -> Unit)? = null

    /**
     * Set in onCreate; onSupportNavigateUp and displayBottomBar throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The order that the my orders tab shows when it opens next.
     */
    var pendingOrderId: String? = null

    /**
     * The Discord code that the sign-in sheet signs in with when it opens next.
     */
    var pendingDiscordCode: String? = null

    /**
     * Created in onCreate from the view model's repository and base URL, and disconnected in
     * onDestroy.
     */
    private lateinit var webSocketChannel: WebSocketChannel

    /**
     * True once Google Pay reports that it can pay on this device.
     */
    var googlePayReady = false

    /**
     * Made in onCreate because the launcher registers for an activity result, which is allowed
     * only before the activity is started.
     */
    lateinit var googlePayLauncher: GooglePayLauncher

    /**
     * Gets the result of the Google Pay payment in progress; the payment details screen sets it.
     */
    var googlePayResultHandler: ((GooglePayLauncher.Result) -> Unit)? = null

    /**
     * The app's preferences; links written under "deeplink" open their screen while this lives.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Set together with preferences by the injection in init, before onCreate reads it.
     */
    lateinit var consentManager: ConsentManager

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly, and the same instance
     * is needed to unregister in onDestroy.
     */
    private val deepLinkPreferenceListener = DeepLinkPreferenceListener(this)

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The listener fires inside super.onCreate, so injection happens before the body of onCreate
     * uses preferences or consentManager.
     */
    init {
        addOnContextAvailableListener {
            (generatedComponent() as BottomNavEntryPoint).injectBottomNavigationActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Without this override, viewModels() would use the plain factory, which cannot call
     * BottomNavigationViewModel's constructor with its four dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarTitle = findViewById(R.id.toolbar_title)

        val navController = findNavController()
        // These three tabs show no Up arrow. When navigateUp finds nothing to go up to, the
        // fallback hands over to AppCompatActivity's own onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_catalog, R.id.navigation_my_orders, R.id.navigation_notifications
        ).setFallbackOnNavigateUpListener(NavigateUpListenerAdapter { super.onSupportNavigateUp() }).build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        findViewById<BottomNavigationView>(R.id.nav_view).setupWithNavController(navController)
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        googlePayLauncher = GooglePayLauncher(
            this,
            GooglePayLauncher.Config(GooglePayEnvironment.Production, "US", getString(R.string.app_name)),
            GooglePayReadyListener(this),
            GooglePayResultListener(this)
        )

        // Runs in lifecycleScope, so the reload is cancelled if the activity is destroyed first.
        lifecycleScope.launch { viewModel.reloadUser() }
        // Because the listener is tied to this activity, the Tasks API removes it when the
        // activity stops, so a late fetch does not call into a stopped screen.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigCompleteListener(this, 0))
        // Runs only on a fresh start. After a configuration change or restore, the fragment
        // manager brings back an open privacy sheet itself, and the launch link was already
        // handled, so neither happens twice.
        if (savedInstanceState == null) {
            if (!consentManager.isConsentGranted()) {
                PrivacyBottomSheetFragment().show(supportFragmentManager, "privacy")
            }
            intent.data?.let { handleDeeplink(it) }
        }
        preferences.registerOnSharedPreferenceChangeListener(deepLinkPreferenceListener)

        // Live order events of the signed-in user show as a bar at the top of the window.
        webSocketChannel = WebSocketChannel(viewModel.userRepository, viewModel.baseUrl)
        // observe(this) delivers changes only while the activity is at least started, and passes
        // each user value to the channel.
        viewModel.userRepository.userData().observe(this) { webSocketChannel.follow(it) }
        webSocketChannel.orderStatusChanges.observe(this) {
            // Maps the raw code to an OrderStatus entry with that code. For a code no entry has,
            // say 42, the message shows 42 itself instead of a title.
            val status = OrderStatus.entries.firstOrNull { status -> status.code == it.newStatusRawValue }
            // Status bars use the order id both as their text and as the order to open.
            showSocketNotification(SocketNotificationViewModel(
                getString(R.string.socket_order_status, status?.let { getString(statusTitle(it)) } ?: it.newStatusRawValue.toString()),
                it.orderId, it.orderId, R.drawable.ic_my_orders
            ))
        }
        webSocketChannel.newMessages.observe(this) {
            showSocketNotification(SocketNotificationViewModel(
                getString(R.string.socket_new_message), it.text, it.orderId, R.drawable.ic_notifications
            ))
        }
    }

    /**
     * Links that arrive while the activity is already running come here; unlike in onCreate, there
     * is no fresh-start check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { handleDeeplink(it) }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that no preference change reaches a destroyed
        // activity; the socket is closed for the same reason.
        preferences.unregisterOnSharedPreferenceChangeListener(deepLinkPreferenceListener)
        webSocketChannel.disconnect()
        super.onDestroy()
    }

    /**
     * Works only after setContentView has added the nav host; before that the lookup returns null
     * and the cast throws.
     */
    fun findNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onSupportNavigateUp(): Boolean = findNavController().navigateUp(appBarConfiguration)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Search and side menu count as handled even when no search listener is set; any other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> searchActionListener?.invoke()
            R.id.action_side_menu -> openSideMenu()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun setOnSearchListener(listener: () -> Unit) {
        searchActionListener = listener
    }

    /**
     * The bottom bar shows on the tab screens only.
     */
    fun displayBottomBar(destinationId: Int) {
        findViewById<View>(R.id.nav_view).visibility =
            if (destinationId in appBarConfiguration.topLevelDestinations) View.VISIBLE else View.GONE
    }

    private fun openSideMenu() {
        // A new dialog is built each time, so the login row's text is worked out afresh from the
        // current user.
        val sideSheetDialog = SideSheetDialog(this)
        sideSheetDialog.setContentView(R.layout.side_menu)
        val login = sideSheetDialog.findViewById<TextView>(R.id.side_menu_login)!!
        if (viewModel.getCurrentUser() != null) login.setText(R.string.side_menu_logout)
        // The same listener classes serve two rows each, told apart by the integer argument. The
        // !! calls require every one of these ids to exist in side_menu.
        login.setOnClickListener(SideSheetClickListener(sideSheetDialog, this, 1))
        sideSheetDialog.findViewById<View>(R.id.side_menu_settings)!!.setOnClickListener(SideSheetClickListener(sideSheetDialog, this, 0))
        sideSheetDialog.findViewById<View>(R.id.side_menu_region)!!.setOnClickListener(SideMenuRegionPolicyListener(sideSheetDialog, this, 0))
        sideSheetDialog.findViewById<View>(R.id.side_menu_cashback)!!.setOnClickListener(SideMenuCashbackAboutListener(sideSheetDialog, this, 0))
        sideSheetDialog.findViewById<View>(R.id.side_menu_contact_us)!!.setOnClickListener(MultiActionClickListener(sideSheetDialog, 0, this))
        sideSheetDialog.findViewById<View>(R.id.side_menu_about_us)!!.setOnClickListener(SideMenuCashbackAboutListener(sideSheetDialog, this, 1))
        sideSheetDialog.findViewById<View>(R.id.side_menu_privacy_policy)!!.setOnClickListener(SideMenuRegionPolicyListener(sideSheetDialog, this, 1))
        sideSheetDialog.show()
    }

    /**
     * Opens the side menu's page of the shop's site in the general web view.
     */
    fun openSideMenuWebPage(page: SideMenuWebPage) {
        // The address is the base URL, a slash and the page's path, and the page's title string
        // becomes the screen title.
        findNavController().navigate(
            MobileNavigationDirections.actionNavigationToGeneralWebView(
                ScWebviewParams("${viewModel.baseUrl}/${page.path}", getString(page.titleId))
            )
        )
    }

    /**
     * Opens the screen of a link of the shop: beltaza://<kind>?<parameters>, the kind one of
     * ScDeeplink's names in any case, e.g. beltaza://game?id=1, beltaza://product?id=101,
     * beltaza://order?id=<order id>, beltaza://discordcode?code=<code>. Other links do nothing.
     */
    fun handleDeeplink(uri: Uri) {
        // The host alone picks the kind, ignoring case, so a host of PRODUCT matches Product. An
        // unknown host returns before anything is published.
        val deeplink = ScDeeplink.entries.firstOrNull { it.name.equals(uri.host, ignoreCase = true) } ?: return
        DeepLinkStringHolder.deepLinkString.value = uri.toString()
        // The extras are set on the entry before deepLinkData publishes it, so a reader sees this
        // link's parameters. They live on the shared enum entry, so the next link of the same kind
        // replaces them. A parameter with no value maps to an empty string, and one given twice,
        // as in id=1&id=2, keeps only the first value, 1.
        deeplink.extras = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        DeepLinkDataHolder.deepLinkData.value = deeplink
        // Empty when the link has no id; each branch below handles that in its own way.
        val id = deeplink.extras["id"].orEmpty()
        when (deeplink) {
            ScDeeplink.Game -> lifecycleScope.launch {
                try {
                    // toInt throws on an empty or non-numeric id. The catch below turns that, like
                    // a failed lookup, into a log line with no navigation.
                    val game = viewModel.gameById(id.toInt())
                    findNavController().navigate(R.id.navigation_product_list, bundleOf("args" to ProductListArgs(game, null)))
                } catch (e: Exception) {
                    Log.d("BottomNavigationActivity", e.toString())
                }
            }
            // A bad id such as product?id=abc yields null, and nothing happens.
            ScDeeplink.Product -> id.toIntOrNull()?.let {
                findNavController().navigate(R.id.navigation_product_details, bundleOf("args" to ProductDetailsArgs(it, null, null, null, null)))
            }
            ScDeeplink.Account -> findNavController().navigate(MobileNavigationDirections.actionNavigationSettings())
            // An absent id still opens the tab, with pendingOrderId set to an empty string.
            ScDeeplink.Order -> openOrderTab(id)
            ScDeeplink.Notifications -> findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications
            ScDeeplink.Support -> openSideMenuWebPage(SideMenuWebPage.ContactUs)
            ScDeeplink.AboutCashback -> openSideMenuWebPage(SideMenuWebPage.Cashback)
            ScDeeplink.SignIn, ScDeeplink.Register -> navigateToSignIn()
            ScDeeplink.DiscordCode -> {
                // Null when the link has no code parameter at all.
                pendingDiscordCode = deeplink.extras["code"]
                // The sheet left open by the Discord button gives way to one that signs in.
                findNavController().popBackStack(R.id.navigation_signin, true)
                navigateToSignIn()
            }
        }
    }

    /**
     * A VIEW intent on the store page of this app.
     */
    fun openAppOnPlayStore() {
        // packageName points the store page at the installed app's own id.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }

    /**
     * Switches to the my orders tab, which shows this order.
     */
    fun openOrderTab(orderId: String) {
        // Set before the tab switch, so the tab can read it as it opens.
        pendingOrderId = orderId
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my_orders
    }

    /**
     * The side menu's login row while a user is signed in: logs out.
     */
    suspend fun handleLoginButton() {
        try {
            // A failed logout shows the error toast; a successful one shows nothing here.
            viewModel.userRepository.logout()
        } catch (e: Exception) {
            showErrorToast()
        }
    }

    fun onGooglePayReady(isReady: Boolean) {
        // googlePayReady stays false until this is called with true, and it can turn false again
        // later.
        googlePayReady = isReady
    }

    fun onGooglePayResult(result: GooglePayLauncher.Result) {
        // A result that arrives while no handler is set is dropped.
        googlePayResultHandler?.invoke(result)
    }

    /**
     * The message the choose options page posts: the options chosen, which lead to payment
     * details. Without a message, or off that screen, nothing happens.
     */
    fun scriptResult(message: String?) {
        // The nav host's primaryNavigationFragment is the fragment of the current destination. On
        // any other screen the safe cast yields null and the method returns.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? ChooseOptionsFragment ?: return
        message?.let { OptionsMessageRunnable(fragment, it).run() }
    }

    fun navigateToSignIn() {
        findNavController().navigate(R.id.navigation_signin)
    }

    private fun showSocketNotification(socketNotificationViewModel: SocketNotificationViewModel) {
        val config = CookieBarBuilder.Config()
        config.layoutRes = R.layout.layout_cookie
        config.actionListener = SocketNotificationActionListener(this, socketNotificationViewModel)
        // The bar stays up for five seconds, 5000 ms.
        config.durationMillis = 5000
        CookieBarBuilder(this, config).show()
    }

    /**
     * The when covers all seven entries, so adding an OrderStatus entry breaks compilation until
     * it gets a title here.
     */
    private fun statusTitle(status: OrderStatus): Int = when (status) {
        OrderStatus.paid -> R.string.order_status_paid
        OrderStatus.inProgress -> R.string.order_status_in_progress
        OrderStatus.done -> R.string.order_status_done
        OrderStatus.cancelled -> R.string.order_status_cancelled
        OrderStatus.check -> R.string.order_status_check
        OrderStatus.searchingPro -> R.string.order_status_searching_pro
        OrderStatus.inWarranty -> R.string.order_status_in_warranty
    }

    companion object {
        /**
         * Fills a socket notification's bar; tapping its text opens the order.
         */
        @JvmStatic
        @JvmName("bindToastView")
        internal fun bindToastView(view: View, activity: BottomNavigationActivity, socketNotificationViewModel: SocketNotificationViewModel) {
            view.findViewById<TextView>(R.id.tv_title).text = socketNotificationViewModel.title
            view.findViewById<TextView>(R.id.tv_message).text = socketNotificationViewModel.text
            view.findViewById<ImageView>(R.id.iv_icon).setImageResource(socketNotificationViewModel.statusIconId)
            // The whole content area of the bar, not just its title, is the tap target.
            view.findViewById<View>(R.id.cookie_content).setOnClickListener(MultiActionClickListener(activity, socketNotificationViewModel))
        }
    }
}
