/*
 * Forwards the platform's predictive-back callbacks to a BackHandler and wraps each BackEvent in a
 * BackEventInfo. Start, progress and cancel events pass through only while owner.target is
 * non-null.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackHandler callbacks;
    public final BackCallbackHost owner;

    public BackCallbackAdapter(BackCallbackHost owner, BackHandler callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    public final void onBackCancelled() {
        if (this.owner.target != null) {
            this.callbacks.handleCancelled();
        }
    }

    /**
     * There is no target check here, so the final back action reaches the handler even when
     * owner.target is null.
     */
    public final void onBackInvoked() {
        this.callbacks.handleInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.target != null) {
            BackEventInfo wrapped = new BackEventInfo(backEvent);
            callbacks.handleProgressed(wrapped);
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.target != null) {
            BackEventInfo wrapped = new BackEventInfo(backEvent);
            callbacks.handleStarted(wrapped);
        }
    }
}
