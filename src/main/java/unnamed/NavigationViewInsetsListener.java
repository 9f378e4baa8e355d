/*
 * Handles window insets and menu selection for one NavigationView. Insets are copied into the
 * view's rect field, then turned into menu padding: top padding only when there is no header and
 * the menu is behind the status bar, and bottom padding always. The insets are then passed to the
 * header, and the system insets are consumed. A menu selection navigates the captured controller
 * to the item's id with pop and animation options. When the new destination matches the item, it
 * closes the enclosing drawer or hides the bottom sheet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

public final class NavigationViewInsetsListener implements InsetsListener, MenuCallback {
    public final NavigationView navView;

    public NavigationViewInsetsListener(NavigationView navigationView) {
        this.navView = navigationView;
    }

    @Override
    public CompatInsets onApplyWindowInsets(View view, CompatInsets insets) {
        NavigationView navigationView = this.navView;
        // The rect is created on the first insets and reused afterwards.
        if (navigationView.b == null) {
            navigationView.b = new Rect();
        }
        Rect rect = navigationView.b;
        int left = insets.getInsetLeft();
        CompatInsetsImpl impl = insets.impl;
        rect.set(left, insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
        NavMenuPresenter presenter = navigationView.i;
        int top = insets.getInsetTop();
        // Top padding is recomputed only when the top inset changes, so repeated dispatches with
        // the same value leave the menu's top padding untouched.
        if (presenter.paddingTopDefault != top) {
            presenter.paddingTopDefault = top;
            // the menu only sits below the status bar when there is no header
            int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.paddingTopDefault;
            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        // Unlike the top padding, bottom padding follows the current bottom inset on every
        // dispatch.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getInsetBottom());
        ViewInsets.dispatchApplyInsets(presenter.headerLayout, insets);
        // Drawing is skipped when there are no system insets or field a is null; the invalidate
        // below then triggers a redraw with the new rect.
        navigationView.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || navigationView.a == null);
        navigationView.postInvalidateOnAnimation();
        // Returns the result of consuming the system insets rather than the incoming insets.
        return impl.consumeSystemInsets();
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        // Returns true only when a listener is set, navigation succeeds and the resulting current
        // destination matches the item; otherwise it returns false.
        ItemSelectedListener listener = this.navView.j;
        if (listener != null) {
            // The listener must be a CapturedPair holding the controller first and the
            // NavigationView second; any other type fails with ClassCastException.
            CapturedPair pair = (CapturedPair) listener;
            NavControl controller = (NavControl) pair.first;
            View view = (NavigationView) pair.second;
            NavState state = controller.state;
            NavNode currentDestination = state.currentDestination();
            NavGraphNode parent = currentDestination.parent;
            int enterAnim;
            int exitAnim;
            int popEnterAnim;
            int popExitAnim;
            // Activity destinations get one set of four animation resources and other destinations
            // get another; the numbers are passed on unchanged.
            if (parent.findNode(menuItem.getItemId()) instanceof ActivityNode) {
                enterAnim = 2130772012;
                exitAnim = 2130772013;
                popEnterAnim = 2130772014;
                popExitAnim = 2130772015;
            } else {
                enterAnim = 2130837544;
                exitAnim = 2130837545;
                popEnterAnim = 2130837546;
                popExitAnim = 2130837547;
            }
            // Only bits 0x30000 of the item's order are read. When both bits are clear, navigation
            // pops up to the graph's start destination with state saved; otherwise popUpToId is -1
            // and nothing is saved. For example, order 0x10005 masks to 0x10000, so popUpToId is
            // -1.
            int category = menuItem.getOrder() & 0x30000;
            boolean selected = false;
            int popUpToId;
            boolean saveState;
            if (category == 0) {
                // read triggers static initialization
                int graphInit = NavGraphNode.GRAPH_INIT;
                popUpToId = SupportBase.findStartDestination(state.graph()).details.id;
                saveState = true;
            } else {
                popUpToId = -1;
                saveState = false;
            }
            NavigateOptions navOptions = new NavigateOptions(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            // An IllegalArgumentException from navigate is logged rather than rethrown, and the
            // item then counts as not selected.
            try {
                controller.navigate(menuItem.getItemId(), navOptions);
                NavNode destination = state.currentDestination();
                // Success is judged by where navigation ended, not merely by navigate returning; a
                // null destination counts as no match.
                if (destination != null && NavViewUtils.matchesDestination(menuItem.getItemId(), destination)) {
                    selected = true;
                }
            } catch (IllegalArgumentException e) {
                // read triggers static initialization
                int nodeInit = NavNode.NODE_INIT;
                Context context = controller.context;
                int itemId = menuItem.getItemId();
                String name;
                // ids outside the application range have no resource name
                if (itemId <= 16777215) {
                    name = String.valueOf(itemId);
                } else {
                    try {
                        name = context.getResources().getResourceName(itemId);
                    } catch (Resources.NotFoundException e1) {
                        // A missing resource falls back to the plain number, so building the log
                        // message does not fail on an unknown id.
                        name = String.valueOf(itemId);
                    }
                }
                Log.i("NavigationUI",
                        StringHelpers.builderOf("Ignoring onNavDestinationSelected for MenuItem ", name,
                        " as it cannot be found from the current destination ").append(state.currentDestination()).toString(), e);
            }
            if (selected) {
                ViewParent viewParent = view.getParent();
                // Inside a DrawerLayout, the drawer with gravity 8388611 is closed with animation.
                // If there is no such drawer, an IllegalArgumentException is thrown even though
                // navigation has already happened.
                if (viewParent instanceof DrawerLayout) {
                    DrawerLayout drawerLayout = (DrawerLayout) viewParent;
                    View drawer = drawerLayout.findDrawerWithGravity(8388611);
                    if (drawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
                    }
                    drawerLayout.closeDrawer(drawer, true);
                } else {
                    // Outside a drawer, a bottom sheet behaviour found for the view, if any, is
                    // set to state 5; with neither, nothing is closed.
                    BottomSheetBehavior behavior = NavViewUtils.findBottomSheetBehavior(view);
                    if (behavior != null) {
                        behavior.setState(5);
                    }
                }
            }
            if (selected) {
                return true;
            }
        }
        // Reached when no listener is set or the selection did not land on the item's destination.
        return false;
    }
}
