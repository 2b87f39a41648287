/*
 * Declares the two string variables of a how-it-works step row and leaves writing them to views to
 * subclasses, which implement the setters; setVariable and onFieldChange always answer false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the how-it-works step bindings: a step number and its description.
 */
public abstract class HowItWorkItemBinding extends ViewDataBinding {
  public String number;

  public String description;

  public HowItWorkItemBinding(Object _bindingComponent, View _root) {
    // Zero local fields are observed, which is why onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setNumber(String number);

  public abstract void setDescription(String description);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
