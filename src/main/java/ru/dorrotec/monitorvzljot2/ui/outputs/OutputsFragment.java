/*
 * Lets the user view and edit the settings of two device outputs. onCreateView inflates the panel,
 * checks that each required child view is present, and then builds binding and viewModel. It then
 * ties view-model values to their text views and registers the button and switch listeners, so
 * both dialogs depend on those two fields being set first. A click on an output's edit button
 * passes that button to showInputDialog, and the button's ID is sent with every view-model read
 * and write. The write switch and the app-wide isWriteEnabled value feed each other, and
 * onViewCreated then adds the two visibility observers.
 */
package ru.dorrotec.monitorvzljot2.ui.outputs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.IOException;

import kotlin.Unit;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.R;
import ru.dorrotec.monitorvzljot2.databinding.DialogEditOutBinding;
import ru.dorrotec.monitorvzljot2.databinding.DialogFTestBinding;
import ru.dorrotec.monitorvzljot2.databinding.FragmentOutputsBinding;
import ru.dorrotec.monitorvzljot2.ui.UiUtilsKt;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;
import unnamed.OutputsVisibilityObserver;

/**
 * Fragment showing the two outputs and the test frequencies, with the write switch. onCreateView
 * builds and validates the whole view tree and binds it to OutputsViewModel.
 * showInputDialog edits the settings of the output whose button was clicked, showFtestDialog the
 * test frequencies.
 */
public final class OutputsFragment extends Fragment {

    /**
     * Set in onCreateView once every required view is found. It is null until then.
     */
    public FragmentOutputsBinding binding;
    /**
     * Obtained in onCreateView after binding is built, so it is null until then.
     */
    public OutputsViewModel viewModel;
    /**
     * Class name used as a prefix in the error message that showInputDialog logs when the clicked
     * view's ID matches neither edit button.
     */
    public final String TAG = OutputsFragment.class.getName();


    /**
     * Registers two observers on app-wide state. The mode argument, 0 or 1, picks the behaviour
     * inside OutputsVisibilityObserver. Mode 2 is registered in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The observer is tied to getViewLifecycleOwner, not to the fragment, so LiveData drops it
        // when the view is destroyed. A fresh one is added when the view is created again, so a
        // fragment rebuilt from the back stack does not pile up stale observers that still point
        // at an old view.
        GlobalUtilsKt.getOutput1Visibility().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 0));
        // Same pattern as the line above, for the second output's visibility value, with the
        // observer built in mode 1.
        GlobalUtilsKt.getOutput2Visibility().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 1));
    }

    /**
     * Builds and shows the dialog for one output's settings; view is the clicked edit button. The
     * layout is inflated, then each required child is looked up in a fixed order, and id is
     * updated before each lookup. If every lookup succeeds, the method fills the dialog, shows it
     * and returns early. If any lookup returns null, control falls out of the nested ifs to the
     * throw at the end, and id still holds the ID that was missing.
     */
    public final void showInputDialog(View view) {
        // Log tag used only by the Log.e call for an unrecognized button ID.
        String tag = "myTag";
        // Inflated with no parent and attachToRoot false, so the view is detached here and gets
        // its parent only when the AlertDialog built below takes it through setView.
        View dialogView = LayoutInflater.from(this.requireContext()).inflate(2131492913, null, false);
        // id always holds the ID of the lookup being tried. When a lookup fails, nothing reassigns
        // it, so the final exception names exactly that view's resource.
        int id = 2131296510;
        // ViewBindings.findChildViewById searches the descendants of dialogView and returns null
        // when no view has the ID. Any null stops the chain.
        TextView dKpOutCur = (TextView) ViewBindings.findChildViewById(dialogView, id);
        if (dKpOutCur != null) {
            id = 2131296511;
            EditText dKpOutEdit = (EditText) ViewBindings.findChildViewById(dialogView, id);
            if (dKpOutEdit != null) {
                id = 2131296512;
                // Presence-only check: the view must exist for the dialog to be built, but this
                // method keeps no reference to it. Several more checks of this kind follow.
                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                    id = 2131296516;
                    // Kept because it is filled by setSpinner below and read when OK is pressed.
                    Spinner dOutActLevelSpinner = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                    if (dOutActLevelSpinner != null) {
                        id = 2131296517;
                        TextView dOutActiveLevelCur = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (dOutActiveLevelCur != null) {
                            id = 2131296518;
                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                id = 2131296519;
                                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                    id = 2131296520;
                                    if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                        id = 2131296521;
                                        if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                            id = 2131296522;
                                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                id = 2131296523;
                                                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                    id = 2131296524;
                                                    // Shows the current maximum frequency. It pairs with
                                                    // the edit field looked up next, whose typed text is
                                                    // sent when OK is pressed.
                                                    TextView dOutFMaxCur = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                    if (dOutFMaxCur != null) {
                                                        id = 2131296525;
                                                        EditText dOutFMaxNew = (EditText) ViewBindings.findChildViewById(dialogView, id);
                                                        if (dOutFMaxNew != null) {
                                                            id = 2131296526;
                                                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                id = 2131296527;
                                                                // The link spinner's contents depend on the type
                                                                // spinner, so both references are kept for the type
                                                                // listener below.
                                                                Spinner dOutLinkSpinner = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                                                                if (dOutLinkSpinner != null) {
                                                                    id = 2131296528;
                                                                    if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                        id = 2131296529;
                                                                        // Current pulse duration label, filled from the view
                                                                        // model in the try block below.
                                                                        TextView dOutPulseDurationCur = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                        if (dOutPulseDurationCur != null) {
                                                                            id = 2131296530;
                                                                            EditText dOutPulseDurationNew = (EditText) ViewBindings.findChildViewById(dialogView, id);
                                                                            if (dOutPulseDurationNew != null) {
                                                                                id = 2131296531;
                                                                                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                                    id = 2131296532;
                                                                                    // Current type label and, next, the type spinner
                                                                                    // whose selection drives the link spinner.
                                                                                    TextView dOutTypeCur = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                                    if (dOutTypeCur != null) {
                                                                                        id = 2131296533;
                                                                                        Spinner dOutTypeSpinner = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                                                                                        if (dOutTypeSpinner != null) {
                                                                                            id = 2131296534;
                                                                                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                                                id = 2131296535;
                                                                                                // Looked up last. Its text is chosen from the
                                                                                                // clicked button's ID, so it tells the user which
                                                                                                // output is being edited.
                                                                                                TextView dOutputHeader = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                                                if (dOutputHeader != null) {
                                                                                                    // Bound only after every lookup above has succeeded.
                                                                                                    // The references used below come from those lookups,
                                                                                                    // and dialogBinding is used only for getRoot.
                                                                                                    DialogEditOutBinding dialogBinding = DialogEditOutBinding.bind(dialogView);
                                                                                                    // Captured once and effectively final, so every
                                                                                                    // lambda below uses the same ID. Clicking the second
                                                                                                    // output's button makes btnId equal its ID, and all
                                                                                                    // five getters and all on*Changed calls then receive
                                                                                                    // it.
                                                                                                    int btnId = view.getId();
                                                                                                    int headerTextId;
                                                                                                    // Only two button IDs are recognized, and they are
                                                                                                    // the ones v binds to out1EditBtn and out2EditBtn. btnId
                                                                                                    // is also passed to every describe call below, so
                                                                                                    // the dialog's labels depend on which of the two
                                                                                                    // buttons was clicked.
                                                                                                    if (btnId == 2131296871) {
                                                                                                        // Header text for the first output's button.
                                                                                                        headerTextId = 2131886552;
                                                                                                    } else if (btnId == 2131296885) {
                                                                                                        // Header text for the second output's button.
                                                                                                        headerTextId = 2131886553;
                                                                                                    } else {
                                                                                                        // Any other ID is logged, but the method goes on:
                                                                                                        // the dialog is still built and shown, and the
                                                                                                        // unrecognized btnId is still passed to the view
                                                                                                        // model.
                                                                                                        Log.e(tag, TAG + ": Error: setDialogViews. Illegal Button ID");
                                                                                                        // Fallback header text for the unrecognized case.
                                                                                                        headerTextId = 2131886200;
                                                                                                    }
                                                                                                    // The text chosen above goes into dOutputHeader. This
                                                                                                    // happens before the spinners are filled and the
                                                                                                    // labels set, so it is in place even if a label
                                                                                                    // lookup later fails.
                                                                                                    dOutputHeader.setText(headerTextId);
                                                                                                    // The type spinner's choice decides which links the
                                                                                                    // link spinner offers. The level spinner gets a plain
                                                                                                    // item listener.
                                                                                                    UiUtilsKt.setSpinner(dOutTypeSpinner, 2130903057, this.requireContext(), (parent, itemView, position, rowId) -> {
                                                                                                        // Off or no choice leaves the link spinner disabled,
                                                                                                        // as it starts.
                                                                                                        int typeId = OutputConverter.INSTANCE.getOutputTypeId(dOutTypeSpinner.getSelectedItem().toString());
                                                                                                        // getOutputTypeId turns the selected type's text
                                                                                                        // into a number, and only 1, 2 and 3 enable the link
                                                                                                        // spinner, each with its own array. For example, a
                                                                                                        // selection mapping to 3 fills the link spinner from
                                                                                                        // link_freq_arr and enables it. Any other result
                                                                                                        // takes the last branch.
                                                                                                        if (typeId == 1) {
                                                                                                            this.setupSpinner(dOutLinkSpinner, true, R.array.link_log_arr);
                                                                                                        } else if (typeId == 2) {
                                                                                                            this.setupSpinner(dOutLinkSpinner, true, R.array.link_imp_arr);
                                                                                                        } else if (typeId == 3) {
                                                                                                            this.setupSpinner(dOutLinkSpinner, true, R.array.link_freq_arr);
                                                                                                        } else {
                                                                                                            // Refills the link spinner with the same array as
                                                                                                            // the initial setup below and disables it, so its
                                                                                                            // old selection is replaced.
                                                                                                            this.setupSpinner(dOutLinkSpinner, false, 2130903054);
                                                                                                        }
                                                                                                        // The listener is a Kotlin function type, so the
                                                                                                        // Java lambda must return Unit.INSTANCE.
                                                                                                        return Unit.INSTANCE;
                                                                                                    });
                                                                                                    // The level spinner gets a listener that does
                                                                                                    // nothing. Its selection matters only when OK is
                                                                                                    // pressed, when it is read together with the type.
                                                                                                    UiUtilsKt.setSpinner(dOutActLevelSpinner, 2130903040, this.requireContext(), (parent, itemView, position, rowId) -> Unit.INSTANCE);
                                                                                                    // The link spinner is filled but left disabled
                                                                                                    // until a type is chosen above.
                                                                                                    this.setupSpinner(dOutLinkSpinner, false, 2130903054);
                                                                                                    // The five current-value labels are filled in this
                                                                                                    // order. If one getter throws, the rest are skipped.
                                                                                                    try {
                                                                                                        // the lookups below may throw IOException without declaring it
                                                                                                        if (false) {
                                                                                                            throw (IOException) null;
                                                                                                        }
                                                                                                        // Each getter takes btnId, so the labels show the
                                                                                                        // current values of whichever output's button was
                                                                                                        // clicked.
                                                                                                        dOutTypeCur.setText(viewModel.getCurType(btnId));
                                                                                                        dOutActiveLevelCur.setText(viewModel.getCurLevel(btnId));
                                                                                                        dKpOutCur.setText(viewModel.getCurKp(btnId));
                                                                                                        dOutPulseDurationCur.setText(viewModel.getCurPulseDur(btnId));
                                                                                                        dOutFMaxCur.setText(viewModel.getCurFmax(btnId));
                                                                                                    } catch (IOException e) {
                                                                                                        // The exception is only printed, and the dialog is
                                                                                                        // still shown. For example, if getCurLevel throws,
                                                                                                        // the type label is already set, while the level,
                                                                                                        // Kp, pulse-duration and fmax labels keep their
                                                                                                        // layout text.
                                                                                                        e.printStackTrace();
                                                                                                    }

                                                                                                    // The positive button hands the chosen and typed
                                                                                                    // values to the view model for the clicked view. That
                                                                                                    // is the same view whose ID chose the labels above.
                                                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                                                                                                    // On OK, the current spinner selections and typed
                                                                                                    // texts are read at that moment and handed over,
                                                                                                    // together with btnId.
                                                                                                    builder.setPositiveButton(this.getString(2131886551), (dialog, which) -> {
                                                                                                        // Type and level are sent in one call, and then each
                                                                                                        // of the other four values has its own call, in the
                                                                                                        // order shown. The edit texts go over as raw
                                                                                                        // strings, possibly empty; any parsing is left to
                                                                                                        // the view model.
                                                                                                        viewModel.onTypeAndLevelChanged(dOutTypeSpinner.getSelectedItem().toString(), dOutActLevelSpinner.getSelectedItem().toString(), btnId);
                                                                                                        viewModel.onKpChanged(dKpOutEdit.getText().toString(), btnId);
                                                                                                        viewModel.onPulseDurChanged(dOutPulseDurationNew.getText().toString(), btnId);
                                                                                                        viewModel.onFmaxChanged(dOutFMaxNew.getText().toString(), btnId);
                                                                                                        // The link selection is sent even when the link
                                                                                                        // spinner was left disabled because the type gave no
                                                                                                        // number from 1 to 3.
                                                                                                        viewModel.onLinkChanged(dOutLinkSpinner.getSelectedItem().toString(), btnId);
                                                                                                    });
                                                                                                    // Same title string that showFtestDialog uses.
                                                                                                    String title = this.getString(2131886165);
                                                                                                    builder.setTitle(title);
                                                                                                    // getRoot is the view inflated at the start, so the
                                                                                                    // checked children are the ones shown.
                                                                                                    builder.setView(dialogBinding.getRoot());
                                                                                                    // A new dialog is built on each click, and nothing
                                                                                                    // is kept between clicks.
                                                                                                    builder.create().show();
                                                                                                    // Returns before the throw, which is reached only
                                                                                                    // when a lookup has failed.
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

        // Reports the first missing view by its resource name, taken from id. For example, if the
        // link spinner is absent, id still holds that spinner's ID when the nested ifs end.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
    }

    /**
     * Builds and shows the dialog for the test frequencies of both outputs and the test mode. OK
     * hands the typed frequencies and the chosen mode to the view model.
     */
    public final void showFtestDialog() {
        // Here the generated binding's own inflate does the view lookups, unlike the hand-written
        // checks in showInputDialog.
        DialogFTestBinding fTestBinding = DialogFTestBinding.inflate(LayoutInflater.from(this.requireContext()));
        // The three getters take no button ID, because this dialog covers the test values of both
        // outputs at once.
        fTestBinding.dFTest1Cur.setText(viewModel.getCurFtest1());
        fTestBinding.dFTest2Cur.setText(viewModel.getCurFtest2());
        fTestBinding.dFTestStateCur.setText(viewModel.getCurFtestState());
        // The state spinner is enabled from the start and has no dependence on other fields.
        this.setupSpinner(fTestBinding.dFTestStateSpinner, true, R.array.f_test_state_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        // As in showInputDialog, only OK sends values, and each is read at the moment it is
        // pressed.
        builder.setPositiveButton(this.getString(2131886551), (dialog, which) -> {
            viewModel.onFtest1Changed(fTestBinding.dFTest1New.getText().toString());
            viewModel.onFtest2Changed(fTestBinding.dFTest2New.getText().toString());
            // The selected state is sent as its display text. Mapping that text to a value is left
            // to the view model.
            viewModel.onFtestState(fTestBinding.dFTestStateSpinner.getSelectedItem().toString());
        });
        builder.setTitle(this.getString(2131886165));
        builder.setView(fTestBinding.getRoot());
        // A new dialog is built each time, like the output dialog.
        builder.create().show();
    }

    /**
     * Fills a spinner from an array resource with a no-op item listener, then sets whether it is
     * enabled. The type listener in showInputDialog uses it to refill the link spinner each time
     * the type changes.
     */
    public final void setupSpinner(Spinner spinner, boolean isEnabled, int resText) {
        UiUtilsKt.setSpinner(spinner, resText, this.requireContext(), (parent, itemView, position, rowId) -> Unit.INSTANCE);
        spinner.setEnabled(isEnabled);
    }

    /**
     * Inflates the panel layout and checks its required children in order, both at the root and
     * inside the three section containers. Only when all are found does it create binding and
     * viewModel, register the observers and listeners, and return the root. If a view is missing,
     * it throws using the last ID tried. binding must be assigned before the mode-2 observer and
     * the listeners, since they use it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own getLayoutInflater instead of the inflater argument. The
        // container is passed for layout params, and attachToRoot is false because the fragment
        // manager adds the returned view itself.
        View view = this.getLayoutInflater().inflate(2131492924, container, false);
        // id2 plays the same role as id in showInputDialog: it holds the ID of the lookup being
        // tried, for the error message.
        int id2 = 2131296616;
        Button fTestEditBtn = (Button) ViewBindings.findChildViewById(view, id2);
        if (fTestEditBtn != null) {
            id2 = 2131296618;
            // Kept as a plain View, because it serves only as the search root for the test block's
            // children.
            View fTestLayout = ViewBindings.findChildViewById(view, id2);
            if (fTestLayout != null) {
                // The status views are looked up inside fTestLayout, not from the fragment root, so
                // these IDs only need to be unique within that block.
                id2 = 2131296612;
                TextView fTest1Cur = (TextView) ViewBindings.findChildViewById(fTestLayout, id2);
                if (fTest1Cur != null) {
                    id2 = 2131296613;
                    // Presence-only check, like the other unassigned lookups in this method: the
                    // view is required, but no reference is kept.
                    if ((TextView) ViewBindings.findChildViewById(fTestLayout, id2) != null) {
                        id2 = 2131296614;
                        TextView fTest2Cur = (TextView) ViewBindings.findChildViewById(fTestLayout, id2);
                        if (fTest2Cur != null) {
                            id2 = 2131296615;
                            if ((TextView) ViewBindings.findChildViewById(fTestLayout, id2) != null) {
                                id2 = 2131296617;
                                if ((TextView) ViewBindings.findChildViewById(fTestLayout, id2) != null) {
                                    id2 = 2131296619;
                                    TextView fTestStateCur = (TextView) ViewBindings.findChildViewById(fTestLayout, id2);
                                    if (fTestStateCur != null) {
                                        id2 = 2131296620;
                                        if ((TextView) ViewBindings.findChildViewById(fTestLayout, id2) != null) {
                                            // Searched from the root view. Its ID is the one
                                            // showInputDialog matches for the first output's
                                            // header.
                                            id2 = 2131296871;
                                            Button out1EditBtn = (Button) ViewBindings.findChildViewById(view, id2);
                                            if (out1EditBtn != null) {
                                                id2 = 2131296876;
                                                // Container for the first output's labels. The
                                                // lookups that follow are scoped to it.
                                                View out1Layout = ViewBindings.findChildViewById(view, id2);
                                                if (out1Layout != null) {
                                                    id2 = 2131296723;
                                                    TextView kpOut1Cur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                    if (kpOut1Cur != null) {
                                                        id2 = 2131296724;
                                                        TextView kpOut1Title = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                        if (kpOut1Title != null) {
                                                            id2 = 2131296869;
                                                            TextView out1ActLevelCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                            if (out1ActLevelCur != null) {
                                                                id2 = 2131296870;
                                                                TextView out1ActLevelTitle = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                if (out1ActLevelTitle != null) {
                                                                    id2 = 2131296872;
                                                                    TextView out1FCurCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                    if (out1FCurCur != null) {
                                                                        id2 = 2131296873;
                                                                        TextView out1FCurTitle = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                        if (out1FCurTitle != null) {
                                                                            id2 = 2131296874;
                                                                            TextView out1FMaxCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                            if (out1FMaxCur != null) {
                                                                                id2 = 2131296875;
                                                                                TextView out1FMaxTitle = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                if (out1FMaxTitle != null) {
                                                                                    id2 = 2131296877;
                                                                                    TextView out1LinkCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                    if (out1LinkCur != null) {
                                                                                        id2 = 2131296878;
                                                                                        TextView out1LinkTitle = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                        if (out1LinkTitle != null) {
                                                                                            id2 = 2131296879;
                                                                                            TextView out1PulseDurCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                            if (out1PulseDurCur != null) {
                                                                                                id2 = 2131296880;
                                                                                                TextView out1PulseDurTitle = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                                if (out1PulseDurTitle != null) {
                                                                                                    id2 = 2131296881;
                                                                                                    TextView out1TypeCur = (TextView) ViewBindings.findChildViewById(out1Layout, id2);
                                                                                                    if (out1TypeCur != null) {
                                                                                                        id2 = 2131296882;
                                                                                                        // Presence-only check inside the first output's
                                                                                                        // container.
                                                                                                        if ((TextView) ViewBindings.findChildViewById(out1Layout, id2) != null) {
                                                                                                            // This ID is also looked up at 313, once inside
                                                                                                            // out1Layout and once inside out2Layout. That works
                                                                                                            // because each lookup is scoped to its own
                                                                                                            // container. Searching from view instead would match
                                                                                                            // only one of them.
                                                                                                            id2 = 2131296899;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(out1Layout, id2) != null) {
                                                                                                                // Its ID is the one showInputDialog matches for the
                                                                                                                // second output's header.
                                                                                                                id2 = 2131296885;
                                                                                                                Button out2EditBtn = (Button) ViewBindings.findChildViewById(view, id2);
                                                                                                                if (out2EditBtn != null) {
                                                                                                                    id2 = 2131296890;
                                                                                                                    // Container for the second output's labels. Its
                                                                                                                    // lookups mirror the first output's, with their own
                                                                                                                    // IDs.
                                                                                                                    View out2Layout = ViewBindings.findChildViewById(view, id2);
                                                                                                                    if (out2Layout != null) {
                                                                                                                        id2 = 2131296727;
                                                                                                                        TextView kpOut2Cur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                        if (kpOut2Cur != null) {
                                                                                                                            id2 = 2131296728;
                                                                                                                            TextView kpOut2Title = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                            if (kpOut2Title != null) {
                                                                                                                                id2 = 2131296883;
                                                                                                                                TextView out2ActLevelCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                if (out2ActLevelCur != null) {
                                                                                                                                    id2 = 2131296884;
                                                                                                                                    TextView out2ActLevelTitle = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                    if (out2ActLevelTitle != null) {
                                                                                                                                        id2 = 2131296886;
                                                                                                                                        TextView out2FCurCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                        if (out2FCurCur != null) {
                                                                                                                                            id2 = 2131296887;
                                                                                                                                            TextView out2FCurTitle = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                            if (out2FCurTitle != null) {
                                                                                                                                                id2 = 2131296888;
                                                                                                                                                TextView out2FMaxCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                if (out2FMaxCur != null) {
                                                                                                                                                    id2 = 2131296889;
                                                                                                                                                    TextView out2FMaxTitle = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                    if (out2FMaxTitle != null) {
                                                                                                                                                        id2 = 2131296891;
                                                                                                                                                        TextView out2LinkCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                        if (out2LinkCur != null) {
                                                                                                                                                            id2 = 2131296892;
                                                                                                                                                            TextView out2LinkTitle = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                            if (out2LinkTitle != null) {
                                                                                                                                                                id2 = 2131296893;
                                                                                                                                                                TextView out2PulseDurCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                                if (out2PulseDurCur != null) {
                                                                                                                                                                    id2 = 2131296894;
                                                                                                                                                                    TextView out2PulseDurTitle = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                                    if (out2PulseDurTitle != null) {
                                                                                                                                                                        id2 = 2131296895;
                                                                                                                                                                        TextView out2TypeCur = (TextView) ViewBindings.findChildViewById(out2Layout, id2);
                                                                                                                                                                        if (out2TypeCur != null) {
                                                                                                                                                                            id2 = 2131296896;
                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(out2Layout, id2) != null) {
                                                                                                                                                                                id2 = 2131296899;
                                                                                                                                                                                // Same ID as the last check in the first output's
                                                                                                                                                                                // container. Here it is searched within out2Layout,
                                                                                                                                                                                // so the two views do not clash.
                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(out2Layout, id2) != null) {
                                                                                                                                                                                    id2 = 2131296897;
                                                                                                                                                                                    // The write switch and the ScrollView are searched
                                                                                                                                                                                    // from the root, not from a section container.
                                                                                                                                                                                    SwitchMaterial outWriteSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view, id2);
                                                                                                                                                                                    if (outWriteSwitch != null) {
                                                                                                                                                                                        id2 = 2131296962;
                                                                                                                                                                                        // Presence-only check of the scroll container.
                                                                                                                                                                                        if ((ScrollView) ViewBindings.findChildViewById(view, id2) != null) {
                                                                                                                                                                                            // Reached only after every check has succeeded.
                                                                                                                                                                                            binding = FragmentOutputsBinding.bind(view);

                                                                                                                                                                                            // Mode 2 of the same observer used in onViewCreated. It is
                                                                                                                                                                                            // registered here because binding now exists.
                                                                                                                                                                                            GlobalUtilsKt.isInteractEnabled().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 2));

                                                                                                                                                                                            // Scoped to this fragment, so the same
                                                                                                                                                                                            // OutputsViewModel instance is returned across
                                                                                                                                                                                            // configuration changes until the fragment is
                                                                                                                                                                                            // finally destroyed. It is assigned before the click
                                                                                                                                                                                            // listeners below, so neither dialog can run while
                                                                                                                                                                                            // it is null.
                                                                                                                                                                                            viewModel = new ViewModelProvider(this).get(OutputsViewModel.class);
                                                                                                                                                                                            // Each view-model field is bound to the panel view
                                                                                                                                                                                            // and the register it shows, of the same output.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getTypeOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1TypeCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegType1());
                                                                                                                                                                                            // Each call passes a view-model value, the view
                                                                                                                                                                                            // lifecycle owner, a label in the matching output's
                                                                                                                                                                                            // container, and the register for the same value and
                                                                                                                                                                                            // output. Pairings must match across all four:
                                                                                                                                                                                            // swapping, for example, the out2Layout label here
                                                                                                                                                                                            // would show output 1's level on output 2's panel.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getActLevOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1ActLevelCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLevel1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getLinkOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1LinkCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLinkOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getTypeOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2TypeCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegType2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getActLevOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2ActLevelCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLevel2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getLinkOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2LinkCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLinkOut2());
                                                                                                                                                                                            // Pulse duration and maximum frequency follow the
                                                                                                                                                                                            // same one-output-one-register pairing, first for
                                                                                                                                                                                            // output 1 and then for output 2.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getPulseDurOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1PulseDurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegPulseDurOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFMaxOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1FMaxCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFmaxOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getPulseDurOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2PulseDurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegPulseDurOut2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFMaxOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2FMaxCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFmaxOut2());
                                                                                                                                                                                            // The test block binds three values: test
                                                                                                                                                                                            // frequencies of outputs 1 and 2 and the test mode.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestOut1(), this.getViewLifecycleOwner(), binding.fTestLayout.fTest1Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestOut2(), this.getViewLifecycleOwner(), binding.fTestLayout.fTest2Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestOut2());
                                                                                                                                                                                            // The current frequency of each output is shown in
                                                                                                                                                                                            // its own container's label.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFCurOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1FCurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFcurOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFCurOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2FCurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFcurOut2());
                                                                                                                                                                                            // Kp of each output, each with its own register.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getKp1(), this.getViewLifecycleOwner(), binding.out1Layout.kpOut1Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegKp1Out());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getKp2(), this.getViewLifecycleOwner(), binding.out2Layout.kpOut2Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegKp2Out());
                                                                                                                                                                                            // The test mode is bound to the label that
                                                                                                                                                                                            // showFtestDialog also sets inside its dialog.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestMode(), this.getViewLifecycleOwner(), binding.fTestLayout.fTestStateCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestState());

                                                                                                                                                                                            // The write switch follows isWriteEnabled, which is
                                                                                                                                                                                            // observed after all values are bound.
                                                                                                                                                                                            GlobalUtilsKt.isWriteEnabled().observe(this.getViewLifecycleOwner(), isOn -> {
                                                                                                                                                                                                // Boolean.TRUE.equals treats a null value as off, so
                                                                                                                                                                                                // the switch is never left unset by a null.
                                                                                                                                                                                                binding.outWriteSwitch.setChecked(Boolean.TRUE.equals(isOn));
                                                                                                                                                                                                // The switch's text appearance follows the same
                                                                                                                                                                                                // on/off value as its checked state.
                                                                                                                                                                                                UiUtilsKt.setSwitchTextAppearance(binding.outWriteSwitch, Boolean.TRUE.equals(isOn));
                                                                                                                                                                                            });
                                                                                                                                                                                            // Both buttons call the same method. The v passed in
                                                                                                                                                                                            // is the clicked button, so v.getId() decides which
                                                                                                                                                                                            // output the dialog shows.
                                                                                                                                                                                            binding.out1EditBtn.setOnClickListener(v -> this.showInputDialog(v));
                                                                                                                                                                                            binding.out2EditBtn.setOnClickListener(v -> this.showInputDialog(v));
                                                                                                                                                                                            // The test frequencies have a dialog of their own.
                                                                                                                                                                                            binding.fTestEditBtn.setOnClickListener(v -> this.showFtestDialog());
                                                                                                                                                                                            // The write switch sets isWriteEnabled.
                                                                                                                                                                                            binding.outWriteSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> GlobalUtilsKt.isWriteEnabled().setValue(isChecked));
                                                                                                                                                                                            // The root is the ConstraintLayout bound above,
                                                                                                                                                                                            // which is the same view inflated at the
                                                                                                                                                                                            // start.
                                                                                                                                                                                            return binding.getRoot();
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

        // Reached only when some lookup returned null. getResourceName turns id2 into the missing
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
