/*
 * Mutable bag of public fields gathering what a Link component needs: coroutine contexts, key and
 * account-id suppliers, analytics pieces, configuration and an error reporter. It has no methods,
 * so every field starts null and nothing checks that one was set.
 */
package app.link.di;

import android.content.Context;

import app.payment.state.PaymentSessionState;

import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.uicore.address.AddressRepository;

import injection.ErrorReporter;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class LinkComponentBuilder {
  public Set<String> productUsage;

  public AddressRepository addressRepository;

  public Function0<String> publishableKeyProvider;

  public Function0<String> stripeAccountIdProvider;

  public PaymentAnalyticsRequestFactory analyticsRequestFactory;

  public CoroutineContext uiContext;

  public LinkPaymentLauncher.Configuration configuration;

  /**
   * Boxed Boolean, so unset means null rather than false.
   */
  public Boolean enableLogging;

  public Context context;

  public PaymentSessionState analyticsConfig;

  public CoroutineContext ioContext;

  public ErrorReporter errorReporter;
}
