/*
 * End and start hooks for action-mode fade animations, where kind chooses how target is read. Kind
 * 0 reaches the ActionModeHost through an ActionModeCallbackWrapper, kind 1 is the host itself,
 * and any other kind takes it from an ObjectHolder's value. Every onEnd branch clears the
 * animator's listener and drops the host's fadeAnimator reference, so the host keeps no finished
 * animator.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class VisibilityAnimatorListener extends AnimationCallbacks {
    public final int kind;
    public final Object target;

    public VisibilityAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEnd() {
        switch (this.kind) {
            case 0: {
                ActionModeHost mainHelper = ((ActionModeCallbackWrapper) this.target).host;
                // Setting alpha to 1.0 leaves the view fully opaque however far the fade got.
                mainHelper.actionModeView.setAlpha(1.0f);
                mainHelper.fadeAnimator.setListener(null);
                mainHelper.fadeAnimator = null;
                return;
            }
            case 1: {
                ActionModeHost mainHelper = (ActionModeHost) this.target;
                mainHelper.actionModeView.setAlpha(1.0f);
                mainHelper.fadeAnimator.setListener(null);
                mainHelper.fadeAnimator = null;
                return;
            }
            default: {
                ActionModeHost mainHelper = (ActionModeHost) ((ObjectHolder) this.target).value;
                // 8 is View.GONE: the action mode view is hidden and later closed. Its popup is
                // dismissed, or, when there is no popup, its parent is asked to re-apply insets.
                mainHelper.actionModeView.setVisibility(8);
                PopupWindow popupWindow = mainHelper.actionModePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (mainHelper.actionModeView.getParent() instanceof View) {
                    View parent = (View) mainHelper.actionModeView.getParent();
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    parent.requestApplyInsets();
                }
                mainHelper.actionModeView.closeMode();
                mainHelper.fadeAnimator.setListener(null);
                mainHelper.fadeAnimator = null;
                View subDecor = mainHelper.subDecor;
                WeakHashMap viewMap = ViewSupport.viewMap;
                // subDecor is asked to re-apply window insets once the action mode view is gone.
                subDecor.requestApplyInsets();
                break;
            }
        }
    }

    @Override
    public void onStart() {
        // Kinds 0 and 1 make the view visible (0 is View.VISIBLE) when the animation starts, and
        // kind 1 also requests insets on a View parent; other kinds do nothing.
        switch (this.kind) {
            case 0:
                ((ActionModeCallbackWrapper) this.target).host.actionModeView.setVisibility(0);
                break;
            case 1: {
                ActionModeHost mainHelper = (ActionModeHost) this.target;
                mainHelper.actionModeView.setVisibility(0);
                if (mainHelper.actionModeView.getParent() instanceof View) {
                    View parent = (View) mainHelper.actionModeView.getParent();
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    parent.requestApplyInsets();
                    break;
                }
                break;
            }
            default:
                break;
        }
    }
}
