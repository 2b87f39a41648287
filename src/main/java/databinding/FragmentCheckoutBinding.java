/*
 * Wraps the checkout layout, a FrameLayout root holding one WebView, and exposes the web view as a
 * field. inflate builds the tree against the given parent, adds it to that parent only on request,
 * then passes it to bind. bind finds the web view under the root and throws a NullPointerException
 * naming the missing id if it is not there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the checkout screen: the web view of the payment page.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView checkoutWebview;

  private FragmentCheckoutBinding(@NonNull FrameLayout rootView, @NonNull WebView checkoutWebview) {
    this.rootView = rootView;
    this.checkoutWebview = checkoutWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below attaches
    // instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    WebView checkoutWebview = ViewBindings.findChildViewById(rootView, R.id.checkout_webview);
    if (checkoutWebview == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.checkout_webview)));
    }
    return new FragmentCheckoutBinding((FrameLayout) rootView, checkoutWebview);
  }
}
