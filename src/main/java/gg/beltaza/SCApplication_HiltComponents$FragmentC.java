package gg.beltaza;

import actions.ActionsFragmentInjector;

import cart.CartFragmentInjector;

import chat.ChatFragmentInjector;

import checkout.CheckoutFragmentInjector;

import dialogs.DialogFragmentInjector;

import fragments.FragmentInjector;

import app.ui.gamelist.GameListEntryPoint;

import gg.beltaza.presentation.signin.SigninFragmentGeneratedInjector;

import home.HomeFragmentInjector;

import im.c_2;

import listing.ListingFragmentInjector;

import lm.a_2;

import navigation.NavigationFragmentInjector;

import notifications.NotificationsFragmentInjector;

import orders.OrdersFragmentInjector;

import password.CreatePasswordFragmentInjector;

import productdetails.ProductDetailsFragmentInjector;

import profile.ProfileFragmentInjector;

import search.SearchFragmentInjector;

import settings.SettingsFragmentInjector;

import support.SupportFragmentInjector;

import wallet.WalletFragmentInjector;

/**
 * Fragment component type. Each Hilt fragment casts b() to its own injector interface, so that
 * interface must appear in this list. For example, HiltSigninBottomSheetFragment casts to
 * SigninFragmentGeneratedInjector, and an injector missing here makes that cast throw
 * ClassCastException.
 */
public abstract class SCApplication_HiltComponents$FragmentC implements c_2,
    a_2.b_2,
    om.a_2,
    HomeFragmentInjector,
    ListingFragmentInjector,
    ProfileFragmentInjector,
    ProductDetailsFragmentInjector,
    CreatePasswordFragmentInjector,
    GameListEntryPoint,
    ActionsFragmentInjector,
    NotificationsFragmentInjector,
    NavigationFragmentInjector,
    CheckoutFragmentInjector,
    OrdersFragmentInjector,
    ChatFragmentInjector,
    FragmentInjector,
    DialogFragmentInjector,
    SupportFragmentInjector,
    SearchFragmentInjector,
    SettingsFragmentInjector,
    SigninFragmentGeneratedInjector,
    WalletFragmentInjector,
    CartFragmentInjector {
}
