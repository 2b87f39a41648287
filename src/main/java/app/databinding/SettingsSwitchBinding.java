package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

import viewbinding.ViewBinding;

/**
 * Holds the root and five child views; no lookup happens here, so the caller must pass views of
 * the listed types.
 */
public final class SettingsSwitchBinding implements ViewBinding {

@NonNull
public final SwitchMaterial  elevatorSwitch;

@NonNull
public final Button  firstButton;

@NonNull
public final Button  secondButton;

@NonNull
public final RelativeLayout rootView;

@NonNull
public final SwitchMaterial  ratingSwitch;

@NonNull
public final TextView  settingsRateAppSwitchText;

/**
 * Parameter order differs from field order: both buttons come before both switches.
 */
public SettingsSwitchBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton,
                             @NonNull Button secondButton, @NonNull SwitchMaterial elevatorSwitch,
                             @NonNull SwitchMaterial ratingSwitch,
                             @NonNull TextView settingsRateAppSwitchText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.elevatorSwitch = elevatorSwitch;
    this.ratingSwitch = ratingSwitch;
    this.settingsRateAppSwitchText = settingsRateAppSwitchText;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}
}
