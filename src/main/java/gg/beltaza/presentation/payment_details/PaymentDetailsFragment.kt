/*
 * Shows the payment summary screen for one of three flows, picked by whichever navigation argument
 * is non-null: a product purchase (params), a tip (tips) or an unpaid order (unpaidOrder). On
 * first view creation one coroutine fills the option rows, image, title, promocode and email
 * views, then loads the payment systems and picks a default one. updateTotals turns basePrice, the
 * view model's applied promocode and its selected payment system into the fee and total texts, and
 * stores the result in totalPrice. The proceedDidTap overloads create the order, tip or
 * unpaid-order payment and navigate to checkout. The obtainStripeClientSecret methods instead read
 * a client_secret from the payment URL and keep the order in pendingCheckout.
 */
package gg.beltaza.presentation.payment_details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PaymentDetailsOptionItemBinding
import app.databinding.ProductDetailsBinding
import gg.beltaza.R
import gg.beltaza.model.order.PaymentOptionsData
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import gg.beltaza.model.user.Region
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.checkout.CheckoutInput
import gg.beltaza.presentation.checkout.CheckoutViewModel
import kotlinx.coroutines.launch
import app.payment.PaymentSystem
import paymentdetails.ActionNavigationPaymentDetailsToCheckout
import paymentdetails.BaseFragment
import paymentdetails.EmailTextWatcher
import paymentdetails.PaymentDetailsFocusListener
import paymentdetails.PaymentDetailsFragmentArgs
import paymentdetails.PaymentMethodPickerClickListener
import unnamed.PaymentDetailsParams
import view.KeyboardVisibilityListener
import view.hideKeyboard
import view.hideProgress
import view.setToolbarTitle
import view.showErrorToast
import view.showKeyboard
import view.showProgress
import view.showToast

/**
 * Most state lives in fields rather than locals, because click listeners and helper objects built
 * with this fragment call back into its public methods after onCreateView has returned.
 */
@AndroidEntryPoint
class PaymentDetailsFragment : BaseFragment() {

    /**
     * Kept so that addQuantityRow and addDetailRows can inflate rows without an inflater argument.
     * It is set in onCreateView before the coroutine that calls them is launched.
     */
    lateinit var inflater: LayoutInflater
    /**
     * Once set, onCreateView returns this same root instead of inflating again, so rows, listeners
     * and the keyboard observer are added only on the first creation for this fragment instance.
     */
    var binding: ProductDetailsBinding? = null

    val navArgs: PaymentDetailsFragmentArgs by navArgs()
    val paymentViewModel: PaymentDetailsViewModel by viewModels()
    val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * Filled only by the obtainStripeClientSecret* methods. It pairs the order response with an
     * email string: the second value from createOrder, or the view model's savedEmail for tips and
     * unpaid orders.
     */
    var pendingCheckout: Pair<BuyProductResponse, String>? = null
    /**
     * The payment systems offered by the method picker. It is set after loading, with system 9
     * left out.
     */
    var pickerPaymentSystems: List<PaymentSystem>? = null

    /**
     * basePrice is the order price before any discount or fee. totalPrice is the last total that
     * updateTotals computed, and it is what proceedDidTap(params) reports and passes to checkout.
     */
    var basePrice = 0.0
    var totalPrice = 0.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setToolbarTitle(getString(R.string.payment_details))
        this.inflater = inflater
        // Skips all setup when the fragment's view is recreated, so the existing rows are not
        // added a second time.
        if (binding != null) {
            return binding!!.root
        }
        binding = ProductDetailsBinding.inflate(inflater, container, false)
        binding!!.paymentDetailsScrollViewContent.setOnClickListener(PaymentDetailsButtonListener(this, 1))
        // Starts hidden; updateGooglePayVisibility decides later, after the payment systems have
        // loaded.
        binding!!.paymentDetailsGooglePay.root.visibility = View.GONE
        // Each flow block runs only when its argument is non-null. The shared setup after them
        // runs in every case, and it needs binding to be set already.
        lifecycleScope.launch {
            // Product flow
            navArgs.params?.let { args ->
                val opt = paymentViewModel.parsePaymentOptions(args.paymentOptions) ?: return@let
                // Both fields start at the options' total. updateTotals later recomputes
                // totalPrice from basePrice, so basePrice must be set before it runs.
                totalPrice = opt.totalPrice
                basePrice = opt.totalPrice

                // 1) Option rows
                opt.humanReadableOrderDetails?.let { details ->
                    addDetailRows(details)
                }

                // 2) Quantity row
                addQuantityRow(opt.orderData.runs)

                // 3) Image and title
                binding!!.apply {
                    paymentDetailsProductImage.load(args.product.itemImageUrl)
                    paymentDetailsProductTitle.text = args.product.title
                }

                // 4) Totals and fee
                updateTotals()

                // 5) Promocode-visibility toggle
                val regionsWithPromocode = args.product.promocodeRegions.mapNotNull { pr ->
                    Region.values().find { it.code == pr.id }
                }
                // True only when the current region is one of the product's promocode regions.
                // Region ids that match no Region value are dropped by mapNotNull.
                val promocodeRegionMatches =
                    regionsWithPromocode.toSet().contains(paymentViewModel.regionController.currentRegion())
                // With no saved email this counts as zero cashback. With a saved email it needs a
                // loaded user whose balance is exactly 0.0; a null user gives false.
                val cashbackIsZero = if (paymentViewModel.hasSavedEmail()) {
                    val user = paymentViewModel.userRepository.user.value
                    (user?.cashbackBalanceInUsd == 0.0)
                } else {
                    true
                }

                // The promocode link is offered only when both conditions hold; otherwise the
                // whole promocode container is hidden.
                if (promocodeRegionMatches && cashbackIsZero) {
                    binding!!.paymentDetailsHavePromocode.text = getString(R.string.have_promocode)
                    binding!!.paymentDetailsHavePromocode.setOnClickListener(
                        PaymentDetailsClickListener(this@PaymentDetailsFragment, 0)
                    )
                } else {
                    binding!!.paymentDetailsPromocodeContainer.visibility = View.GONE
                }

                // 6) Initially hide the promocode input and the promocode summary
                binding!!.paymentDetailsEnterPromocodeContainer.visibility = View.GONE
                binding!!.paymentDetailsPromocodeBottomContainer.visibility = View.GONE

                // 7) Email input visibility
                binding!!.paymentDetailsEmail.visibility = if (paymentViewModel.hasSavedEmail()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The listeners receive this fragment; the focus listener is passed 0, which is a
                // value given to its constructor.
                binding!!.paymentDetailsEmail.onFocusChangeListener =
                    PaymentDetailsFocusListener(this@PaymentDetailsFragment, 0)
                binding!!.paymentDetailsEmail.addTextChangedListener(EmailTextWatcher(this@PaymentDetailsFragment))

                // Hides the action buttons while the keyboard is shown
                val listener = { isKeyboardVisible: Boolean ->
                    binding!!.paymentDetailsButtonsContainer.visibility =
                        if (isKeyboardVisible) View.GONE else View.VISIBLE
                }
                val root = binding!!.root
                val keyboardListener = KeyboardVisibilityListener(root, listener)
                // Layout changes of the root are reported to the keyboard listener. The lambda
                // above uses them to hide the action buttons while the keyboard is visible.
                root.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
            }

            // Tips flow
            navArgs.tips?.let { tips ->
                setToolbarTitle("Tips for order ${tips.orderId}")
                binding!!.apply {
                    paymentDetailsCardContainer.visibility = View.GONE
                    // The tip total is formatted directly. updateTotals is never called for tips,
                    // so basePrice and totalPrice stay 0.0 in this flow.
                    paymentDetailsTotalValue.text = paymentViewModel.currencyFormat.format(tips.totalPrice)
                    val selected = paymentViewModel.selectedPaymentSystem
                    // No system has been chosen yet by this coroutine at this point, so the fee is
                    // 0.0 unless the view model already holds a selection. When it does, the fee
                    // is computed on an amount of 0.0.
                    val rate = if (selected == null) {
                        0.0
                    } else {
                        paymentViewModel.paymentRepository.calculateFee(selected, 0.0)
                    }
                    paymentDetailsFeeValue.text = paymentViewModel.currencyFormat.format(rate)
                    paymentDetailsPromocodeContainer.visibility = View.GONE
                    paymentDetailsPromocodeBottomContainer.visibility = View.GONE
                }
            }

            // Unpaid-order flow
            navArgs.unpaidOrder?.let { unpaid ->
                setToolbarTitle("Pay order ${unpaid.orderId}")
                val paymentOptions = unpaid.options

                // Currency of the order's region
                val region = Region.values().find { it.code == paymentOptions.orderData.regionId }
                // The currency is switched to the order's region before any amount in this flow is
                // formatted. An unknown region id leaves the formatter unchanged.
                region?.let { paymentViewModel.currencyFormat.currency = it.currency }

                totalPrice = paymentOptions.totalPrice
                binding!!.paymentDetailsTotalValue.text = paymentViewModel.currencyFormat.format(totalPrice)
                basePrice = totalPrice

                // 1) Option rows
                paymentOptions.humanReadableOrderDetails?.let { d ->
                    addDetailRows(d)
                }

                // 2) Quantity row
                addQuantityRow(paymentOptions.orderData.runs)

                // 3) Image load
                unpaid.productImage?.let { picture ->
                    binding!!.paymentDetailsProductImage.load(
                        paymentViewModel.api.resolveUrl(picture)
                    )
                }

                // 4) Show title, disable payment method choice
                binding!!.paymentDetailsProductTitle.text = unpaid.title
                // Removing the drawables and disabling the view keeps the unpaid order on its own
                // payment system, so the picker cannot be opened.
                binding!!.paymentDetailsChooseMethod.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding!!.paymentDetailsChooseMethod.isEnabled = false
                // Shows the base price for now; updateTotals near the end of the coroutine
                // overwrites it with the fee included.
                binding!!.paymentDetailsTotalValue.text = paymentViewModel.currencyFormat.format(basePrice)

                // 5) Always hide the promocode views for unpaid orders
                binding!!.paymentDetailsPromocodeContainer.visibility = View.GONE
                binding!!.paymentDetailsPromocodeBottomContainer.visibility = View.GONE
            }

            // Hide contact info if email saved
            binding!!.paymentDetailsContactInfoContainer.visibility = if (paymentViewModel.hasSavedEmail()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding!!.paymentDetailsPaymentMethodTitle.text = getString(R.string.payment_method)
            binding!!.paymentDetailsPaymentFeeTitle.text = getString(R.string.payment_fee)
            binding!!.paymentDetailsTotalTitle.text = getString(R.string.total_amount)
            // The same listener class is used for the content area (1), this button (0) and Google
            // Pay (2); the number is passed to its constructor.
            binding!!.paymentDetailsProceedPayment.setOnClickListener(
                PaymentDetailsButtonListener(this@PaymentDetailsFragment, 0)
            )

            binding!!.paymentDetailsChooseMethod.setOnClickListener(
                PaymentMethodPickerClickListener(this@PaymentDetailsFragment, inflater)
            )

            // Any failure while loading or selecting payment systems, including first() on an
            // empty picker list, skips the rest of this block and shows a generic error toast.
            try {
                // Payment system selection; system 9 is paid through the Google Pay button
                val paymentSystems = paymentViewModel.paymentRepository.getPaymentSystems()
                val containsId9 = paymentSystems.any { it.systemId == 9 }
                if (containsId9) {
                    binding!!.paymentDetailsGooglePay.root.setOnClickListener(
                        PaymentDetailsButtonListener(this@PaymentDetailsFragment, 2)
                    )
                }
                // Cases: an unpaid order on system 9 shows Google Pay (if it is available and
                // ready) and hides the proceed button; an unpaid order on any other system never
                // shows Google Pay; the other flows show it whenever system 9 exists and the host
                // is ready.
                if (navArgs.unpaidOrder != null) {
                    if (navArgs.unpaidOrder!!.paymentSystemId == 9) {
                        updateGooglePayVisibility(containsId9)
                        binding!!.paymentDetailsProceedPayment.visibility = View.GONE
                    } else {
                        updateGooglePayVisibility(false)
                    }
                } else {
                    updateGooglePayVisibility(containsId9)
                }
                // System 9 is left out of pickerPaymentSystems because it has its own button.
                pickerPaymentSystems = paymentSystems.filter { it.systemId != 9 }

                val defaultId = navArgs.unpaidOrder?.paymentSystemId
                // A null defaultId matches no system, so the product and tips flows start on the
                // first system of the picker. An empty list makes first() throw, which ends in the
                // error toast below.
                val chosen = paymentSystems.find { it.systemId == defaultId } ?: pickerPaymentSystems!!.first()
                // This must be set before updateTotals so that the fee uses the chosen system.
                paymentViewModel.selectedPaymentSystem = chosen
                // Only the product and unpaid-order flows recompute totals here. The tips flow
                // keeps the fee it computed earlier.
                if (navArgs.params != null) {
                    updateTotals()
                }
                if (navArgs.unpaidOrder != null) {
                    updateTotals()
                }

                // The picker label shows the chosen system. For an unpaid order on system 9 this
                // is the system found in the full list, not one from the picker list.
                binding!!.paymentDetailsChooseMethod.text = chosen.title
            } catch (e: Exception) {
                context?.showErrorToast()
            }
        }
        return binding!!.root
    }


    suspend fun proceedToPayment() = ProceedWithNavArgs(this).invoke()

    suspend fun payWithGooglePay() = launchGooglePay()

    suspend fun applyPromocode(promocode: String, productId: Int) =
        ApplyPromocodeRequest(this, promocode, productId).invoke()

    /**
     * A tap on the screen's content outside a field puts the keyboard away.
     */
    fun onContentClick() = hideKeyboard()

    fun onApplyPromocodeClick() = hideKeyboard()

    fun updateGooglePayVisibility(containsId9: Boolean) {
        // Google Pay is hidden unless the host is a BottomNavigationActivity whose googlePayReady is
        // true.
        val googlePayReady = (activity as? BottomNavigationActivity)?.googlePayReady ?: false
        binding!!.paymentDetailsGooglePay.root.visibility =
            if (googlePayReady && containsId9) View.VISIBLE else View.GONE
    }

    /**
     * Appends one title/price row per option, in list order, to the options container. An empty
     * list adds nothing.
     */
    fun addOptionRows(
        list: List<PaymentOptionsData.HumanReadableOrderDetails.Option>,
        inflater: LayoutInflater
    ) {
        list.forEach { opt ->
            val row = PaymentDetailsOptionItemBinding.inflate(inflater)
            row.title.text = opt.title
            row.value.text = opt.price
            binding!!.paymentDetailsOptionsContainer.addView(row.root)
        }
    }

    /**
     * The label is a fixed literal rather than a string resource.
     */
    fun addQuantityRow(qty: Int) {
        val row = PaymentDetailsOptionItemBinding.inflate(inflater)
        row.title.text = "Quantity"
        row.value.text = qty.toString()
        binding!!.paymentDetailsOptionsContainer.addView(row.root)
    }

    /**
     * Order of rows: the difficulty group's own row, then its options, then the top-level options.
     * A null difficulty skips straight to the top-level options.
     */
    fun addDetailRows(details: PaymentOptionsData.HumanReadableOrderDetails) {
        details.difficulty?.let { optGroup ->
            val r = PaymentDetailsOptionItemBinding.inflate(inflater)
            r.title.text = optGroup.title
            r.value.text = optGroup.price
            binding!!.paymentDetailsOptionsContainer.addView(r.root)
            addOptionRows(optGroup.options, inflater)
        }
        addOptionRows(details.options, inflater)
    }

    /**
     * Tries the product, tips and unpaid-order arguments in that order and returns from the first
     * non-null one. The finally block hides the progress indicator even after those returns.
     * Exceptions are recorded to Crashlytics and yield null. The result is also null when no
     * argument is set or the URL has no client_secret.
     */
    suspend fun obtainStripeClientSecret(): String? {
        try {
            binding!!.paymentDetailsProgressIndicator.visibility = View.VISIBLE
            showProgress()
            navArgs.params?.let { return obtainStripeClientSecretProduct(it) }
            navArgs.tips?.let { return obtainStripeClientSecretTips(it) }
            navArgs.unpaidOrder?.let { return obtainStripeClientSecretUnpaidOrder(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            binding!!.paymentDetailsProgressIndicator.visibility = View.GONE
            hideProgress()
        }
        return null
    }

    /**
     * The order is always created with system 9, whatever is selected. A parse failure of the
     * options throws here and is caught by obtainStripeClientSecret. Example: a payment URL ending
     * in ?client_secret=abc returns "abc".
     */
    suspend fun obtainStripeClientSecretProduct(params: PaymentDetailsParams): String? {
        val opt = paymentViewModel.parsePaymentOptions(params.paymentOptions)!!
        val order = paymentViewModel.createOrder(params.product.id, opt, 9, params.referralCode)
        pendingCheckout = order
        return Uri.parse(order.first.paymentUrl).getQueryParameter("client_secret")
    }

    /**
     * A null savedEmail throws here, so pendingCheckout stays unchanged and the caller returns
     * null.
     */
    suspend fun obtainStripeClientSecretTips(tips: LeaveTipsWebviewPayload): String? {
        val result = paymentViewModel.leaveTips(tips, 9)
        val order = BuyProductResponse(result.paymentUrl, tips.orderId)
        pendingCheckout = Pair(order, paymentViewModel.savedEmail!!)
        return Uri.parse(result.paymentUrl).getQueryParameter("client_secret")
    }

    /**
     * The unpaid order is paid on its server-side order id; the response supplies both the payment
     * URL and the order id.
     */
    suspend fun obtainStripeClientSecretUnpaidOrder(unpaid: PayUnpaidOrderMessage): String? {
        val payUnpaid = paymentViewModel.paymentRepository.payUnpaidOrder(unpaid.orderId)
        val order = BuyProductResponse(payUnpaid.paymentUrl, payUnpaid.orderId)
        pendingCheckout = Pair(order, paymentViewModel.savedEmail!!)
        return Uri.parse(payUnpaid.paymentUrl).getQueryParameter("client_secret")
    }

    /**
     * Product checkout. The return taken when no system is selected still runs the finally block,
     * so the progress indicator is hidden without any toast.
     */
    suspend fun proceedDidTap(params: PaymentDetailsParams) {
        try {
            // Options that don't parse end in the error toast below.
            val opt = paymentViewModel.parsePaymentOptions(params.paymentOptions)!!
            // Progress is shown only after the options have parsed. A parse failure goes straight
            // to the catch and finally blocks, which still hide the indicator.
            binding!!.paymentDetailsProgressIndicator.visibility = View.VISIBLE
            showProgress()

            // Use the chosen payment system
            val option = paymentViewModel.selectedPaymentSystem ?: return

            // Create the order
            val paymentResponse = paymentViewModel.createOrder(
                params.product.id, opt, option.systemId, params.referralCode
            )
            // Reports totalPrice, so the reported amount includes the discount and fee from the
            // last updateTotals call.
            paymentViewModel.reportProceedToPayment(params, totalPrice)

            // The last argument is the string createOrder paired with its response.
            val checkoutInput = CheckoutInput(
                paymentResponse.first,
                params.product,
                totalPrice,
                params.game,
                params.category,
                paymentResponse.second
            )

            // Navigation happens only after the order exists, so any failure before this leaves
            // the user on this screen.
            findNavController().navigate(ActionNavigationPaymentDetailsToCheckout(checkoutInput))
        } catch (e: PaymentInvalidEmailError) {
            // The two email errors are listed before the generic Exception clause, since the first
            // matching catch wins. Each shows its own message and puts focus back on the email
            // field.
            context?.showToast(R.string.invalid_email)
            showKeyboard(binding!!.paymentDetailsEmail)
        } catch (e: PaymentMissingEmailError) {
            context?.showToast(R.string.enter_email_error)
            showKeyboard(binding!!.paymentDetailsEmail)
        } catch (_: Exception) {
            context?.showErrorToast()
        } finally {
            binding!!.paymentDetailsProgressIndicator.visibility = View.GONE
            hideProgress()
        }
    }

    /**
     * Tip checkout. It uses the tip's own totalPrice rather than totalPrice, and a missing
     * savedEmail ends in the generic error toast.
     */
    suspend fun proceedDidTap(tips: LeaveTipsWebviewPayload) {
        try {
            binding!!.paymentDetailsProgressIndicator.visibility = View.VISIBLE
            showProgress()

            // Use the chosen payment system
            val option = paymentViewModel.selectedPaymentSystem ?: return

            // The tip is paid with the selected system's id. A missing selection returns early
            // through the finally block.
            val paymentResponse = paymentViewModel.leaveTips(tips, option.systemId)
            paymentViewModel.reportProceedToTips(tips)

            val checkoutInput = CheckoutInput(
                BuyProductResponse(paymentResponse.paymentUrl, tips.orderId),
                null,
                tips.totalPrice,
                null,
                null,
                paymentViewModel.savedEmail!!
            )
            findNavController().navigate(ActionNavigationPaymentDetailsToCheckout(checkoutInput))
        } catch (e: Exception) {
            println(e.message ?: e.toString())

            context?.showErrorToast()
        } finally {
            binding!!.paymentDetailsProgressIndicator.visibility = View.GONE
            hideProgress()
        }
    }

    /**
     * Unpaid-order checkout ignores selectedPaymentSystem; the payment goes through payUnpaidOrder
     * on the order's id.
     */
    suspend fun proceedDidTap(unpaid: PayUnpaidOrderMessage) {
        try {
            binding!!.paymentDetailsProgressIndicator.visibility = View.VISIBLE
            showProgress()

            val paymentResponse = paymentViewModel.paymentRepository.payUnpaidOrder(unpaid.orderId)

            // The amount shown at checkout is the options' total, not the fee-inclusive
            // totalPrice.
            val checkoutInput = CheckoutInput(
                paymentResponse, null, unpaid.options.totalPrice, null,
                null, paymentViewModel.savedEmail!!
            )

            findNavController().navigate(ActionNavigationPaymentDetailsToCheckout(checkoutInput))
        } catch (e: Exception) {
            println(e.message ?: e.toString())

            context?.showErrorToast()
        } finally {
            binding!!.paymentDetailsProgressIndicator.visibility = View.GONE
            hideProgress()
        }
    }

    /**
     * Example: a basePrice of 50 with a percentage code of value 10 gives a discount of 5 and a
     * discounted price of 45. A fixed code of value 3 gives 47 instead. The fee is then
     * calculateFee(selected, 45), or 0.0 with no system selected, and the total is 45 plus that
     * fee. Any type ordinal other than 0 or 1 throws.
     */
    fun updateTotals() {
        val price = basePrice
        val promocode = paymentViewModel.appliedPromocode?.promoCode
        val discount: Double? = promocode?.let {
            // 0: percentage of the price, 1: fixed amount
            when (it.type.ordinal) {
                0 -> it.value / 100.0 * price
                1 -> it.value
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val discountedPrice = price - (discount ?: 0.0)
        val selected = paymentViewModel.selectedPaymentSystem
        val fee = if (selected != null) {
            paymentViewModel.paymentRepository.calculateFee(selected, discountedPrice)
        } else {
            0.0
        }
        val total = discountedPrice + fee
        val numberFormat = paymentViewModel.currencyFormat
        // The discount is shown as a negative amount. No promocode gives null, and the summary
        // views are left untouched.
        val promocodeText = if (discount != null) numberFormat.format(-discount) else null
        val paymentFeeText = numberFormat.format(fee)
        val totalPriceText = numberFormat.format(total)
        // Stored so that a later proceedDidTap(params) reports the same total as the one
        // displayed.
        totalPrice = total
        // This method only ever makes the promocode summary visible; it never hides it again.
        if (promocodeText != null) {
            binding!!.paymentDetailsPromocodeBottomContainer.visibility = View.VISIBLE
            binding!!.paymentDetailsPromocodeBottomTitle.text = getString(R.string.promocode)
            binding!!.paymentDetailsPromocodeValue.text = promocodeText
        }
        binding!!.paymentDetailsFeeValue.text = paymentFeeText
        binding!!.paymentDetailsTotalValue.text = totalPriceText
    }
}
