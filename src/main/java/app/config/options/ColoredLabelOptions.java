/*
 * Immutable label settings built from a ColoredBuilder: the constructor copies the builder's
 * enabled flag, label list and visibility, and the three LabelOptions getters return those values.
 */
package app.config.options;

import android.graphics.Color;

import java.util.List;

public final class ColoredLabelOptions implements LabelOptions {

    public final boolean enabled;
    public final int color;
    public final List<String> labels;
    public final boolean visible;

    public ColoredLabelOptions(ColoredBuilder coloredBuilder){
        enabled = coloredBuilder.enabled;
        // Fixed to Color.RED for every instance; the builder has no color field to set.
        color = Color.RED;
        labels = coloredBuilder.labels;
        visible = coloredBuilder.visible;
    }

    public static final class ColoredBuilder{
        public boolean enabled;
        public List<String> labels;
        public boolean visible;

        /**
         * Defaults are enabled, hidden and no list, so getLabels returns null unless labels is
         * assigned before build.
         */
        public ColoredBuilder(){
            enabled = true;
            labels = null;
            visible = false;
        }

        public ColoredLabelOptions build(){
            return new ColoredLabelOptions(this);
        }
    }

    @Override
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
