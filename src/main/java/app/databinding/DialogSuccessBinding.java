/*
 * inflate() builds the checkout binding from the inflater and copies two of its references.
 * Nothing else of that binding is kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import databinding.DialogCheckoutCompleteBinding;

/**
 * Binds the purchase-complete dialog after a Google Pay payment: the checkout's dialog, whose
 * continue button is here named button.
 */
public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from inflate().
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The dialog's content view is set by the caller, so parent is not attached to.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The one-argument inflate is used, so the parent argument never reaches the layout and may be
    // null.
    DialogCheckoutCompleteBinding binding = DialogCheckoutCompleteBinding.inflate(inflater);
    return new DialogSuccessBinding(binding.getRoot(), binding.continueButton);
  }
}
