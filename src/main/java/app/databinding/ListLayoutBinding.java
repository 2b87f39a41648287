/*
 * Wraps a ConstraintLayout root and one RecyclerView found by id, failing with a
 * NullPointerException that names the id when the list is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Holds a ConstraintLayout root and its RecyclerView; bind looks the list up in an inflated
 * fragment_settings.
 */
public final class ListLayoutBinding implements ViewBinding {

@NonNull
public final ConstraintLayout rootView;

@NonNull
public final RecyclerView  recyclerView;

/**
 * Set from the same constructor argument as recyclerView, so both fields always refer to one
 * RecyclerView.
 */
@NonNull
public final RecyclerView settingsListRecyclerView;

public ListLayoutBinding(@NonNull ConstraintLayout rootView,
                         @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingsListRecyclerView = recyclerView;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}

/**
 * Binds fragment_settings: its root and the list settings_list_recycler_view.
 */
@NonNull
public static ListLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.settings_list_recycler_view;
    // The generic lookup casts the found view on assignment, so a view under this id that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView settingsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (settingsListRecyclerView == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView itself must be a ConstraintLayout or this cast fails.
    return new ListLayoutBinding((ConstraintLayout) rootView, settingsListRecyclerView);
}
}
