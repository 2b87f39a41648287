/*
 * Holds the root ConstraintLayout of the side menu for ViewBinding. The constructor accepts the
 * root together with the menu's title, close button, logout button and item bindings, but stores
 * only the root, which getRoot returns. No bind method is declared here, so instances come only
 * from direct constructor calls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SideMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull SideMenuBottomItemBinding home, @NonNull TextView sideMenuTitle,
      @NonNull SideMenuDarkItemBinding notes, @NonNull ImageButton sideMenuCloseButton,
      @NonNull SideMenuBottomItemBinding support, @NonNull Button logoutMenuButton,
      @NonNull SideMenuBottomItemBinding privatePolicy,
      @NonNull SideMenuDarkItemBinding subNotes,
      @NonNull SideMenuBottomItemBinding prices,
      @NonNull SideMenuDarkItemBinding contacts) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
