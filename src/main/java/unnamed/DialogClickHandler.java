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

import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsFragment;
import ru.dorrotec.monitorvzljot2.ui.export.ExportFragment;
import ru.dorrotec.monitorvzljot2.ui.indicator.IndicatorFragment;
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetFragment;

/**
 * Click handler shared by four fragments. The action picks the dialog to build, and fragment must
 * be the matching type or the cast in that branch throws ClassCastException: 0 is
 * ConnectionsFragment, 1 is ExportFragment, 2 is IndicatorFragment, and any other value is
 * MoreSetFragment.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public DialogClickHandler(int i, BaseFragment f) {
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
                                                                                        ConnectionsDialogBinding connectionsDialogBinding = new ConnectionsDialogBinding(root, checkBox, firstValueView, firstEdit, secondValueView, spinner, thirdValueView, secondEdit, fourthValueView, thirdEdit);
                                                                                        // Each viewModel read is guarded separately. On
                                                                                        // null, Intrinsics.O is called and the following
                                                                                        // throw null ends the branch with an exception, so
                                                                                        // the dialog is never shown without a view model.
                                                                                        if (connectionsFragment.viewModel != null) {
                                                                                            // The value views show the text currently held in
                                                                                            // the device register model, read from AppState for
                                                                                            // each field.
                                                                                            firstValueView.setText(((ConnectionsSettings) AppState.getDevRegs().connections).firstSetting.text);
                                                                                            if (connectionsFragment.viewModel != null) {
                                                                                                secondValueView.setText(((ConnectionsSettings) AppState.getDevRegs().connections).secondSetting.text);
                                                                                                if (connectionsFragment.viewModel != null) {
                                                                                                    fourthValueView.setText(((ConnectionsSettings) AppState.getDevRegs().connections).fourthSetting.text);
                                                                                                    if (connectionsFragment.viewModel != null) {
                                                                                                        thirdValueView.setText(((ConnectionsSettings) AppState.getDevRegs().connections).thirdSetting.text);
                                                                                                        SpinnerSetup.setup(spinner, 2130903043, connectionsFragment.requireContext(), new SpinnerItemListener());
                                                                                                        ConnectionsViewModel connectionsViewModel = connectionsFragment.viewModel;
                                                                                                        if (connectionsViewModel != null) {
                                                                                                            // checkedState must already hold a value; if the
                                                                                                            // LiveData is still unset, requireNonNull throws
                                                                                                            // here.
                                                                                                            Boolean checked = (Boolean) connectionsViewModel.checkedState.getValue();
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
                                                                                                            checkBox.setOnCheckedChangeListener(new ConnectionsCheckListener(connectionsFragment, connectionsDialogBinding));
                                                                                                            DialogBuilder dialogBuilder = new DialogBuilder(connectionsFragment.requireContext());
                                                                                                            // The third argument tells DialogPositiveListener
                                                                                                            // which kind of binding it receives: 0 here, 1 for
                                                                                                            // the indicator dialog and 2 for the more-settings
                                                                                                            // dialog.
                                                                                                            dialogBuilder.setPositiveButton(connectionsFragment.getString(2131886551), new DialogPositiveListener(connectionsDialogBinding, connectionsFragment, 0));
                                                                                                            String title = connectionsFragment.getString(2131886165);
                                                                                                            DialogParams params = (DialogParams) dialogBuilder.params;
                                                                                                            params.title = title;
                                                                                                            // The same root is held by the binding, so the
                                                                                                            // positive listener reads exactly the views the user
                                                                                                            // edited.
                                                                                                            params.view = root;
                                                                                                            dialogBuilder.create().show();
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.O("viewModel");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.O("viewModel");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.O("viewModel");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.O("viewModel");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.O("viewModel");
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
                        Intrinsics.O("viewModel");
                        throw null;
                    }
                    // The file name joins the MAC address and the current time at minute
                    // resolution. Dots in the date and time keep colons and slashes out of the
                    // name. The default locale decides the digits the formatter writes.
                    String type = "acme_" + AppState.macAddress + "_000_" + new SimpleDateFormat("dd.MM.yyyy_HH.mm", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                    // areEqual against TRUE treats a null periodEnabled as off. Period 0, 1 and 2
                    // add _hourly, _daily and _monthly; a null or any other period adds no suffix.
                    if (Intrinsics.areEqual(exportViewModel.periodEnabled.getValue(), Boolean.TRUE)) {
                        Integer period = (Integer) exportViewModel.period.getValue();
                        if (period != null && period.intValue() == 0) {
                            type = type + "_hourly";
                        } else if (period != null && period.intValue() == 1) {
                            type = type + "_daily";
                        } else if (period != null && period.intValue() == 2) {
                            type = type + "_monthly";
                        }
                    }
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
                AppState.showToastRes(2131886375);
                return;
            case 2:
                IndicatorFragment indicatorFragment = (IndicatorFragment) this.fragment;
                // Throws NullPointerException if onClick is called with a null view.
                Objects.requireNonNull(view);
                // Same lookup scheme as the connections dialog: indicatorViewId tracks the view
                // being looked up for the error message at the end.
                View indicatorView = LayoutInflater.from(indicatorFragment.requireContext()).inflate(2131492915, null, false);
                int indicatorViewId = 2131296475;
                Spinner flagsBit2Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296475);
                if (flagsBit2Spinner != null) {
                    indicatorViewId = 2131296476;
                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296476)) != null) {
                        indicatorViewId = 2131296477;
                        EditText firstInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296477);
                        if (firstInput != null) {
                            indicatorViewId = 2131296478;
                            if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296478)) != null) {
                                indicatorViewId = 2131296479;
                                EditText secondInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296479);
                                if (secondInput != null) {
                                    indicatorViewId = 2131296480;
                                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296480)) != null) {
                                        indicatorViewId = 2131296481;
                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296481)) != null) {
                                            indicatorViewId = 2131296482;
                                            Spinner flagsBit0Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296482);
                                            if (flagsBit0Spinner != null) {
                                                indicatorViewId = 2131296483;
                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296483)) != null) {
                                                    indicatorViewId = 2131296484;
                                                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296484)) != null) {
                                                        indicatorViewId = 2131296485;
                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296485)) != null) {
                                                            indicatorViewId = 2131296486;
                                                            Spinner choiceSpinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296486);
                                                            if (choiceSpinner != null) {
                                                                indicatorViewId = 2131296487;
                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296487)) != null) {
                                                                    indicatorViewId = 2131296488;
                                                                    EditText thirdInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296488);
                                                                    if (thirdInput != null) {
                                                                        indicatorViewId = 2131296489;
                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296489)) != null) {
                                                                            indicatorViewId = 2131296490;
                                                                            Spinner optionsBit7Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296490);
                                                                            if (optionsBit7Spinner != null) {
                                                                                indicatorViewId = 2131296491;
                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296491)) != null) {
                                                                                    indicatorViewId = 2131296492;
                                                                                    Spinner optionsBit8Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296492);
                                                                                    if (optionsBit8Spinner != null) {
                                                                                        indicatorViewId = 2131296493;
                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296493)) != null) {
                                                                                            indicatorViewId = 2131296494;
                                                                                            Spinner optionsBit0Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296494);
                                                                                            if (optionsBit0Spinner != null) {
                                                                                                indicatorViewId = 2131296495;
                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296495)) != null) {
                                                                                                    indicatorViewId = 2131296496;
                                                                                                    Spinner optionsBit6Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296496);
                                                                                                    if (optionsBit6Spinner != null) {
                                                                                                        indicatorViewId = 2131296497;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296497)) != null) {
                                                                                                            indicatorViewId = 2131296498;
                                                                                                            Spinner optionsBit5Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296498);
                                                                                                            if (optionsBit5Spinner != null) {
                                                                                                                indicatorViewId = 2131296499;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296499)) != null) {
                                                                                                                    indicatorViewId = 2131296500;
                                                                                                                    Spinner optionsBit3Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296500);
                                                                                                                    if (optionsBit3Spinner != null) {
                                                                                                                        indicatorViewId = 2131296501;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296501)) != null) {
                                                                                                                            indicatorViewId = 2131296502;
                                                                                                                            Spinner optionsBit4Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296502);
                                                                                                                            if (optionsBit4Spinner != null) {
                                                                                                                                indicatorViewId = 2131296503;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296503)) != null) {
                                                                                                                                    indicatorViewId = 2131296504;
                                                                                                                                    Spinner optionsBit2Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296504);
                                                                                                                                    if (optionsBit2Spinner != null) {
                                                                                                                                        indicatorViewId = 2131296505;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296505)) != null) {
                                                                                                                                            indicatorViewId = 2131296506;
                                                                                                                                            Spinner optionsBit1Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296506);
                                                                                                                                            if (optionsBit1Spinner != null) {
                                                                                                                                                indicatorViewId = 2131296507;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296507)) != null) {
                                                                                                                                                    indicatorViewId = 2131296508;
                                                                                                                                                    Spinner flagsBit1Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296508);
                                                                                                                                                    if (flagsBit1Spinner != null) {
                                                                                                                                                        indicatorViewId = 2131296509;
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296509)) != null) {
                                                                                                                                                            IndicatorDialogBinding indicatorDialogBinding = new IndicatorDialogBinding((ScrollView) indicatorView, flagsBit2Spinner, firstInput, secondInput, flagsBit0Spinner, choiceSpinner, thirdInput, optionsBit7Spinner, optionsBit8Spinner, optionsBit0Spinner, optionsBit6Spinner, optionsBit5Spinner, optionsBit3Spinner, optionsBit4Spinner, optionsBit2Spinner, optionsBit1Spinner, flagsBit1Spinner);
                                                                                                                                                            view.getId();
                                                                                                                                                            SpinnerItemListener spinnerItemListener = new SpinnerItemListener();
                                                                                                                                                            // All spinners are set up before any selection below
                                                                                                                                                            // is applied. Spinners passed the same array
                                                                                                                                                            // resource offer the same entries.
                                                                                                                                                            SpinnerSetup.setup(flagsBit2Spinner, 2130903051, indicatorFragment.requireContext(), spinnerItemListener);
                                                                                                                                                            SpinnerSetup.setup(choiceSpinner, 2130903049, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit0Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(flagsBit0Spinner, 2130903050, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit3Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit1Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit2Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(flagsBit1Spinner, 2130903048, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit4Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit5Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit6Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit7Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit8Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            // The register model holds strings. parseInt throws
                                                                                                                                                            // NumberFormatException if flags, options or choice
                                                                                                                                                            // is empty or not a decimal integer.
                                                                                                                                                            firstInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).firstField.value);
                                                                                                                                                            thirdInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).thirdField.value);
                                                                                                                                                            secondInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).secondField.text);
                                                                                                                                                            // Only bits 0 to 2 of flags and bits 0 to 8 of
                                                                                                                                                            // options get a spinner; higher bits are not shown.
                                                                                                                                                            // Each selection is 0 or 1, so every bit spinner
                                                                                                                                                            // needs at least two entries. Example: flagBits = 5
                                                                                                                                                            // (binary 101) selects 1 for bit 0, 0 for bit 1 and
                                                                                                                                                            // 1 for bit 2.
                                                                                                                                                            int flagBits = Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).flags.value);
                                                                                                                                                            int optionBits = Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).options.value);
                                                                                                                                                            // choice is used directly as the spinner position,
                                                                                                                                                            // so it has to fall inside the range of that
                                                                                                                                                            // spinner's entries.
                                                                                                                                                            choiceSpinner.setSelection(Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).choice.value));
                                                                                                                                                            // Each of these spinners shows a single bit of the packed registers.
                                                                                                                                                            flagsBit0Spinner.setSelection(flagBits & 1);
                                                                                                                                                            flagsBit1Spinner.setSelection((flagBits & 2) >> 1);
                                                                                                                                                            // Reached through the binding, which holds the same
                                                                                                                                                            // spinner as the local flagsBit2Spinner.
                                                                                                                                                            indicatorDialogBinding.flagsBit2Spinner.setSelection((flagBits & 4) >> 2);
                                                                                                                                                            optionsBit0Spinner.setSelection(optionBits & 1);
                                                                                                                                                            optionsBit1Spinner.setSelection((optionBits & 2) >> 1);
                                                                                                                                                            optionsBit2Spinner.setSelection((optionBits & 4) >> 2);
                                                                                                                                                            optionsBit3Spinner.setSelection((optionBits & 8) >> 3);
                                                                                                                                                            optionsBit4Spinner.setSelection((optionBits & 16) >> 4);
                                                                                                                                                            optionsBit5Spinner.setSelection((optionBits & 32) >> 5);
                                                                                                                                                            optionsBit6Spinner.setSelection((optionBits & 64) >> 6);
                                                                                                                                                            optionsBit7Spinner.setSelection((optionBits & 128) >> 7);
                                                                                                                                                            // Example: optionBits = 257 (binary 1 0000 0001)
                                                                                                                                                            // selects 1 on the bit 0 and bit 8 spinners and 0 on
                                                                                                                                                            // the other seven.
                                                                                                                                                            optionsBit8Spinner.setSelection((optionBits & 256) >> 8);
                                                                                                                                                            DialogBuilder indicatorDialogBuilder = new DialogBuilder(indicatorFragment.requireContext());
                                                                                                                                                            // Action 1 tells DialogPositiveListener it receives
                                                                                                                                                            // the indicator binding.
                                                                                                                                                            indicatorDialogBuilder.setPositiveButton(indicatorFragment.getString(2131886551), new DialogPositiveListener(indicatorDialogBinding, indicatorFragment, 1));
                                                                                                                                                            String indicatorTitle = indicatorFragment.getString(2131886165);
                                                                                                                                                            DialogParams indicatorParams = (DialogParams) indicatorDialogBuilder.params;
                                                                                                                                                            indicatorParams.title = indicatorTitle;
                                                                                                                                                            // The binding's root is the inflated view, so the
                                                                                                                                                            // listener reads the spinners and inputs the user
                                                                                                                                                            // changed.
                                                                                                                                                            indicatorParams.view = indicatorDialogBinding.root;
                                                                                                                                                            indicatorDialogBuilder.create().show();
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; the message carries the resource
                // name of the id left in indicatorViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(indicatorView.getResources().getResourceName(indicatorViewId)));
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
                                                    MoreSettingsDialogBinding moreSettingsDialogBinding = new MoreSettingsDialogBinding(moreSettingsRoot, firstSpinner, secondSpinner, thirdSpinner, fourthSpinner);
                                                    // Spinners are set up before their enabled state is
                                                    // decided below.
                                                    SpinnerSetup.setup(firstSpinner, 2130903044, moreSetFragment.requireContext(), new SpinnerItemListener());
                                                    SpinnerSetup.setup(secondSpinner, 2130903046, moreSetFragment.requireContext(), new SpinnerItemListener());
                                                    SpinnerSetup.setup(thirdSpinner, 2130903047, moreSetFragment.requireContext(), new SpinnerItemListener());
                                                    SpinnerSetup.setup(fourthSpinner, 2130903056, moreSetFragment.requireContext(), new SpinnerItemListener());
                                                    // Devices whose MAC address starts with this prefix
                                                    // get only the first spinner enabled. substring
                                                    // throws StringIndexOutOfBoundsException if
                                                    // macAddress has fewer than 8 characters. Both
                                                    // branches set the enabled state explicitly, so it
                                                    // never depends on the layout default.
                                                    if (AppState.macAddress.substring(0, 8).equals("41.85.16")) {
                                                        secondSpinner.setEnabled(false);
                                                        thirdSpinner.setEnabled(false);
                                                        fourthSpinner.setEnabled(false);
                                                    } else {
                                                        secondSpinner.setEnabled(true);
                                                        thirdSpinner.setEnabled(true);
                                                        fourthSpinner.setEnabled(true);
                                                    }
                                                    DialogBuilder moreSettingsDialogBuilder = new DialogBuilder(moreSetFragment.requireContext());
                                                    // Action 2 tells DialogPositiveListener it receives
                                                    // the more-settings binding.
                                                    moreSettingsDialogBuilder.setPositiveButton(moreSetFragment.getString(2131886551), new DialogPositiveListener(moreSettingsDialogBinding, moreSetFragment, 2));
                                                    String moreSettingsTitle = moreSetFragment.getString(2131886165);
                                                    DialogParams moreSettingsParams = (DialogParams) moreSettingsDialogBuilder.params;
                                                    moreSettingsParams.title = moreSettingsTitle;
                                                    moreSettingsParams.view = moreSettingsRoot;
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
