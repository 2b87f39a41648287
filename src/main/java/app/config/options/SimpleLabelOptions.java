/*
 * Label settings holding only a list and a visibility flag, copied from a SimpleBuilder; they
 * always report themselves disabled.
 */
package app.config.options;

import java.util.List;

public final class SimpleLabelOptions implements LabelOptions{

    public final List<String> labels;

    public final boolean visible;

    public SimpleLabelOptions(SimpleLabelOptions.SimpleBuilder simpleBuilder){
        labels = simpleBuilder.labels;
        visible = simpleBuilder.visible;
    }

    public static final class SimpleBuilder{
        public List<String> labels;
        public boolean visible;

        public SimpleBuilder(){
            // New builders start with null labels and hidden.
            labels = null;
            visible = false;
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isEnabled() {
        // Constant false; this class keeps no enabled state, whatever the builder held.
        return false;
    }

    @Override
    public List<String> getLabels() {
        return labels;
    }
}
