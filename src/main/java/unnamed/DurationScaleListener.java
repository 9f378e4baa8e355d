/*
 * Copies each animator duration scale change reported by the platform into the durationScale field
 * of the AnimatorState held in host.value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final ObjectHolder host;

    public DurationScaleListener(ObjectHolder host) {
        this.host = host;
    }

    @Override
    public final void onChanged(float durationScale) {
        ((AnimatorState) this.host.value).durationScale = durationScale;
    }
}
