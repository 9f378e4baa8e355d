/*
 * Shrinks a view toward target dimensions as a transition progresses, and builds an animator that
 * returns it to full size. applyProgress scales the view around its bottom edge and counter-scales
 * each child vertically. createRestoreAnimator animates all these scales back to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleAnimator extends ViewTransition {
    public final float targetWidth;
    public final float targetHeight;

    /**
     * The target sizes come from two dimension resources and are in pixels.
     */
    public ScaleAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.targetWidth = resources.getDimension(2131165373);
        this.targetHeight = resources.getDimension(2131165374);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new wj(1));
        return animatorSet;
    }

    public final void applyProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Before layout the size is zero, so returning here avoids dividing by it below.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // The fraction is the share of the current size that the target takes up. Width 400 and
        // targetWidth 40 give 0.1, and a full shrink of 0.1 leaves scaleX at 0.9.
        float widthFraction = this.targetWidth / width;
        float heightFraction = this.targetHeight / height;
        float widthShrink = Lerp.lerp(0.0f, widthFraction, interpolation);
        float heightShrink = Lerp.lerp(0.0f, heightFraction, interpolation);
        float scaleX = 1.0f - widthShrink;
        float scaleY = 1.0f - heightShrink;
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        // Putting the pivot on the bottom edge keeps the bottom fixed while the view shrinks
        // upward.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // A pivot of minus the child's top, in child coordinates, lies on the parent's top
                // edge, so every child scales about that same line.
                childAt.setPivotY(-childAt.getTop());
                // The child's effective vertical scale becomes scaleY × scaleX/scaleY = scaleX, matching
                // the horizontal scale. A zero scaleY would divide by zero, so 1 is used instead.
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }
}
