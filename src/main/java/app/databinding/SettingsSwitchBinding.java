/*
 * Inflates fragment_tracking_settings or takes an already inflated root, then bind resolves five
 * child views in a fixed order: save, accept all, analytics switch, marketing switch and the text
 * view. The first one not found stops the lookup, and a NullPointerException names its id.
 * Otherwise all five views and the RelativeLayout root go into the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Holds the root and five child views; the constructor looks nothing up, so its caller must pass
 * views of the listed types (bind finds them in fragment_tracking_settings).
 */
public final class SettingsSwitchBinding implements ViewBinding {

@NonNull
public final SwitchMaterial  analyticsSwitch;

@NonNull
public final Button  saveButton;

@NonNull
public final Button  acceptAllButton;

@NonNull
public final RelativeLayout rootView;

@NonNull
public final SwitchMaterial  marketingSwitch;

@NonNull
public final TextView  settingsRateAppSwitchText;

/**
 * Both buttons share a type, as do both switches, so swapping either pair at a call site compiles
 * but puts each view into the other's field.
 */
public SettingsSwitchBinding(@NonNull RelativeLayout rootView, @NonNull Button saveButton,
                             @NonNull Button acceptAllButton, @NonNull SwitchMaterial analyticsSwitch,
                             @NonNull SwitchMaterial marketingSwitch,
                             @NonNull TextView settingsRateAppSwitchText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.acceptAllButton = acceptAllButton;
    this.analyticsSwitch = analyticsSwitch;
    this.marketingSwitch = marketingSwitch;
    this.settingsRateAppSwitchText = settingsRateAppSwitchText;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}

/**
 * Inflates fragment_tracking_settings: save, accept all, the analytics and marketing switches and
 * the explanation text.
 */
@NonNull
public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always runs on the layout's own root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tracking_settings, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static SettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, and each break leaves the block with id on the missing
    // view; if save and marketing are both absent, the message names tracking_settings_save, the
    // first one checked.
    missingId: {
        id = R.id.tracking_settings_save;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            break missingId;
        }

        id = R.id.tracking_settings_accept_all;
        Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
        if (acceptAllButton == null) {
            break missingId;
        }

        id = R.id.tracking_settings_analytics;
        // The found view is cast on assignment; anything but a SwitchMaterial under this id throws
        // ClassCastException.
        SwitchMaterial analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
        if (analyticsSwitch == null) {
            break missingId;
        }

        id = R.id.tracking_settings_marketing;
        SwitchMaterial marketingSwitch = ViewBindings.findChildViewById(rootView, id);
        if (marketingSwitch == null) {
            break missingId;
        }

        id = R.id.settings_rate_app_switch_text;
        TextView settingsRateAppSwitchText = ViewBindings.findChildViewById(rootView, id);
        if (settingsRateAppSwitchText == null) {
            break missingId;
        }

        // The root must be a RelativeLayout for this cast to succeed.
        return new SettingsSwitchBinding((RelativeLayout) rootView, saveButton, acceptAllButton,
            analyticsSwitch, marketingSwitch, settingsRateAppSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
