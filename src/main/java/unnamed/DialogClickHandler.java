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
    public final int action;
    public final Fragment fragment;

    public DialogClickHandler(int i, Fragment f) {
        this.action = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConnectionsFragment connectionsFragment = (ConnectionsFragment) this.fragment;
                // Inflated without a parent because the view becomes the dialog's content, not
                // part of the fragment's own layout.
                View inflate = LayoutInflater.from(connectionsFragment.requireContext()).inflate(2131492912, null, false);
                // i always holds the id being looked up. If a lookup returns null, the nested
                // checks fall through and the exception after them names that first missing view.
                int i = 2131296393;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131296393);
                if (checkBox != null) {
                    i = 2131296442;
                    TextView firstValueView = (TextView) ViewBindings.findChildViewById(inflate, 2131296442);
                    if (firstValueView != null) {
                        i = 2131296443;
                        EditText firstEdit = (EditText) ViewBindings.findChildViewById(inflate, 2131296443);
                        if (firstEdit != null) {
                            i = 2131296444;
                            // Views checked only for presence must exist in the layout but are not
                            // kept in the binding.
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296444)) != null) {
                                i = 2131296445;
                                TextView secondValueView = (TextView) ViewBindings.findChildViewById(inflate, 2131296445);
                                if (secondValueView != null) {
                                    i = 2131296446;
                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, 2131296446);
                                    if (spinner != null) {
                                        i = 2131296447;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296447)) != null) {
                                            i = 2131296448;
                                            TextView thirdValueView = (TextView) ViewBindings.findChildViewById(inflate, 2131296448);
                                            if (thirdValueView != null) {
                                                i = 2131296449;
                                                EditText secondEdit = (EditText) ViewBindings.findChildViewById(inflate, 2131296449);
                                                if (secondEdit != null) {
                                                    i = 2131296450;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296450)) != null) {
                                                        i = 2131296451;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296451)) != null) {
                                                            i = 2131296452;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296452)) != null) {
                                                                i = 2131296453;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296453)) != null) {
                                                                    i = 2131296454;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296454)) != null) {
                                                                        i = 2131296455;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296455)) != null) {
                                                                            i = 2131296456;
                                                                            TextView fourthValueView = (TextView) ViewBindings.findChildViewById(inflate, 2131296456);
                                                                            if (fourthValueView != null) {
                                                                                i = 2131296536;
                                                                                EditText thirdEdit = (EditText) ViewBindings.findChildViewById(inflate, 2131296536);
                                                                                if (thirdEdit != null) {
                                                                                    i = 2131296537;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296537)) != null) {
                                                                                        // The layout root must be a ScrollView; any other
                                                                                        // root type fails this cast.
                                                                                        ScrollView root = (ScrollView) inflate;
                                                                                        DialogConnectionsBinding connectionsDialogBinding = DialogConnectionsBinding.bind(root);
                                                                                        // Each viewModel read is guarded separately. On
                                                                                        // null, Intrinsics throws and the following
                                                                                        // throw null ends the branch with an exception, so
                                                                                        // the dialog is never shown without a view model.
                                                                                        if (connectionsFragment.viewModel != null) {
                                                                                            // The value views show the text currently held in
                                                                                            // the device register model, read through the view model for
                                                                                            // each field.
                                                                                            firstValueView.setText(connectionsFragment.viewModel.getCurAddress());
                                                                                            if (connectionsFragment.viewModel != null) {
                                                                                                secondValueView.setText(connectionsFragment.viewModel.getCurBaudrate());
                                                                                                if (connectionsFragment.viewModel != null) {
                                                                                                    fourthValueView.setText(connectionsFragment.viewModel.getCurTimeout());
                                                                                                    if (connectionsFragment.viewModel != null) {
                                                                                                        thirdValueView.setText(connectionsFragment.viewModel.getCurByteDelay());
                                                                                                        UiUtilsKt.setSpinner(spinner, 2130903043, connectionsFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                                                                        ConnectionsViewModel connectionsViewModel = connectionsFragment.viewModel;
                                                                                                        if (connectionsViewModel != null) {
                                                                                                            // isResetConEnabled must already hold a value; if the
                                                                                                            // LiveData is still unset, requireNonNull throws
                                                                                                            // here.
                                                                                                            Boolean checked = connectionsViewModel.isResetConEnabled().getValue();
                                                                                                            Objects.requireNonNull(checked);
                                                                                                            checkBox.setChecked(checked.booleanValue());
                                                                                                            boolean isChecked = checkBox.isChecked();
                                                                                                            // While the box is checked, the three edits and the
                                                                                                            // spinner are disabled. They are also cleared and
                                                                                                            // the spinner is put back on position 0, so no
                                                                                                            // earlier entries stay visible.
                                                                                                            boolean editable = true;
                                                                                                            if (isChecked) {
                                                                                                                editable = false;
                                                                                                            }
                                                                                                            firstEdit.setEnabled(editable);
                                                                                                            spinner.setEnabled(editable);
                                                                                                            thirdEdit.setEnabled(editable);
                                                                                                            secondEdit.setEnabled(editable);
                                                                                                            if (checkBox.isChecked()) {
                                                                                                                firstEdit.setText("");
                                                                                                                spinner.setSelection(0);
                                                                                                                thirdEdit.setText("");
                                                                                                                secondEdit.setText("");
                                                                                                            }
                                                                                                            // The listener is attached only after the initial
                                                                                                            // setChecked, so restoring the saved state does not
                                                                                                            // fire it.
                                                                                                            checkBox.setOnCheckedChangeListener((compoundButton, resetChecked) -> {
                                                                                                                firstEdit.setEnabled(!resetChecked);
                                                                                                                spinner.setEnabled(!resetChecked);
                                                                                                                thirdEdit.setEnabled(!resetChecked);
                                                                                                                secondEdit.setEnabled(!resetChecked);
                                                                                                                if (resetChecked) {
                                                                                                                    firstEdit.setText("");
                                                                                                                    spinner.setSelection(0);
                                                                                                                    thirdEdit.setText("");
                                                                                                                    secondEdit.setText("");
                                                                                                                }
                                                                                                            });
                                                                                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(connectionsFragment.requireContext());
                                                                                                            // OK hands the fields to the view model.
                                                                                                            dialogBuilder.setPositiveButton(connectionsFragment.getString(2131886551), (dialog, which) -> {
                                                                                                                ConnectionsViewModel model = connectionsFragment.viewModel;
                                                                                                                model.onAddressChanged(connectionsDialogBinding.dAddressNew.getText().toString());
                                                                                                                model.onBaudrateChanged(String.valueOf(connectionsDialogBinding.dBaudrateSpinner.getSelectedItem()));
                                                                                                                model.onTimeoutChanged(connectionsDialogBinding.dTimeoutNew.getText().toString());
                                                                                                                model.onByteDelayChanged(connectionsDialogBinding.dByteDelayNew.getText().toString());
                                                                                                                model.onResCheckChanged(connectionsDialogBinding.checkReset.isChecked());
                                                                                                            });
                                                                                                            String title = connectionsFragment.getString(2131886165);
                                                                                                            dialogBuilder.setTitle(title);
                                                                                                            // The same root is held by the binding, so the
                                                                                                            // positive listener reads exactly the views the user
                                                                                                            // edited.
                                                                                                            dialogBuilder.setView(root);
                                                                                                            dialogBuilder.create().show();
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
                // name of the id left in i.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                ExportFragment exportFragment = (ExportFragment) this.fragment;
                // Without mounted external storage no document picker is opened, and a toast is
                // shown instead.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String type = exportViewModel.getExportFilename();
                    // CREATE_DOCUMENT lets the user choose where the CSV is saved. The title is
                    // only the suggested name, and the chosen location comes back through
                    // resultLauncher.
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("text/csv");
                    intent.putExtra("android.intent.extra.TITLE", type + ".csv");
                    exportFragment.resultLauncher.launch(intent);
                    return;
                }
                GlobalUtilsKt.showToast(2131886375);
                return;
            default:
                MoreSetFragment moreSetFragment = (MoreSetFragment) this.fragment;
                // Same lookup scheme again: four spinners are kept in the binding, and the other
                // views are only checked for presence.
                View moreSettingsView = LayoutInflater.from(moreSetFragment.requireContext()).inflate(2131492916, null, false);
                int moreSettingsViewId = 2131296457;
                Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296457);
                if (firstSpinner != null) {
                    moreSettingsViewId = 2131296458;
                    if (((TextView) ViewBindings.findChildViewById(moreSettingsView, 2131296458)) != null) {
                        moreSettingsViewId = 2131296471;
                        Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296471);
                        if (secondSpinner != null) {
                            moreSettingsViewId = 2131296472;
                            if (((TextView) ViewBindings.findChildViewById(moreSettingsView, 2131296472)) != null) {
                                moreSettingsViewId = 2131296473;
                                Spinner thirdSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296473);
                                if (thirdSpinner != null) {
                                    moreSettingsViewId = 2131296474;
                                    if (((TextView) ViewBindings.findChildViewById(moreSettingsView, 2131296474)) != null) {
                                        moreSettingsViewId = 2131296513;
                                        Spinner fourthSpinner = (Spinner) ViewBindings.findChildViewById(moreSettingsView, 2131296513);
                                        if (fourthSpinner != null) {
                                            moreSettingsViewId = 2131296514;
                                            if (((TextView) ViewBindings.findChildViewById(moreSettingsView, 2131296514)) != null) {
                                                moreSettingsViewId = 2131296515;
                                                if (((TextView) ViewBindings.findChildViewById(moreSettingsView, 2131296515)) != null) {
                                                    ScrollView moreSettingsRoot = (ScrollView) moreSettingsView;
                                                    DialogMoreSetBinding moreSettingsDialogBinding = DialogMoreSetBinding.bind(moreSettingsRoot);
                                                    // Spinners are set up before their enabled state is
                                                    // decided below.
                                                    UiUtilsKt.setSpinner(firstSpinner, 2130903044, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(secondSpinner, 2130903046, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(thirdSpinner, 2130903047, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    UiUtilsKt.setSpinner(fourthSpinner, 2130903056, moreSetFragment.requireContext(), (parent, itemView, position, itemId) -> Unit.INSTANCE);
                                                    // Devices whose version starts with this prefix
                                                    // get only the first spinner enabled. substring
                                                    // throws StringIndexOutOfBoundsException if
                                                    // the version has fewer than 8 characters. Both
                                                    // branches set the enabled state explicitly, so it
                                                    // never depends on the layout default.
                                                    if (GlobalUtilsKt.getCurDevVersion().substring(0, 8).equals("41.85.16")) {
                                                        secondSpinner.setEnabled(false);
                                                        thirdSpinner.setEnabled(false);
                                                        fourthSpinner.setEnabled(false);
                                                    } else {
                                                        secondSpinner.setEnabled(true);
                                                        thirdSpinner.setEnabled(true);
                                                        fourthSpinner.setEnabled(true);
                                                    }
                                                    AlertDialog.Builder moreSettingsDialogBuilder = new AlertDialog.Builder(moreSetFragment.requireContext());
                                                    // OK hands each spinner's text to the view model.
                                                    moreSettingsDialogBuilder.setPositiveButton(moreSetFragment.getString(2131886551), (dialog, which) -> {
                                                        MoreSetVIewModel moreSetViewModel = moreSetFragment.viewModel;
                                                        moreSetViewModel.onEmptyPipeDetermChanged(String.valueOf(moreSettingsDialogBinding.dEmptyPipeDetermSpinner.getSelectedItem()));
                                                        moreSetViewModel.onGroundErrDetermChanged(String.valueOf(moreSettingsDialogBinding.dGroundErrDetermSpinner.getSelectedItem()));
                                                        moreSetViewModel.onGroundErrReactChanged(String.valueOf(moreSettingsDialogBinding.dGroundErrReactSpinner.getSelectedItem()));
                                                        moreSetViewModel.onMagnetReactChanged(String.valueOf(moreSettingsDialogBinding.dMagnetImpactReactSpinner.getSelectedItem()));
                                                    });
                                                    String moreSettingsTitle = moreSetFragment.getString(2131886165);
                                                    moreSettingsDialogBuilder.setTitle(moreSettingsTitle);
                                                    moreSettingsDialogBuilder.setView(moreSettingsRoot);
                                                    moreSettingsDialogBuilder.create().show();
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
                // Reached only when a required child is missing; the message carries the resource
                // name of the id left in moreSettingsViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(moreSettingsView.getResources().getResourceName(moreSettingsViewId)));
        }
    }
}
