/*
 * Inflates fragment_search_products without attaching it, then requires three children: the
 * recycler view, the search view and a background view. The root and the first two children are
 * kept as fields. The three-argument inflate reuses the two-argument one and adds the root to
 * parent afterwards only when asked. If any child is absent, inflate throws NullPointerException
 * naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gg.beltaza.R;

public final class FragmentSearchProductsBinding implements ViewBinding {

@NonNull
public final SearchView  searchView;

@NonNull
public final RelativeLayout rootView;

@NonNull
public final RecyclerView  searchProductsRecyclerView;

public FragmentSearchProductsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RecyclerView searchProductsRecyclerView,
                                     @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
    this.searchView = searchView;
}

@Override
@NonNull
public final View getRoot() {
    return rootView;
}

@NonNull
public static FragmentSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
    FragmentSearchProductsBinding binding = inflate(inflater, parent);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
        parent.addView(binding.getRoot());
    }
    return binding;
}

@NonNull
public static FragmentSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_search_products, parent, false);
    int id;
    // id always holds the id just looked up, so a break leaves it on the missing view; e.g.
    // recycler found but search view absent puts R.id.search_view in the message.
    missingId: {
            id = R.id.search_products_recycler_view;
            RecyclerView searchProductsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (searchProductsRecyclerView == null) {
            break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, id);
            if (searchView == null) {
            break missingId;
            }
            // The background view is required but not kept.
            id = R.id.search_view_background;
            if (ViewBindings.findChildViewById(root, id) == null) {
            break missingId;
            }
            // The layout's root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new FragmentSearchProductsBinding((RelativeLayout) root,
            searchProductsRecyclerView, searchView);
            }
            // Reached only through a break; getResourceName turns the int id into its readable
            // name for the message.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            }
