/*
 * Common read-only view of label settings: enabled flag, label list and visibility.
 */
package app.config.options;

import java.util.List;

public interface LabelOptions {
    boolean isEnabled();
    List<String> getLabels();
    boolean isVisible();
}
