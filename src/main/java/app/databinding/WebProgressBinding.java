/*
 * Binds a screen whose root ConstraintLayout holds a WebView and a linear progress indicator. bind
 * looks for the WebView first and then the indicator, and throws with the first missing id's
 * resource name if either is absent.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

public final class WebProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final WebView scWebview;

  @NonNull
  public final LinearProgressIndicator scWebviewProgressIndicator;

  /**
   * The WebView comes before the root in the parameter list. Each argument is stored in two
   * fields, so webView and scWebview refer to one view, and linearProgress and
   * scWebviewProgressIndicator refer to another.
   */
  public WebProgressBinding(@NonNull WebView webView, @NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator linearProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.linearProgress = linearProgress;
    this.scWebview = webView;
    this.scWebviewProgressIndicator = linearProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so a break leaves it naming the view that was not
      // found.
      id = R.id.sc_webview;
      WebView scWebview = ViewBindings.findChildViewById(rootView, id);
      if (scWebview == null) {
        break missingId;
      }

      id = R.id.sc_webview_progress_indicator;
      LinearProgressIndicator scWebviewProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scWebviewProgressIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other view
      // type.
      return new WebProgressBinding(scWebview, (ConstraintLayout) rootView, scWebviewProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
