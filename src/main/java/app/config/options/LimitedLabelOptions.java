/*
 * Immutable label settings with a line limit, copied field by field from a LimitedBuilder whose
 * public fields the caller sets before passing it to the constructor.
 */
package app.config.options;

import java.util.List;

public final class LimitedLabelOptions implements LabelOptions {
    public final int maxLines;
    public final boolean enabled;
    public final List<String> labels;
    public final boolean visible;

    /**
     * Stores the builder's list reference as is, so later changes to that list show through
     * getLabels.
     */
    public LimitedLabelOptions(LimitedLabelOptions.LimitedBuilder limitedBuilder) {
        maxLines = limitedBuilder.maxLines;
        enabled = limitedBuilder.enabled;
        labels = limitedBuilder.labels;
        visible = limitedBuilder.visible;
    }

    public static final class LimitedBuilder {
        public int maxLines;
        public boolean enabled;
        public List<String> labels;
        public boolean visible;

        public LimitedBuilder(){
            // Defaults are ten lines, enabled, hidden and a null label list.
            maxLines = 10;
            enabled = true;
            labels = null;
            visible = false;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public List<String> getLabels() {
        return labels;
    }
}
