/*
 * Holds one list of untyped items; the reference is fixed, the contents mutable.
 */
package holder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ItemList {
   @NotNull
   public final ArrayList items = new ArrayList<>();
}
