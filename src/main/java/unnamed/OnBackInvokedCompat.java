/*
 * Wraps the platform back-invoked API behind Object-typed parameters: createCallback wraps a
 * Producer in an InvokedCallback of kind 2, while register and unregister cast their arguments to
 * the platform dispatcher and callback types.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedCompat {
    public static final OnBackInvokedCompat INSTANCE = new OnBackInvokedCompat();

    public final OnBackInvokedCallback createCallback(Producer onBackInvoked) {
        return new InvokedCallback(2, onBackInvoked);
    }

    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
