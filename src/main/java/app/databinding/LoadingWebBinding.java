/*
 * Binds fragment_choose_options. inflate builds the view tree and hands it to bind, which looks up
 * the web view and then the progress indicator. bind stops with a NullPointerException naming the
 * first id it cannot find.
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

/**
 * Exposes a ConstraintLayout root, its progress indicator and the choose options web view.
 */
public final class LoadingWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final WebView chooseOptionsWebview;

  /**
   * Parameters come as web view, root, indicator, which is not the field order; bind passes its
   * arguments in exactly this order.
   */
  public LoadingWebBinding(@NonNull WebView webView, @NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
    this.chooseOptionsWebview = webView;
  }

  /**
   * Returns the same indicator as the progress field, under a second name.
   */
  @NonNull
  public LinearProgressIndicator getChooseOptionsProgressIndicator() {
    return progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWebBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the layout's own root as the return
    // value, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_choose_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves the id of the first missing
    // view for the message below.
    missingId: {
      id = R.id.choose_options_webview;
      WebView chooseOptionsWebview = ViewBindings.findChildViewById(rootView, id);
      if (chooseOptionsWebview == null) {
        break missingId;
      }

      id = R.id.choose_options_progress_indicator;
      LinearProgressIndicator chooseOptionsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chooseOptionsProgressIndicator == null) {
        break missingId;
      }

      return new LoadingWebBinding(chooseOptionsWebview, (ConstraintLayout) rootView,
          chooseOptionsProgressIndicator);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
