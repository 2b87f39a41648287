/*
 * Holds views that were already found, in public final fields. The public constructor is the only
 * way to build it, since there is no inflate or bind of its own.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Groups a web view, its progress indicator, a button, a container and the nested password form
 * binding, which keeps its own root. Nothing here checks that the views come from one layout.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding with its own root, whose views are reached through this field rather than
   * from this binding's root.
   */
  @NonNull
  public final SavePasswordBinding passwordForm;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button button;

  /**
   * Only stores the arguments and checks none of them, so a caller that passes null gets null in
   * the field.
   */
  public FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull SavePasswordBinding passwordForm,
      @NonNull LinearProgressIndicator progress, @NonNull WebView webView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.container = container;
    this.passwordForm = passwordForm;
    this.progress = progress;
    this.webView = webView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
