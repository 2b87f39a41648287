/*
 * Holds a RelativeLayout passed in by the caller and returns it from getRoot; it looks up,
 * inflates and checks nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {

@NonNull
public final RelativeLayout rootView;

public RootOnlyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}
}
