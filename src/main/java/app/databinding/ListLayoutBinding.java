package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and its RecyclerView; with no inflate or bind method here, the
 * caller supplies both views.
 */
public final class ListLayoutBinding implements ViewBinding {

@NonNull
public final ConstraintLayout rootView;

@NonNull
public final RecyclerView  recyclerView;

public ListLayoutBinding(@NonNull ConstraintLayout rootView,
                         @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}
}
