/*
 * Immutable snapshot that pairs a ColorStateList with a Configuration and a theme's hash code.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeConfig {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeConfig(
            ColorStateList colorStateList,
            Configuration configuration,
            Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme yields themeHash 0, so it cannot be told apart from a theme whose hashCode
        // is 0.
        int hash = 0;
        if (theme != null) {
            hash = theme.hashCode();
        }
        this.themeHash = hash;
    }
}
