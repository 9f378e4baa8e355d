/*
 * Adapts one of four view properties to ViewProperty, chosen by kind: 0 is enabled, 1 is content
 * description, 2 is text, and any other value is selected. getValue and setValue both pass the
 * call to a static accessor. isChanged compares the values as text for kinds 1 and 2 and as flags
 * for all other kinds.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyProxy extends ViewProperty {
    public final int kind;

    public ViewPropertyProxy(int key, Class type, int option, int index, int kind) {
        super(0);
        this.kind = kind;
        this.key = key;
        this.type = type;
        this.option = option;
        this.index = index;
    }

    @Override // unnamed.ViewProperty
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewPropertyAccessor.getEnabled(view);
            case 1:
                return ViewPropertyAccessor.getContentDescription(view);
            case 2:
                return ViewTextAccessor.getText(view);
            default:
                return ViewPropertyAccessor.getSelected(view);
        }
    }

    @Override // unnamed.ViewProperty
    public final void setValue(View view, Object value) {
        // The value is cast to the kind's type, so a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ViewPropertyAccessor.setEnabled(view, (Boolean) value);
                return;
            case 1:
                ViewPropertyAccessor.setContentDescription(view, (CharSequence) value);
                return;
            case 2:
                ViewTextAccessor.setText(view, (CharSequence) value);
                return;
            default:
                ViewPropertyAccessor.setSelected(view, (Boolean) value);
                return;
        }
    }

    @Override // unnamed.ViewProperty
    public final boolean isChanged(Object first, Object second) {
        switch (this.kind) {
            case 1:
            case 2:
                // TextUtils.equals treats two nulls as equal, so null against null counts as no
                // change.
                return !TextUtils.equals((CharSequence) first, (CharSequence) second);
            default:
                // Null counts as false: null against FALSE gives false != false, which is no
                // change, while null against TRUE is a change.
                Boolean firstFlag = (Boolean) first;
                boolean firstSet = firstFlag != null && firstFlag.booleanValue();
                Boolean secondFlag = (Boolean) second;
                return (firstSet != (secondFlag != null && secondFlag.booleanValue()));
        }
    }
}
