/*
 * Turns a drop event into a content payload and delivers it to a view through
 * ViewSupport.receiveContent. Both helpers first request drag-and-drop permissions for the event.
 * They build the payload with PlatformContentBuilder on API 31 and above, or with
 * CompatContentBuilder below that. handleTextDrop also places the cursor at the drop point inside
 * a batch edit. Both return true once delivery returns.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean handleTextDrop(final DragEvent dragEvent, final TextView textView, final Activity activity)
    {
        activity.requestDragAndDropPermissions(dragEvent);
        // The drop coordinates are mapped to a character offset before the batch edit starts, so
        // the cursor can be set at the character under the pointer.
        final int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            // The cast requires the TextView's text to be Spannable; a collapsed selection at that
            // offset becomes the insertion point.
            Selection.setSelection((Spannable)textView.getText(), offsetForPosition);
            final ClipData clipData = dragEvent.getClipData();
            final ContentReceiver contentBuilder;
            // source 3: drag and drop
            if (Build.VERSION.SDK_INT >= 31) {
                contentBuilder = new PlatformContentBuilder(clipData, 3);
            } else {
                final CompatContentBuilder compatBuilder = new CompatContentBuilder();
                contentBuilder = compatBuilder;
                compatBuilder.clip = clipData;
                compatBuilder.source = 3;
            }
            ViewSupport.receiveContent(textView, contentBuilder.build());
        }
        finally {
            // Ending in finally keeps beginBatchEdit and endBatchEdit paired even if receiving the
            // content throws.
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean handleViewDrop(final DragEvent dragEvent, final View view, final Activity activity)
    {
        activity.requestDragAndDropPermissions(dragEvent);
        final ClipData clipData = dragEvent.getClipData();
        final ContentReceiver contentBuilder;
        // source 3: drag and drop
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new PlatformContentBuilder(clipData, 3);
        } else {
            final CompatContentBuilder compatBuilder = new CompatContentBuilder();
            contentBuilder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 3;
        }
        ViewSupport.receiveContent(view, contentBuilder.build());
        return true;
    }
}
