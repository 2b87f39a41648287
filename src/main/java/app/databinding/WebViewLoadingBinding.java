/*
 * Binds fragment_order_details. inflate builds the tree, and bind finds the progress indicator and
 * then the web view, throwing on the first missing id. The constructor stores each view under a
 * short name and an orderDetails-prefixed alias, so there are two names for each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

public final class WebViewLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView orderDetailsWebview;

  @NonNull
  public final LinearProgressIndicator orderDetailsProgressIndicator;

  /**
   * Arguments come as web view, root, indicator, not in field order, and bind passes them that
   * way.
   */
  public WebViewLoadingBinding(@NonNull WebView webView,
      @NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
    // orderDetailsWebview and webView are the same object, as are orderDetailsProgressIndicator
    // and progress.
    this.orderDetailsWebview = webView;
    this.orderDetailsProgressIndicator = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; false returns the layout's own root for bind, and
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is looked up first, so if both views are absent the message names
      // order_details_progress_indicator.
      id = R.id.order_details_progress_indicator;
      LinearProgressIndicator orderDetailsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.order_details_webview;
      WebView orderDetailsWebview = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsWebview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new WebViewLoadingBinding(orderDetailsWebview, (ConstraintLayout) rootView,
          orderDetailsProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
