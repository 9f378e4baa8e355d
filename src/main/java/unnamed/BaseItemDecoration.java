/*
 * Default item decoration that gives every item zero offsets and draws nothing; subclasses
 * override only the hooks they need.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration {
    /**
     * The cast throws if the view's layout params are not ItemLayoutParams, and the getClass call
     * throws if their holder is null. Otherwise rect is cleared to zero on all four sides.
     */
    public void getItemOffsets(
            Rect rect,
            View view) {
        ((ItemLayoutParams) view.getLayoutParams()).holder.getClass();
        rect.set(0, 0, 0, 0);
    }

    public void onDraw(
            Canvas canvas,
            RecyclerView recyclerView) {
    }

    public void onDrawOver(
            Canvas canvas,
            RecyclerView recyclerView) {
    }
}
