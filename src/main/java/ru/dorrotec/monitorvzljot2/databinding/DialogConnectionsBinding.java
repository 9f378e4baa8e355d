/*
 * Binds the dialog_connections layout, whose root is a ScrollView, to typed fields for its
 * eighteen child views: a reset checkbox, a header, four dash text views, and groups sharing a
 * prefix. Each group pairs a Title and a Cur TextView with an input, which is an EditText for
 * address, byte delay and timeout and a Spinner for baud rate. The one-argument and three-argument
 * inflate calls both finish in bind. bind looks up every child in one fixed order and returns a
 * complete instance or throws on the first id it cannot find. The fields are final and set once,
 * so an instance always refers to the views it was bound to.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

public final class DialogConnectionsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox checkReset;

    @NonNull
    public final TextView dAddressCur;

    @NonNull
    public final EditText dAddressNew;

    @NonNull
    public final TextView dAddressTitle;

    @NonNull
    public final TextView dBaudrateCur;

    /**
     * The baud-rate group takes its new value from this Spinner rather than an EditText, so
     * callers read a selection here, not typed text.
     */
    @NonNull
    public final Spinner dBaudrateSpinner;

    @NonNull
    public final TextView dBaudrateTitle;

    @NonNull
    public final TextView dByteDelayCur;

    @NonNull
    public final EditText dByteDelayNew;

    @NonNull
    public final TextView dByteDelayTitle;

    @NonNull
    public final TextView dConDash1;

    @NonNull
    public final TextView dConDash2;

    @NonNull
    public final TextView dConDash3;

    @NonNull
    public final TextView dConDash4;

    @NonNull
    public final TextView dConnectionsHeader;

    @NonNull
    public final TextView dDTimeoutCur;

    @NonNull
    public final EditText dTimeoutNew;

    @NonNull
    public final TextView dTimeoutTitle;

    /**
     * Only bind calls this constructor, and it does so after all eighteen lookups have succeeded,
     * so no field can be null.
     */
    private DialogConnectionsBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkReset,
            @NonNull TextView dAddressCur, @NonNull EditText dAddressNew,
            @NonNull TextView dAddressTitle, @NonNull TextView dBaudrateCur,
            @NonNull Spinner dBaudrateSpinner, @NonNull TextView dBaudrateTitle,
            @NonNull TextView dByteDelayCur, @NonNull EditText dByteDelayNew,
            @NonNull TextView dByteDelayTitle, @NonNull TextView dConDash1,
            @NonNull TextView dConDash2, @NonNull TextView dConDash3, @NonNull TextView dConDash4,
            @NonNull TextView dConnectionsHeader, @NonNull TextView dDTimeoutCur,
            @NonNull EditText dTimeoutNew, @NonNull TextView dTimeoutTitle) {
        this.rootView = rootView;
        this.checkReset = checkReset;
        this.dAddressCur = dAddressCur;
        this.dAddressNew = dAddressNew;
        this.dAddressTitle = dAddressTitle;
        this.dBaudrateCur = dBaudrateCur;
        this.dBaudrateSpinner = dBaudrateSpinner;
        this.dBaudrateTitle = dBaudrateTitle;
        this.dByteDelayCur = dByteDelayCur;
        this.dByteDelayNew = dByteDelayNew;
        this.dByteDelayTitle = dByteDelayTitle;
        this.dConDash1 = dConDash1;
        this.dConDash2 = dConDash2;
        this.dConDash3 = dConDash3;
        this.dConDash4 = dConDash4;
        this.dConnectionsHeader = dConnectionsHeader;
        this.dDTimeoutCur = dDTimeoutCur;
        this.dTimeoutNew = dTimeoutNew;
        this.dTimeoutTitle = dTimeoutTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so any layout
        // attributes on the XML root are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. With true, inflate would return
        // the parent, and bind would then search the wrong view and cast it to ScrollView.
        View root = inflater.inflate(R.layout.dialog_connections, parent, false);
        // attachToParent true with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // The label turns each failed lookup into a jump past the return statement, straight to
        // the throw below. That keeps one exit for every missing view.
        missingId: {
            id = R.id.check_reset;
            // findChildViewById is generic, so its result is cast to CheckBox at this assignment.
            // A view with this id but of another type raises ClassCastException here rather than
            // breaking out.
            CheckBox checkReset = ViewBindings.findChildViewById(rootView, id);
            if (checkReset == null) {
                break missingId;
            }

            id = R.id.d_address_cur;
            TextView dAddressCur = ViewBindings.findChildViewById(rootView, id);
            if (dAddressCur == null) {
                break missingId;
            }

            id = R.id.d_address_new;
            EditText dAddressNew = ViewBindings.findChildViewById(rootView, id);
            if (dAddressNew == null) {
                break missingId;
            }

            id = R.id.d_address_title;
            TextView dAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (dAddressTitle == null) {
                break missingId;
            }

            id = R.id.d_baudrate_cur;
            TextView dBaudrateCur = ViewBindings.findChildViewById(rootView, id);
            if (dBaudrateCur == null) {
                break missingId;
            }

            // As with the other lookups, a child with d_baudrate_spinner that is not a Spinner
            // throws ClassCastException on assignment instead of reaching the missing-id message.
            id = R.id.d_baudrate_spinner;
            Spinner dBaudrateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dBaudrateSpinner == null) {
                break missingId;
            }

            id = R.id.d_baudrate_title;
            TextView dBaudrateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dBaudrateTitle == null) {
                break missingId;
            }

            id = R.id.d_byte_delay_cur;
            TextView dByteDelayCur = ViewBindings.findChildViewById(rootView, id);
            if (dByteDelayCur == null) {
                break missingId;
            }

            id = R.id.d_byte_delay_new;
            EditText dByteDelayNew = ViewBindings.findChildViewById(rootView, id);
            if (dByteDelayNew == null) {
                break missingId;
            }

            id = R.id.d_byte_delay_title;
            TextView dByteDelayTitle = ViewBindings.findChildViewById(rootView, id);
            if (dByteDelayTitle == null) {
                break missingId;
            }

            // The four dash views are looked up in numeric order. If dashes 2 and 4 were both
            // absent, the exception would name d_con_dash2.
            id = R.id.d_con_dash1;
            TextView dConDash1 = ViewBindings.findChildViewById(rootView, id);
            if (dConDash1 == null) {
                break missingId;
            }

            id = R.id.d_con_dash2;
            TextView dConDash2 = ViewBindings.findChildViewById(rootView, id);
            if (dConDash2 == null) {
                break missingId;
            }

            id = R.id.d_con_dash3;
            TextView dConDash3 = ViewBindings.findChildViewById(rootView, id);
            if (dConDash3 == null) {
                break missingId;
            }

            id = R.id.d_con_dash4;
            TextView dConDash4 = ViewBindings.findChildViewById(rootView, id);
            if (dConDash4 == null) {
                break missingId;
            }

            id = R.id.d_connections_header;
            TextView dConnectionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (dConnectionsHeader == null) {
                break missingId;
            }

            id = R.id.d_d_timeout_cur;
            TextView dDTimeoutCur = ViewBindings.findChildViewById(rootView, id);
            if (dDTimeoutCur == null) {
                break missingId;
            }

            id = R.id.d_timeout_new;
            EditText dTimeoutNew = ViewBindings.findChildViewById(rootView, id);
            if (dTimeoutNew == null) {
                break missingId;
            }

            id = R.id.d_timeout_title;
            TextView dTimeoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (dTimeoutTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView; otherwise ClassCastException
            // is thrown after every child was found.
            return new DialogConnectionsBinding((ScrollView) rootView, checkReset, dAddressCur,
                    dAddressNew, dAddressTitle, dBaudrateCur, dBaudrateSpinner, dBaudrateTitle,
                    dByteDelayCur, dByteDelayNew, dByteDelayTitle, dConDash1, dConDash2, dConDash3,
                    dConDash4, dConnectionsHeader, dDTimeoutCur, dTimeoutNew, dTimeoutTitle);
        }
        // Turns the numeric id into its full package:id/entry resource name, so the message says
        // which view is missing rather than giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
