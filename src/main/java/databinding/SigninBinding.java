/*
 * Wraps the sign-in layout, a LinearLayout root with ten required child views, and exposes each as
 * a final field. inflate builds the tree, adds it to a parent if asked, and calls bind. bind looks
 * the ten ids up one by one and then either builds the binding with all of them or throws, naming
 * the first id it could not find. A binding built here therefore never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the sign-in sheet: title, e-mail and password, Google and Discord, restore password and
 * the two mode buttons, in a top and a bottom container.
 */
public final class SigninBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final EditText signInEmail;

  @NonNull
  public final EditText signInPassword;

  @NonNull
  public final Button signInGoogle;

  @NonNull
  public final Button signInDiscord;

  @NonNull
  public final TextView signInRestorePassButton;

  @NonNull
  public final Button signInPrimaryButton;

  @NonNull
  public final Button signInSecondaryButton;

  @NonNull
  public final LinearLayout signinTopContainer;

  @NonNull
  public final LinearLayout signinBottomContainer;

  private SigninBinding(@NonNull LinearLayout rootView, @NonNull TextView signInTitle,
      @NonNull EditText signInEmail, @NonNull EditText signInPassword,
      @NonNull Button signInGoogle, @NonNull Button signInDiscord,
      @NonNull TextView signInRestorePassButton, @NonNull Button signInPrimaryButton,
      @NonNull Button signInSecondaryButton, @NonNull LinearLayout signinTopContainer,
      @NonNull LinearLayout signinBottomContainer) {
    this.rootView = rootView;
    this.signInTitle = signInTitle;
    this.signInEmail = signInEmail;
    this.signInPassword = signInPassword;
    this.signInGoogle = signInGoogle;
    this.signInDiscord = signInDiscord;
    this.signInRestorePassButton = signInRestorePassButton;
    this.signInPrimaryButton = signInPrimaryButton;
    this.signInSecondaryButton = signInSecondaryButton;
    this.signinTopContainer = signinTopContainer;
    this.signinBottomContainer = signinBottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout used is fragment_signin. The inflater never attaches, and the addView below does
    // when asked, which needs parent to be non-null even though it is marked nullable.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block stands in for ten separate throws: any null lookup breaks out to the
    // single throw after it and skips the constructor. Lookups run in field order, so if both the
    // email field and the Discord button are missing, only sign_in_email is reported.
    missingId: {
      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_email;
      EditText signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_password;
      EditText signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_google;
      Button signInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogle == null) {
        break missingId;
      }

      id = R.id.sign_in_discord;
      Button signInDiscord = ViewBindings.findChildViewById(rootView, id);
      if (signInDiscord == null) {
        break missingId;
      }

      id = R.id.sign_in_restore_pass_button;
      TextView signInRestorePassButton = ViewBindings.findChildViewById(rootView, id);
      if (signInRestorePassButton == null) {
        break missingId;
      }

      id = R.id.sign_in_primary_button;
      Button signInPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (signInPrimaryButton == null) {
        break missingId;
      }

      id = R.id.sign_in_secondary_button;
      Button signInSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (signInSecondaryButton == null) {
        break missingId;
      }

      id = R.id.signin_top_container;
      // The two containers are looked up the same way as the other views and are just as required.
      LinearLayout signinTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (signinTopContainer == null) {
        break missingId;
      }

      id = R.id.signin_bottom_container;
      LinearLayout signinBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (signinBottomContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SigninBinding((LinearLayout) rootView, signInTitle, signInEmail, signInPassword,
          signInGoogle, signInDiscord, signInRestorePassButton, signInPrimaryButton,
          signInSecondaryButton, signinTopContainer, signinBottomContainer);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in
    // id/sign_in_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
