/*
 * Wraps an InputConnection so that committed rich content goes first to a ContentListener. It
 * reaches the wrapped connection only when the listener returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentListener listener;

    public ContentInputConnection(InputConnection inputConnection, ContentListener contentListener) {
        // Passing false makes the wrapper immutable, so setTarget cannot replace the connection
        // given here.
        super(inputConnection, false);
        this.listener = contentListener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentInfoWrapper contentInfoWrapper = null;
        // Below API 25, or when the info is null, the listener receives a null wrapper.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfoWrapper = new ContentInfoWrapper(18, new ContentInfoAdapter(inputContentInfo));
        }
        return this.listener.onCommitContent(contentInfoWrapper, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
