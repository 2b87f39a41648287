/*
 * Finds the seven views of the change password layout by id and holds them in final fields.
 * inflate() creates the layout and passes its root to bind(). bind() looks up each view and either
 * builds the binding or throws, naming the first id it could not find. getRoot() returns the top
 * RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

/**
 * Binds the change password form: current, new and repeated password, the change and delete
 * account buttons and the progress indicator.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final LinearLayout changePasswordContainerView;

  @NonNull
  public final LinearProgressIndicator changePasswordProgressIndicator;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText repeatNewPassword;

  /**
   * Private, so instances come only from bind(), which has already checked every view for null.
   */
  private ChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button changePassword,
      @NonNull LinearLayout changePasswordContainerView,
      @NonNull LinearProgressIndicator changePasswordProgressIndicator,
      @NonNull Button deleteAccount, @NonNull EditText newPassword, @NonNull EditText oldPassword,
      @NonNull EditText repeatNewPassword) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePasswordContainerView = changePasswordContainerView;
    this.changePasswordProgressIndicator = changePasswordProgressIndicator;
    this.deleteAccount = deleteAccount;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.repeatNewPassword = repeatNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The view is added by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null, skipping every later lookup. Only when all
    // seven views are found does the return run.
    missingId: {
      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_password_container_view;
      LinearLayout changePasswordContainerView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainerView == null) {
        break missingId;
      }

      id = R.id.change_password_progress_indicator;
      LinearProgressIndicator changePasswordProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordProgressIndicator == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.repeat_new_password;
      EditText repeatNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ChangePasswordBinding((RelativeLayout) rootView, changePassword,
          changePasswordContainerView, changePasswordProgressIndicator, deleteAccount, newPassword,
          oldPassword, repeatNewPassword);
    }
    // For example, if the first four views are found but new_password is not, id is
    // R.id.new_password and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
