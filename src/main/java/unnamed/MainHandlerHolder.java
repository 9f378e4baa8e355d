/*
 * Holds a lock object, with a shared holder kept in the static instance field. The no-argument
 * constructor also builds a main-looper Handler whose MainLooperCallback receives this holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
    public static MainHandlerHolder instance;
    public final Object lock;

    public MainHandlerHolder(Object lock) {
        this.lock = lock;
    }

    public MainHandlerHolder() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new MainLooperCallback(this));
    }
}
