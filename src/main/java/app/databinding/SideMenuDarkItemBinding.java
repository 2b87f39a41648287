/*
 * Binds an already inflated item view: bind looks up three TextViews under rootView in the order
 * icon text, subtitle, title, and wraps them with the root cast to ConstraintLayout. The first id
 * not found ends the lookup with a NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import gg.beltaza.R;
import androidx.viewbinding.ViewBindings;

public final class SideMenuDarkItemBinding implements ViewBinding {

@NonNull
public final ConstraintLayout rootView;

@NonNull
public final TextView  sideMenuDarkItemIconText;

@NonNull
public final TextView  sideMenuDarkItemSubtitle;

@NonNull
public final TextView  sideMenuDarkItemTitle;

/**
 * All three parameters are TextViews, so the compiler cannot catch a wrong argument order; each is
 * stored in the field of the same name.
 */
public SideMenuDarkItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView sideMenuDarkItemIconText, @NonNull TextView sideMenuDarkItemSubtitle,
                               @NonNull TextView sideMenuDarkItemTitle) {
    this.rootView = rootView;
    this.sideMenuDarkItemIconText = sideMenuDarkItemIconText;
    this.sideMenuDarkItemSubtitle = sideMenuDarkItemSubtitle;
    this.sideMenuDarkItemTitle = sideMenuDarkItemTitle;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}

@NonNull
public static SideMenuDarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id on the view just missed; e.g. icon text present but subtitle absent
    // reports side_menu_dark_item_subtitle, and title is then never checked.
    missingId: {
            id = R.id.side_menu_dark_item_icon_text;
            TextView sideMenuDarkItemIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sideMenuDarkItemIconText == null) {
            break missingId;
            }
            id = R.id.side_menu_dark_item_subtitle;
            TextView sideMenuDarkItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sideMenuDarkItemSubtitle == null) {
            break missingId;
            }
            id = R.id.side_menu_dark_item_title;
            TextView sideMenuDarkItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sideMenuDarkItemTitle == null) {
            break missingId;
            }
            return new SideMenuDarkItemBinding((ConstraintLayout) rootView,
            sideMenuDarkItemIconText, sideMenuDarkItemSubtitle, sideMenuDarkItemTitle);
            }
            // Only reached by a break, since a successful lookup returns inside the block.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            }
