/*
 * Static helpers for newer Android APIs: registering a back-invoked callback at a fixed high
 * priority, casting an object to OnBackInvokedCallback, and reading the NFC tag extra through the
 * class-typed getParcelableExtra.
 */
package unnamed;

import android.content.Intent;
import android.nfc.Tag;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedListener callback) {
        // 1000000 is the overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback asCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getNfcTag(Intent intent) {
        return (Object) intent.getParcelableExtra("android.nfc.extra.TAG", Tag.class);
    }
}
