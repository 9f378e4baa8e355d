/*
 * Keeps a child view's offset in place across layouts. Each layout pass through l lays the child
 * out and creates the helper on first use. It then records the child's new top and left in the
 * helper and reapplies the helper's offset. A nonzero pendingOffset is applied once after that and
 * then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends ad {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    @Override // unnamed.ad
    public boolean l(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            ViewOffsetHelper viewOffsetHelper = new ViewOffsetHelper();
            viewOffsetHelper.view = view;
            this.offsetHelper = viewOffsetHelper;
        }
        ViewOffsetHelper helper = this.offsetHelper;
        View child = (View) helper.view;
        // Top and left are re-read after every layout and before applyOffsets, so the offset is
        // applied from the fresh position.
        helper.layoutTop = child.getTop();
        helper.layoutLeft = child.getLeft();
        this.offsetHelper.applyOffsets();
        int pending = this.pendingOffset;
        // Zero means nothing is pending, so a pending value of 0 cannot be told apart from none.
        if (pending != 0) {
            ViewOffsetHelper pendingHelper = this.offsetHelper;
            if (pendingHelper.offset != pending) {
                pendingHelper.offset = pending;
                pendingHelper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Returns 0 before the first layout has created the helper.
     */
    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offset;
        }
        return 0;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.r(view, i);
    }

    public ViewOffsetBehavior(int i) {}
}
