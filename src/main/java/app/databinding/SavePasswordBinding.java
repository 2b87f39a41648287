/*
 * Binds a create-password form under a RelativeLayout root. bind looks up six children by id, and
 * the constructor stores each one twice, under an id-derived name and a shorter alias, so thirteen
 * fields hold seven objects. ProductListBinding calls bind on its included view, so a failure here
 * also surfaces from that bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

public final class SavePasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Also stored as subtitle.
   */
  @NonNull
  public final TextView createPasswordSubtitle;

  /**
   * Found by save_password; also stored as passwordInput.
   */
  @NonNull
  public final EditText savePassword;

  /**
   * Found by save_password_button; also stored as saveButton.
   */
  @NonNull
  public final Button savePasswordButton;

  /**
   * Found by save_password_container_view; the constructor also stores this LinearLayout as
   * progressContainer.
   */
  @NonNull
  public final LinearLayout savePasswordContainerView;

  /**
   * Also stored as progress.
   */
  @NonNull
  public final LinearProgressIndicator savePasswordProgressIndicator;

  /**
   * Found by save_repeated_password; also stored as repeatedPasswordInput.
   */
  @NonNull
  public final EditText saveRepeatedPassword;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final EditText repeatedPasswordInput;

  /**
   * Seven parameters fill thirteen final fields: each of the six views goes into its own field and
   * into an alias, and rootView is stored once.
   */
  public SavePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createPasswordSubtitle, @NonNull EditText savePassword,
      @NonNull Button savePasswordButton, @NonNull LinearLayout savePasswordContainerView,
      @NonNull LinearProgressIndicator savePasswordProgressIndicator,
      @NonNull EditText saveRepeatedPassword) {
    this.rootView = rootView;
    this.createPasswordSubtitle = createPasswordSubtitle;
    this.savePassword = savePassword;
    this.savePasswordButton = savePasswordButton;
    this.savePasswordContainerView = savePasswordContainerView;
    this.savePasswordProgressIndicator = savePasswordProgressIndicator;
    this.saveRepeatedPassword = saveRepeatedPassword;
    this.subtitle = createPasswordSubtitle;
    this.passwordInput = savePassword;
    this.saveButton = savePasswordButton;
    this.progressContainer = savePasswordContainerView;
    this.progress = savePasswordProgressIndicator;
    this.repeatedPasswordInput = saveRepeatedPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePasswordBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.create_password_subtitle;
      // The cast applies to the lookup result, so a view of another type under this id throws
      // ClassCastException here rather than the missing-id exception.
      TextView createPasswordSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.save_password;
      EditText savePassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.save_password_button;
      Button savePasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.save_password_container_view;
      LinearLayout savePasswordContainerView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (savePasswordContainerView == null) {
        break missingId;
      }

      id = R.id.save_password_progress_indicator;
      LinearProgressIndicator savePasswordProgressIndicator =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (savePasswordProgressIndicator == null) {
        break missingId;
      }

      id = R.id.save_repeated_password;
      EditText saveRepeatedPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (saveRepeatedPassword == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new SavePasswordBinding((RelativeLayout) rootView, createPasswordSubtitle,
          savePassword, savePasswordButton, savePasswordContainerView,
          savePasswordProgressIndicator, saveRepeatedPassword);
    }
    // Example: with save_password_button absent, the subtitle and password lookups pass, the third
    // breaks, and the message names save_password_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
