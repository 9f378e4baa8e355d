/*
 * Sets a StaticLayout builder's text direction from the TextView's getTextDirectionHeuristic
 * method. That method is called by name through ReflectionHelper.invokeOrDefault, with
 * FIRSTSTRONG_LTR passed as the default argument.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionImpl extends StaticLayoutConfigurer {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(
                (TextDirectionHeuristic) ReflectionHelper.invokeOrDefault(
                        textView,
                        TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        "getTextDirectionHeuristic"));
    }
}
