/*
 * Fragment-level Hilt component type that gathers the injector interfaces of the app's fragments,
 * alongside the fragment component and its view-model factory entry point. Because it implements
 * SigninFragmentGeneratedInjector, HiltSigninBottomSheetFragment can cast its generated component
 * to that interface in onAttach. It has no members; each listed interface adds methods the
 * component must supply.
 */
package gg.beltaza;

import fragments.FragmentInjector;

import orderdetails.OrderDetailsFragmentInjector;

import notifications.NotificationsFragmentInjector;

import orders.OrdersFragmentInjector;

import app.ui.gamelist.GameListEntryPoint;

import gg.beltaza.presentation.signin.SigninFragmentGeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SCApplication_HiltComponents$FragmentC implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    GameListEntryPoint,
    FragmentInjector,
    SigninFragmentGeneratedInjector,
    app.fragment.FragmentInjector,
    app.productlist.FragmentInjector,
    productdetails.ProductDetailsFragmentInjector,
    search.SearchFragmentInjector,
    app.ui.sheet.FragmentInjector,
    resetpassword.ResetPasswordFragmentInjector,
    NotificationsFragmentInjector,
    OrderDetailsFragmentInjector,
    OrdersFragmentInjector,
    screen.ScWebviewFragmentInjector,
    base.BaseFragmentInjector,
    app.navigation.ChooseOptionsFragmentInjector,
    paymentdetails.PaymentDetailsFragmentInjector,
    checkout.CheckoutFragmentInjector {
}
