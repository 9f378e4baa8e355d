/*
 * Callbacks for a MenuModel: one for mode changes, and one for item selection that returns a
 * boolean result.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    void onMenuModeChange(final MenuModel menu);

    boolean onMenuItemSelected(final MenuModel menu, final MenuItem item);
}
