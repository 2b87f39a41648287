/*
 * Adds nothing to HowItWorkItemBinding; its constructor maps the same views, which are then
 * rebound the same way for the alternate layout.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-sw360dp/how_it_work_item, which has the same views as layout/how_it_work_item.
 */
public final class HowItWorkItemAltBinding extends HowItWorkItemBinding {
  public HowItWorkItemAltBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
