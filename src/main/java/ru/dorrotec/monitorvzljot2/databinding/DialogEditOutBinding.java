/*
 * Binds the dialog_edit_out layout, rooted in a ScrollView, to final fields for its twenty-three
 * child views: a header, five dash text views and groups sharing a prefix. The KpOut, FMax and
 * PulseDuration groups each have a Title, a Cur TextView and an EditText. ActiveLevel and Type
 * each have Title and Cur text views plus a Spinner. Link has only a title and a Spinner, with no
 * Cur view. Both inflate overloads route through bind, which fetches every child in one fixed
 * order and either returns a full instance or throws a NullPointerException naming the first
 * absent id.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

public final class DialogEditOutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView dKpOutCur;

    /**
     * The KpOut group's input is named with Edit rather than New, unlike the other EditText inputs
     * in this layout.
     */
    @NonNull
    public final EditText dKpOutEdit;

    @NonNull
    public final TextView dKpOutTitle;

    /**
     * The active-level field and its current-value TextView use different stems, dOutActLevel and
     * dOutActiveLevel, and callers must use them as they stand.
     */
    @NonNull
    public final Spinner dOutActLevelSpinner;

    @NonNull
    public final TextView dOutActiveLevelCur;

    @NonNull
    public final TextView dOutActiveLevelTitle;

    @NonNull
    public final TextView dOutDash1;

    @NonNull
    public final TextView dOutDash2;

    @NonNull
    public final TextView dOutDash3;

    @NonNull
    public final TextView dOutDash4;

    @NonNull
    public final TextView dOutDash5;

    @NonNull
    public final TextView dOutFMaxCur;

    @NonNull
    public final EditText dOutFMaxNew;

    @NonNull
    public final TextView dOutFMaxTitle;

    /**
     * The link group has no Cur TextView, so its current state can only be seen through this
     * Spinner's selection.
     */
    @NonNull
    public final Spinner dOutLinkSpinner;

    @NonNull
    public final TextView dOutLinkTitle;

    @NonNull
    public final TextView dOutPulseDurationCur;

    @NonNull
    public final EditText dOutPulseDurationNew;

    @NonNull
    public final TextView dOutPulseDurationTitle;

    @NonNull
    public final TextView dOutTypeCur;

    @NonNull
    public final Spinner dOutTypeSpinner;

    @NonNull
    public final TextView dOutTypeTitle;

    @NonNull
    public final TextView dOutputHeader;

    /**
     * Private, so an instance comes only from bind, after every one of the twenty-three lookups
     * has returned a non-null view.
     */
    private DialogEditOutBinding(@NonNull ScrollView rootView, @NonNull TextView dKpOutCur,
            @NonNull EditText dKpOutEdit, @NonNull TextView dKpOutTitle,
            @NonNull Spinner dOutActLevelSpinner, @NonNull TextView dOutActiveLevelCur,
            @NonNull TextView dOutActiveLevelTitle, @NonNull TextView dOutDash1,
            @NonNull TextView dOutDash2, @NonNull TextView dOutDash3, @NonNull TextView dOutDash4,
            @NonNull TextView dOutDash5, @NonNull TextView dOutFMaxCur, @NonNull EditText dOutFMaxNew,
            @NonNull TextView dOutFMaxTitle, @NonNull Spinner dOutLinkSpinner,
            @NonNull TextView dOutLinkTitle, @NonNull TextView dOutPulseDurationCur,
            @NonNull EditText dOutPulseDurationNew, @NonNull TextView dOutPulseDurationTitle,
            @NonNull TextView dOutTypeCur, @NonNull Spinner dOutTypeSpinner,
            @NonNull TextView dOutTypeTitle, @NonNull TextView dOutputHeader) {
        this.rootView = rootView;
        this.dKpOutCur = dKpOutCur;
        this.dKpOutEdit = dKpOutEdit;
        this.dKpOutTitle = dKpOutTitle;
        this.dOutActLevelSpinner = dOutActLevelSpinner;
        this.dOutActiveLevelCur = dOutActiveLevelCur;
        this.dOutActiveLevelTitle = dOutActiveLevelTitle;
        this.dOutDash1 = dOutDash1;
        this.dOutDash2 = dOutDash2;
        this.dOutDash3 = dOutDash3;
        this.dOutDash4 = dOutDash4;
        this.dOutDash5 = dOutDash5;
        this.dOutFMaxCur = dOutFMaxCur;
        this.dOutFMaxNew = dOutFMaxNew;
        this.dOutFMaxTitle = dOutFMaxTitle;
        this.dOutLinkSpinner = dOutLinkSpinner;
        this.dOutLinkTitle = dOutLinkTitle;
        this.dOutPulseDurationCur = dOutPulseDurationCur;
        this.dOutPulseDurationNew = dOutPulseDurationNew;
        this.dOutPulseDurationTitle = dOutPulseDurationTitle;
        this.dOutTypeCur = dOutTypeCur;
        this.dOutTypeSpinner = dOutTypeSpinner;
        this.dOutTypeTitle = dOutTypeTitle;
        this.dOutputHeader = dOutputHeader;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the XML root's layout attributes have no parent to be
        // resolved against, so the root gets layout params only when it is later added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's ScrollView
        // rather than the parent; bind depends on that. Attaching is then done separately by
        // addView.
        View root = inflater.inflate(R.layout.dialog_edit_out, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // A break from this labelled block skips the return and reaches the throw, with id still
        // set to the lookup that failed. For example, if d_kp_out_title and d_output_header were
        // both missing, the exception names d_kp_out_title because it is looked up first.
        missingId: {
            id = R.id.d_kp_out_cur;
            // The generic result is cast to TextView here, so a view with this id but of another
            // class causes a ClassCastException rather than the missing-id exception. The same
            // holds for every lookup below.
            TextView dKpOutCur = ViewBindings.findChildViewById(rootView, id);
            if (dKpOutCur == null) {
                break missingId;
            }

            id = R.id.d_kp_out_edit;
            EditText dKpOutEdit = ViewBindings.findChildViewById(rootView, id);
            if (dKpOutEdit == null) {
                break missingId;
            }

            id = R.id.d_kp_out_title;
            TextView dKpOutTitle = ViewBindings.findChildViewById(rootView, id);
            if (dKpOutTitle == null) {
                break missingId;
            }

            id = R.id.d_out_act_level_spinner;
            Spinner dOutActLevelSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dOutActLevelSpinner == null) {
                break missingId;
            }

            id = R.id.d_out_active_level_cur;
            TextView dOutActiveLevelCur = ViewBindings.findChildViewById(rootView, id);
            if (dOutActiveLevelCur == null) {
                break missingId;
            }

            id = R.id.d_out_active_level_title;
            TextView dOutActiveLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (dOutActiveLevelTitle == null) {
                break missingId;
            }

            // The five dash views are checked in numeric order, so the lowest-numbered missing
            // dash is the one reported.
            id = R.id.d_out_dash1;
            TextView dOutDash1 = ViewBindings.findChildViewById(rootView, id);
            if (dOutDash1 == null) {
                break missingId;
            }

            id = R.id.d_out_dash2;
            TextView dOutDash2 = ViewBindings.findChildViewById(rootView, id);
            if (dOutDash2 == null) {
                break missingId;
            }

            id = R.id.d_out_dash3;
            TextView dOutDash3 = ViewBindings.findChildViewById(rootView, id);
            if (dOutDash3 == null) {
                break missingId;
            }

            id = R.id.d_out_dash4;
            TextView dOutDash4 = ViewBindings.findChildViewById(rootView, id);
            if (dOutDash4 == null) {
                break missingId;
            }

            id = R.id.d_out_dash5;
            TextView dOutDash5 = ViewBindings.findChildViewById(rootView, id);
            if (dOutDash5 == null) {
                break missingId;
            }

            id = R.id.d_out_f_max_cur;
            TextView dOutFMaxCur = ViewBindings.findChildViewById(rootView, id);
            if (dOutFMaxCur == null) {
                break missingId;
            }

            id = R.id.d_out_f_max_new;
            EditText dOutFMaxNew = ViewBindings.findChildViewById(rootView, id);
            if (dOutFMaxNew == null) {
                break missingId;
            }

            id = R.id.d_out_f_max_title;
            TextView dOutFMaxTitle = ViewBindings.findChildViewById(rootView, id);
            if (dOutFMaxTitle == null) {
                break missingId;
            }

            // The link Spinner is looked up before its title; if both were absent,
            // d_out_link_spinner is the name in the message.
            id = R.id.d_out_link_spinner;
            Spinner dOutLinkSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dOutLinkSpinner == null) {
                break missingId;
            }

            id = R.id.d_out_link_title;
            TextView dOutLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (dOutLinkTitle == null) {
                break missingId;
            }

            id = R.id.d_out_pulse_duration_cur;
            TextView dOutPulseDurationCur = ViewBindings.findChildViewById(rootView, id);
            if (dOutPulseDurationCur == null) {
                break missingId;
            }

            id = R.id.d_out_pulse_duration_new;
            EditText dOutPulseDurationNew = ViewBindings.findChildViewById(rootView, id);
            if (dOutPulseDurationNew == null) {
                break missingId;
            }

            id = R.id.d_out_pulse_duration_title;
            TextView dOutPulseDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (dOutPulseDurationTitle == null) {
                break missingId;
            }

            id = R.id.d_out_type_cur;
            TextView dOutTypeCur = ViewBindings.findChildViewById(rootView, id);
            if (dOutTypeCur == null) {
                break missingId;
            }

            id = R.id.d_out_type_spinner;
            Spinner dOutTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dOutTypeSpinner == null) {
                break missingId;
            }

            id = R.id.d_out_type_title;
            TextView dOutTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (dOutTypeTitle == null) {
                break missingId;
            }

            // The header is looked up last, so it is reported only when every other child exists.
            id = R.id.d_output_header;
            TextView dOutputHeader = ViewBindings.findChildViewById(rootView, id);
            if (dOutputHeader == null) {
                break missingId;
            }

            // The cast to ScrollView runs only after all children were found; a layout with a
            // different root type fails here with ClassCastException.
            return new DialogEditOutBinding((ScrollView) rootView, dKpOutCur, dKpOutEdit,
                    dKpOutTitle, dOutActLevelSpinner, dOutActiveLevelCur, dOutActiveLevelTitle,
                    dOutDash1, dOutDash2, dOutDash3, dOutDash4, dOutDash5, dOutFMaxCur, dOutFMaxNew,
                    dOutFMaxTitle, dOutLinkSpinner, dOutLinkTitle, dOutPulseDurationCur,
                    dOutPulseDurationNew, dOutPulseDurationTitle, dOutTypeCur, dOutTypeSpinner,
                    dOutTypeTitle, dOutputHeader);
        }
        // Resolves the failing numeric id to its package:id/entry resource name, so the exception
        // text identifies the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
