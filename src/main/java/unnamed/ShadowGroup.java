/*
 * Composite shadow operation: draw forwards to each child ShadowOperation in list order. Each
 * child gets this group's own matrix in place of rootMatrix, with the renderer, alpha and canvas
 * passed unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShadowGroup extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public ShadowGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix rootMatrix, ShadowRenderer shadowLevelPair, int alpha, Canvas canvas) {
        ArrayList children = this.children;
        int size = children.size();
        // The size is read once before the loop, so the list must not change length while drawing;
        // each element must be a ShadowOperation or the cast fails.
        int index = 0;
        while (index < size) {
            Object child = children.get(index);
            index++;
            ((ShadowOperation) child).draw(this.matrix, shadowLevelPair, alpha, canvas);
        }
    }
}
