package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  /**
   * The parameter order differs from the field order, with the web view first and the root second.
   * Callers must pass the arguments in this order.
   */
  public WebProgressBinding(@NonNull WebView webView, @NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator linearProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.linearProgress = linearProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
