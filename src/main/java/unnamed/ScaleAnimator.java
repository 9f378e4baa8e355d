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
     * The target sizes are read once here, so a view resized later still uses them.
     */
    public ScaleAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.targetWidth = resources.getDimension(2131165373);
        this.targetHeight = resources.getDimension(2131165374);
    }

    /**
     * Returns the view to scale 1 and resets each child's scaleY, undoing the counter-scale set in
     * applyProgress.
     */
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
        // A zero size before layout would divide by zero below, so nothing changes until the view
        // has been measured.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // For example, a targetWidth of 40 on a 400 px view gives 0.1, and scaleX becomes 1 minus
        // the lerp toward 0.1.
        float f2 = this.targetWidth / width;
        float f3 = this.targetHeight / height;
        float a = Lerp.lerp(0.0f, f2, interpolation);
        float a2 = Lerp.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - a;
        float f5 = 1.0f - a2;
        if (Float.isNaN(f4) || Float.isNaN(f5)) {
            return;
        }
        view.setScaleX(f4);
        // With the pivot on the bottom edge, the bottom stays fixed while the height shrinks.
        view.setPivotY(height);
        view.setScaleY(f5);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // This puts the pivot at the parent's top edge, in child coordinates.
                childAt.setPivotY(-childAt.getTop());
                // The child's effective vertical scale becomes f5 × f4/f5 = f4, matching the
                // horizontal scale. A zero f5 would divide by zero, so 1 is used instead.
                childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
            }
        }
    }
}
