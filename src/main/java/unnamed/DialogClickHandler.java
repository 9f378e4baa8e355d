/*
 * Opens a settings dialog or starts a CSV export when a view is clicked, and the action fixed at
 * construction chooses which. For a dialog, it inflates a layout and checks each required child by
 * id. It then binds the layout, sets up the spinners and any current values, and shows an
 * AlertDialog whose OK button passes the chosen values to the fragment's view model. For export,
 * it asks the system to create a document through the fragment's result launcher, or shows a toast
 * when external storage is not mounted. For the connection and export actions, the fragment's
 * viewModel must be set before a click, or the handler throws.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.DialogConnectionsBinding;
import ru.dorrotec.monitorvzljot2.databinding.DialogMoreSetBinding;
import ru.dorrotec.monitorvzljot2.ui.UiUtilsKt;
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsFragment;
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsViewModel;
import ru.dorrotec.monitorvzljot2.ui.export.ExportFragment;
import ru.dorrotec.monitorvzljot2.ui.export.ExportViewModel;
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetFragment;
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetVIewModel;

/**
 * Click handler shared by three fragments. The action picks the dialog to build, and fragment must
 * be the matching type or the cast in that branch throws ClassCastException: 0 is
 * ConnectionsFragment, 1 is ExportFragment, and any other value is MoreSetFragment.
 */
public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed; onClick switches on it on every click, so one
     * instance always takes the same branch.
     */
    public final int action;
    /**
     * Held as the base Fragment type and cast in onClick; the dialog's context and strings come
     * from it through requireContext and getString, which need the fragment to be attached.
     */
    public final Fragment fragment;

    /**
     * Stores both values as given; nothing checks that action matches the fragment type until
     * onClick casts.
     */
    public DialogClickHandler(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Builds a fresh view tree and dialog on every click, so values typed into an earlier dialog
     * are not carried over; each branch either returns or throws.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConnectionsFragment connectionsFragment = (ConnectionsFragment) this.fragment;
                // Inflated with no parent and attachToRoot false, so the tree stays detached until
                // setView hands it to the dialog.
                View connectionsView = LayoutInflater.from(connectionsFragment.requireContext()).inflate(2131492912, null, false);
                // connectionsViewId always holds the id being looked up. If a lookup returns null, the
                // nested checks fall through and the exception after them names that first missing view.
                int connectionsViewId = 2131296393;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(connectionsView, 2131296393);
                if (checkBox != null) {
                    connectionsViewId = 2131296442;
                    TextView curAddressView = (TextView) ViewBindings.findChildViewById(connectionsView, 2131296442);
                    if (curAddressView != null) {
                        connectionsViewId = 2131296443;
                        EditText addressEdit = (EditText) ViewBindings.findChildViewById(connectionsView, 2131296443);
                        if (addressEdit != null) {
                            connectionsViewId = 2131296444;
                            // The result is discarded: this child is only checked for presence, so
                            // bind below is reached only when every required child exists.
                            if (ViewBindings.findChildViewById(connectionsView, 2131296444) != null) {
                                connectionsViewId = 2131296445;
                                TextView curBaudrateView = (TextView) ViewBindings.findChildViewById(connectionsView, 2131296445);
                                if (curBaudrateView != null) {
                                    connectionsViewId = 2131296446;
                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(connectionsView, 2131296446);
                                    if (spinner != null) {
                                        connectionsViewId = 2131296447;
                                        if (ViewBindings.findChildViewById(connectionsView, 2131296447) != null) {
                                            connectionsViewId = 2131296448;
                                            TextView curByteDelayView = (TextView) ViewBindings.findChildViewById(connectionsView, 2131296448);
                                            if (curByteDelayView != null) {
                                                connectionsViewId = 2131296449;
                                                EditText byteDelayEdit = (EditText) ViewBindings.findChildViewById(connectionsView, 2131296449);
                                                if (byteDelayEdit != null) {
                                                    connectionsViewId = 2131296450;
                                                    if (ViewBindings.findChildViewById(connectionsView, 2131296450) != null) {
                                                        connectionsViewId = 2131296451;
                                                        if (ViewBindings.findChildViewById(connectionsView, 2131296451) != null) {
                                                            connectionsViewId = 2131296452;
                                                            if (ViewBindings.findChildViewById(connectionsView, 2131296452) != null) {
                                                                connectionsViewId = 2131296453;
                                                                if (ViewBindings.findChildViewById(connectionsView, 2131296453) != null) {
                                                                    connectionsViewId = 2131296454;
                                                                    if (ViewBindings.findChildViewById(connectionsView, 2131296454) != null) {
                                                                        connectionsViewId = 2131296455;
                                                                        if (ViewBindings.findChildViewById(connectionsView, 2131296455) != null) {
                                                                            connectionsViewId = 2131296456;
                                                                            TextView curTimeoutView = (TextView) ViewBindings.findChildViewById(connectionsView, 2131296456);
                                                                            if (curTimeoutView != null) {
                                                                                connectionsViewId = 2131296536;
                                                                                EditText timeoutEdit = (EditText) ViewBindings.findChildViewById(connectionsView, 2131296536);
                                                                                if (timeoutEdit != null) {
                                                                                    connectionsViewId = 2131296537;
                                                                                    if (ViewBindings.findChildViewById(connectionsView, 2131296537) != null) {
                                                                                        // The layout root must be a ScrollView; any other
                                                                                        // root type throws ClassCastException here.
                                                                                        ScrollView root = (ScrollView) connectionsView;
                                                                                        // Bound on the same root, so the views the OK
                                                                                        // callback reads through the binding are found in
                                                                                        // this dialog's own tree.
                                                                                        DialogConnectionsBinding connectionsDialogBinding = DialogConnectionsBinding.bind(root);
                                                                                        // Each viewModel read is guarded separately. On
                                                                                        // null, Intrinsics throws and the following
                                                                                        // throw null ends the branch with an exception, so
                                                                                        // the dialog is never shown without a view model.
                                                                                        if (connectionsFragment.viewModel != null) {
                                                                                            // The value views show the text currently held in
                                                                                            // the device register model, read through the view model for
                                                                                            // each field.
                                                                                            curAddressView.setText(connectionsFragment.viewModel.getCurAddress());
                                                                                            if (connectionsFragment.viewModel != null) {
                                                                                                curBaudrateView.setText(connectionsFragment.viewModel.getCurBaudrate());
                                                                                                if (connectionsFragment.viewModel != null) {
                                                                                                    curTimeoutView.setText(connectionsFragment.viewModel.getCurTimeout());
                                                                                                    if (connectionsFragment.viewModel != null) {
                                                                                                        curByteDelayView.setText(connectionsFragment.viewModel.getCurByteDelay());
                                                                                                        // The listener given to setSpinner only returns
                                                                                                        // Unit.INSTANCE, so picking another entry has no
                                                                                                        // effect until OK is pressed.
                                                                                                        UiUtilsKt.setSpinner(spinner, 2130903043, connectionsFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                                                                        ConnectionsViewModel connectionsViewModel = connectionsFragment.viewModel;
                                                                                                        if (connectionsViewModel != null) {
                                                                                                            // isResetConEnabled must already hold a value; if the
                                                                                                            // LiveData is still unset, requireNonNull throws
                                                                                                            // here.
                                                                                                            Boolean checked = connectionsViewModel.isResetConEnabled().getValue();
                                                                                                            Objects.requireNonNull(checked);
                                                                                                            // setChecked runs before any change listener is
                                                                                                            // attached, so it triggers nothing; the lines below
                                                                                                            // apply the matching enabled and cleared state by
                                                                                                            // hand.
                                                                                                            checkBox.setChecked(checked.booleanValue());
                                                                                                            // editable is the inverse of the reset box: with
                                                                                                            // reset checked, all four inputs are disabled, and
                                                                                                            // unchecked, all four are enabled.
                                                                                                            boolean isChecked = checkBox.isChecked();
                                                                                                            boolean editable = true;
                                                                                                            if (isChecked) {
                                                                                                                editable = false;
                                                                                                            }
                                                                                                            addressEdit.setEnabled(editable);
                                                                                                            spinner.setEnabled(editable);
                                                                                                            timeoutEdit.setEnabled(editable);
                                                                                                            byteDelayEdit.setEnabled(editable);
                                                                                                            // With reset on at opening, the inputs are blanked
                                                                                                            // and the spinner goes to position 0, the same state
                                                                                                            // the listener sets on a later check.
                                                                                                            if (checkBox.isChecked()) {
                                                                                                                addressEdit.setText("");
                                                                                                                spinner.setSelection(0);
                                                                                                                timeoutEdit.setText("");
                                                                                                                byteDelayEdit.setText("");
                                                                                                            }
                                                                                                            // From here on, each toggle updates the inputs;
                                                                                                            // unchecking re-enables them but does not restore
                                                                                                            // text that was cleared.
                                                                                                            checkBox.setOnCheckedChangeListener((compoundButton, resetChecked) -> {
                                                                                                                addressEdit.setEnabled(!resetChecked);
                                                                                                                spinner.setEnabled(!resetChecked);
                                                                                                                timeoutEdit.setEnabled(!resetChecked);
                                                                                                                byteDelayEdit.setEnabled(!resetChecked);
                                                                                                                if (resetChecked) {
                                                                                                                    addressEdit.setText("");
                                                                                                                    spinner.setSelection(0);
                                                                                                                    timeoutEdit.setText("");
                                                                                                                    byteDelayEdit.setText("");
                                                                                                                }
                                                                                                            });
                                                                                                            // requireContext throws IllegalStateException if the
                                                                                                            // fragment has been detached by the time of the
                                                                                                            // click.
                                                                                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(connectionsFragment.requireContext());
                                                                                                            // OK hands the fields to the view model.
                                                                                                            dialogBuilder.setPositiveButton(connectionsFragment.getString(2131886551), (dialog, which) -> {
                                                                                                                // The view model is read from the fragment again
                                                                                                                // when OK is pressed, not taken from the local
                                                                                                                // checked earlier.
                                                                                                                ConnectionsViewModel model = connectionsFragment.viewModel;
                                                                                                                // Values are passed as text, and an edit field may
                                                                                                                // be empty, as it is after reset clears it.
                                                                                                                model.onAddressChanged(connectionsDialogBinding.dAddressNew.getText().toString());
                                                                                                                // String.valueOf turns a null selection into the
                                                                                                                // text "null" instead of throwing.
                                                                                                                model.onBaudrateChanged(String.valueOf(connectionsDialogBinding.dBaudrateSpinner.getSelectedItem()));
                                                                                                                model.onTimeoutChanged(connectionsDialogBinding.dTimeoutNew.getText().toString());
                                                                                                                model.onByteDelayChanged(connectionsDialogBinding.dByteDelayNew.getText().toString());
                                                                                                                // The reset flag is sent last, after the four
                                                                                                                // values, which are the blanked ones when reset is
                                                                                                                // on.
                                                                                                                model.onResCheckChanged(connectionsDialogBinding.checkReset.isChecked());
                                                                                                            });
                                                                                                            dialogBuilder.setTitle(connectionsFragment.getString(2131886165));
                                                                                                            dialogBuilder.setView(root);
                                                                                                            // There is no cancel button; closing the dialog any
                                                                                                            // other way calls none of the view model's change
                                                                                                            // methods.
                                                                                                            dialogBuilder.create().show();
                                                                                                            // The return keeps the successful path from reaching
                                                                                                            // the missing-view exception after the nested
                                                                                                            // checks.
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; the message carries the resource
                // name of the id left in connectionsViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(connectionsView.getResources().getResourceName(connectionsViewId)));
            // Export opens no dialog of its own; the fragment must be an ExportFragment, and its
            // viewModel must be set when storage is mounted.
            case 1:
                ExportFragment exportFragment = (ExportFragment) this.fragment;
                // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, including
                // read-only, skips the export and shows a toast.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The .csv suffix is added unconditionally: a name of report gives report.csv,
                    // while report.csv would give report.csv.csv.
                    String fileName = exportViewModel.getExportFilename();
                    // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE and type text/csv lets the
                    // user pick where to create the file; the result goes to the callback that
                    // resultLauncher was registered with.
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("text/csv");
                    intent.putExtra("android.intent.extra.TITLE", fileName + ".csv");
                    exportFragment.resultLauncher.launch(intent);
                    return;
                }
                // Reached only when storage is not mounted; no intent is launched.
                GlobalUtilsKt.showToast(2131886375);
                return;
            default:
                MoreSetFragment moreSetFragment = (MoreSetFragment) this.fragment;
                // Same pattern as the connection dialog: detached inflation, child checks one id
                // at a time, then bind.
                View moreSettingsView = LayoutInflater.from(moreSetFragment.requireContext()).inflate(2131492916, null, false);
                // Holds the id of the child being checked, so the exception at the end names the
                // first one that is missing.
                int moreSettingsViewId = 2131296457;
                Spinner emptyPipeDetermSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296457);
                if (emptyPipeDetermSpinner != null) {
                    moreSettingsViewId = 2131296458;
                    // Presence-only check; this view is not used after the lookup.
                    if (ViewBindings.findChildViewById(moreSettingsView, 2131296458) != null) {
                        moreSettingsViewId = 2131296471;
                        Spinner groundErrDetermSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296471);
                        if (groundErrDetermSpinner != null) {
                            moreSettingsViewId = 2131296472;
                            if (ViewBindings.findChildViewById(moreSettingsView, 2131296472) != null) {
                                moreSettingsViewId = 2131296473;
                                Spinner groundErrReactSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296473);
                                if (groundErrReactSpinner != null) {
                                    moreSettingsViewId = 2131296474;
                                    if (ViewBindings.findChildViewById(moreSettingsView, 2131296474) != null) {
                                        moreSettingsViewId = 2131296513;
                                        Spinner magnetImpactReactSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296513);
                                        if (magnetImpactReactSpinner != null) {
                                            moreSettingsViewId = 2131296514;
                                            if (ViewBindings.findChildViewById(moreSettingsView, 2131296514) != null) {
                                                moreSettingsViewId = 2131296515;
                                                if (ViewBindings.findChildViewById(moreSettingsView, 2131296515) != null) {
                                                    // The root must be a ScrollView, or this cast throws
                                                    // ClassCastException.
                                                    ScrollView moreSettingsRoot = (ScrollView) moreSettingsView;
                                                    // The OK callback reads the four spinners through
                                                    // this binding of the same root.
                                                    DialogMoreSetBinding moreSettingsDialogBinding = DialogMoreSetBinding.bind(moreSettingsRoot);
                                                    // Each spinner gets its own setSpinner call with a
                                                    // listener that does nothing, so choices reach the
                                                    // view model only on OK.
                                                    UiUtilsKt.setSpinner(emptyPipeDetermSpinner, 2130903044, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(groundErrDetermSpinner, 2130903046, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(groundErrReactSpinner, 2130903047, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(magnetImpactReactSpinner, 2130903056, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    // Devices whose version starts with this prefix
                                                    // get only the first spinner enabled. substring
                                                    // throws StringIndexOutOfBoundsException if
                                                    // the version has fewer than 8 characters. Both
                                                    // branches set the enabled state explicitly, so it
                                                    // never depends on the layout default.
                                                    if (GlobalUtilsKt.getCurDevVersion().substring(0, 8).equals("41.85.16")) {
                                                        groundErrDetermSpinner.setEnabled(false);
                                                        groundErrReactSpinner.setEnabled(false);
                                                        magnetImpactReactSpinner.setEnabled(false);
                                                    } else {
                                                        groundErrDetermSpinner.setEnabled(true);
                                                        groundErrReactSpinner.setEnabled(true);
                                                        magnetImpactReactSpinner.setEnabled(true);
                                                    }
                                                    // Unlike the connection dialog, no current values
                                                    // are read from the view model before this dialog is
                                                    // shown.
                                                    AlertDialog.Builder moreSettingsDialogBuilder = new AlertDialog.Builder(moreSetFragment.requireContext());
                                                    // OK hands each spinner's text to the view model.
                                                    moreSettingsDialogBuilder.setPositiveButton(moreSetFragment.getString(2131886551), (dialog, which) -> {
                                                        // The view model is fetched from the fragment only
                                                        // at the moment OK is pressed.
                                                        MoreSetVIewModel moreSetViewModel = moreSetFragment.viewModel;
                                                        // Disabled spinners still report their selection, so
                                                        // all four values are sent even when three spinners
                                                        // are disabled; a null selection becomes "null".
                                                        moreSetViewModel.onEmptyPipeDetermChanged(String.valueOf(moreSettingsDialogBinding.dEmptyPipeDetermSpinner.getSelectedItem()));
                                                        moreSetViewModel.onGroundErrDetermChanged(String.valueOf(moreSettingsDialogBinding.dGroundErrDetermSpinner.getSelectedItem()));
                                                        moreSetViewModel.onGroundErrReactChanged(String.valueOf(moreSettingsDialogBinding.dGroundErrReactSpinner.getSelectedItem()));
                                                        moreSetViewModel.onMagnetReactChanged(String.valueOf(moreSettingsDialogBinding.dMagnetImpactReactSpinner.getSelectedItem()));
                                                    });
                                                    moreSettingsDialogBuilder.setTitle(moreSetFragment.getString(2131886165));
                                                    moreSettingsDialogBuilder.setView(moreSettingsRoot);
                                                    moreSettingsDialogBuilder.create().show();
                                                    // The return keeps the successful path away from the
                                                    // missing-view exception below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child check fails; the message gives the resource name of
                // the id left in moreSettingsViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(moreSettingsView.getResources().getResourceName(moreSettingsViewId)));
        }
    }
}
