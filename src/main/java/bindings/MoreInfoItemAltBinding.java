/*
 * Same views as MoreInfoItemBinding and the same lookup by view id; only the layout it is built
 * for differs.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-sw360dp/more_info_item, which has the same views as layout/more_info_item.
 */
public final class MoreInfoItemAltBinding extends MoreInfoItemBinding {
  public MoreInfoItemAltBinding(DataBindingComponent component, @NonNull View root) {
    super(component, root);
  }
}
