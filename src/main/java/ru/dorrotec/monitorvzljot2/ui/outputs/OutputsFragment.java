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
     * Used only as a prefix inside log messages. The log tag itself is the literal in
     * showInputDialog, so log filters must match that tag instead.
     */
    public final String TAG = OutputsFragment.class.getName();


    /**
     * Registers two observers on app-wide state. The mode argument, 0 or 1, picks the behaviour
     * inside OutputsVisibilityObserver. Mode 2 is registered in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        GlobalUtilsKt.getOutput1Visibility().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 0));
        GlobalUtilsKt.getOutput2Visibility().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 1));
    }

    /**
     * Builds and shows the settings dialog for one output side. view must be the button that was
     * clicked, because its ID selects the texts and is handed to the positive-button listener.
     */
    public final void showInputDialog(View view) {
        String tag = "myTag";
        // Inflated with a null parent, so the root's layout parameters from XML are not applied.
        // The dialog supplies the container.
        View dialogView = LayoutInflater.from(this.requireContext()).inflate(2131492913, null, false);
        int id = 2131296510;
        TextView titleTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
        if (titleTV != null) {
            id = 2131296511;
            EditText titleEV = (EditText) ViewBindings.findChildViewById(dialogView, id);
            if (titleEV != null) {
                id = 2131296512;
                // Checked only for presence and not kept. The layout must still contain it or the
                // method throws at 181.
                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                    id = 2131296516;
                    Spinner titleUnitSP = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                    if (titleUnitSP != null) {
                        id = 2131296517;
                        TextView unitHintTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (unitHintTV != null) {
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
                                                    TextView textMaxTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                    if (textMaxTV != null) {
                                                        id = 2131296525;
                                                        EditText editMinEV = (EditText) ViewBindings.findChildViewById(dialogView, id);
                                                        if (editMinEV != null) {
                                                            id = 2131296526;
                                                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                id = 2131296527;
                                                                Spinner editDOTypeSP = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                                                                if (editDOTypeSP != null) {
                                                                    id = 2131296528;
                                                                    if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                        id = 2131296529;
                                                                        TextView editMaxBoxUnitTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                        if (editMaxBoxUnitTV != null) {
                                                                            id = 2131296530;
                                                                            EditText editMaxEV = (EditText) ViewBindings.findChildViewById(dialogView, id);
                                                                            if (editMaxEV != null) {
                                                                                id = 2131296531;
                                                                                if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                                    id = 2131296532;
                                                                                    TextView relTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                                    if (relTV != null) {
                                                                                        id = 2131296533;
                                                                                        Spinner relSP = (Spinner) ViewBindings.findChildViewById(dialogView, id);
                                                                                        if (relSP != null) {
                                                                                            id = 2131296534;
                                                                                            if ((TextView) ViewBindings.findChildViewById(dialogView, id) != null) {
                                                                                                id = 2131296535;
                                                                                                TextView relUnitTV = (TextView) ViewBindings.findChildViewById(dialogView, id);
                                                                                                if (relUnitTV != null) {
                                                                                                    DialogEditOutBinding inputDialogBinding2 = DialogEditOutBinding.bind(dialogView);
                                                                                                    int btnId = view.getId();
                                                                                                    int readerBtnTextId;
                                                                                                    // Only two button IDs are recognized, and they are
                                                                                                    // the ones v binds to r100State and r20State. btnId
                                                                                                    // is also passed to every describe call below, so
                                                                                                    // the dialog's labels depend on which of the two
                                                                                                    // buttons was clicked.
                                                                                                    if (btnId == 2131296871) {
                                                                                                        readerBtnTextId = 2131886552;
                                                                                                    } else if (btnId == 2131296885) {
                                                                                                        readerBtnTextId = 2131886553;
                                                                                                    } else {
                                                                                                        Log.e(tag, TAG + ": Error: setDialogViews. Illegal Button ID");
                                                                                                        readerBtnTextId = 2131886200;
                                                                                                    }
                                                                                                    // The text chosen above goes into relUnitTV. This
                                                                                                    // happens before the spinners are filled and the
                                                                                                    // labels set, so it is in place even if a label
                                                                                                    // lookup later fails.
                                                                                                    relUnitTV.setText(readerBtnTextId);
                                                                                                    // The type spinner's choice decides which links the
                                                                                                    // link spinner offers. The level spinner gets a plain
                                                                                                    // item listener.
                                                                                                    UiUtilsKt.setSpinner(relSP, 2130903057, this.requireContext(), (parent, itemView, position, rowId) -> {
                                                                                                        // Off or no choice leaves the link spinner disabled,
                                                                                                        // as it starts.
                                                                                                        int typeId = OutputConverter.INSTANCE.getOutputTypeId(relSP.getSelectedItem().toString());
                                                                                                        if (typeId == 1) {
                                                                                                            this.setupSpinner(editDOTypeSP, true, R.array.link_log_arr);
                                                                                                        } else if (typeId == 2) {
                                                                                                            this.setupSpinner(editDOTypeSP, true, R.array.link_imp_arr);
                                                                                                        } else if (typeId == 3) {
                                                                                                            this.setupSpinner(editDOTypeSP, true, R.array.link_freq_arr);
                                                                                                        } else {
                                                                                                            this.setupSpinner(editDOTypeSP, false, 2130903054);
                                                                                                        }
                                                                                                        return Unit.INSTANCE;
                                                                                                    });
                                                                                                    UiUtilsKt.setSpinner(titleUnitSP, 2130903040, this.requireContext(), (parent, itemView, position, rowId) -> Unit.INSTANCE);
                                                                                                    // The link spinner is filled but left disabled
                                                                                                    // until a type is chosen above.
                                                                                                    this.setupSpinner(editDOTypeSP, false, 2130903054);
                                                                                                    try {
                                                                                                        // the lookups below may throw IOException without declaring it
                                                                                                        if (false) {
                                                                                                            throw (IOException) null;
                                                                                                        }
                                                                                                        // These labels are set in order inside one try. If a
                                                                                                        // lookup throws IOException, the labels after it
                                                                                                        // keep their layout text, and the dialog is still
                                                                                                        // shown with no error to the user. Each call reads
                                                                                                        // the 100 register and the 20 register of the same
                                                                                                        // name, plus btnId.
                                                                                                        relTV.setText(viewModel.getCurType(btnId));
                                                                                                        unitHintTV.setText(viewModel.getCurLevel(btnId));
                                                                                                        titleTV.setText(viewModel.getCurKp(btnId));
                                                                                                        editMaxBoxUnitTV.setText(viewModel.getCurPulseDur(btnId));
                                                                                                        textMaxTV.setText(viewModel.getCurFmax(btnId));
                                                                                                    } catch (IOException e) {
                                                                                                        e.printStackTrace();
                                                                                                    }

                                                                                                    // The positive button hands the chosen and typed
                                                                                                    // values to the view model for the clicked view. That
                                                                                                    // is the same view whose ID chose the labels above.
                                                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                                                                                                    builder.setPositiveButton(this.getString(2131886551), (dialog, which) -> {
                                                                                                        viewModel.onTypeAndLevelChanged(relSP.getSelectedItem().toString(), titleUnitSP.getSelectedItem().toString(), btnId);
                                                                                                        viewModel.onKpChanged(titleEV.getText().toString(), btnId);
                                                                                                        viewModel.onPulseDurChanged(editMaxEV.getText().toString(), btnId);
                                                                                                        viewModel.onFmaxChanged(editMinEV.getText().toString(), btnId);
                                                                                                        viewModel.onLinkChanged(editDOTypeSP.getSelectedItem().toString(), btnId);
                                                                                                    });
                                                                                                    String title = this.getString(2131886165);
                                                                                                    builder.setTitle(title);
                                                                                                    // The dialog's content is the inflated ScrollView
                                                                                                    // root, so everything looked up above is what the
                                                                                                    // user sees.
                                                                                                    builder.setView(inputDialogBinding2.getRoot());
                                                                                                    // Each call builds a new binding and a new dialog.
                                                                                                    // Nothing is cached between clicks.
                                                                                                    builder.create().show();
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

        // Reached only when some lookup above returned null. Each branch stores its ID in id
        // before the lookup, so id still names the view that failed, and getResourceName turns it
        // into a readable resource name. A layout missing any of these views, even one that is
        // only checked and never kept, fails here instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
    }

    /**
     * Builds and shows the dialog for the test frequencies of both outputs and the test mode. OK
     * hands the typed frequencies and the chosen mode to the view model.
     */
    public final void showFtestDialog() {
        DialogFTestBinding fTestBinding = DialogFTestBinding.inflate(LayoutInflater.from(this.requireContext()));
        fTestBinding.dFTest1Cur.setText(viewModel.getCurFtest1());
        fTestBinding.dFTest2Cur.setText(viewModel.getCurFtest2());
        fTestBinding.dFTestStateCur.setText(viewModel.getCurFtestState());
        this.setupSpinner(fTestBinding.dFTestStateSpinner, true, R.array.f_test_state_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setPositiveButton(this.getString(2131886551), (dialog, which) -> {
            viewModel.onFtest1Changed(fTestBinding.dFTest1New.getText().toString());
            viewModel.onFtest2Changed(fTestBinding.dFTest2New.getText().toString());
            viewModel.onFtestState(fTestBinding.dFTestStateSpinner.getSelectedItem().toString());
        });
        builder.setTitle(this.getString(2131886165));
        builder.setView(fTestBinding.getRoot());
        builder.create().show();
    }

    /**
     * Fills the spinner with the given array resource and a plain item listener, then applies the
     * enabled flag. false yields a read-only spinner.
     */
    public final void setupSpinner(Spinner spinner, boolean isEnabled, int resText) {
        UiUtilsKt.setSpinner(spinner, resText, this.requireContext(), (parent, itemView, position, rowId) -> Unit.INSTANCE);
        spinner.setEnabled(isEnabled);
    }

    /**
     * Inflates the outputs layout and checks every required view, throwing with the missing view's
     * name if one is absent. It then builds the bindings, obtains the view model, binds values and
     * installs listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false. container only supplies layout parameters, and the returned root
        // is attached by the caller.
        View view = this.getLayoutInflater().inflate(2131492924, container, false);
        int id2 = 2131296616;
        Button button = (Button) ViewBindings.findChildViewById(view, id2);
        if (button != null) {
            id2 = 2131296618;
            View view2 = ViewBindings.findChildViewById(view, id2);
            if (view2 != null) {
                // The status views are looked up inside view2, not from the fragment root, so
                // these IDs only need to be unique within that block.
                id2 = 2131296612;
                TextView readerStateTV = (TextView) ViewBindings.findChildViewById(view2, id2);
                if (readerStateTV != null) {
                    id2 = 2131296613;
                    if ((TextView) ViewBindings.findChildViewById(view2, id2) != null) {
                        id2 = 2131296614;
                        TextView pollErrorsTV = (TextView) ViewBindings.findChildViewById(view2, id2);
                        if (pollErrorsTV != null) {
                            id2 = 2131296615;
                            if ((TextView) ViewBindings.findChildViewById(view2, id2) != null) {
                                id2 = 2131296617;
                                if ((TextView) ViewBindings.findChildViewById(view2, id2) != null) {
                                    id2 = 2131296619;
                                    TextView reconnectsErrorTV = (TextView) ViewBindings.findChildViewById(view2, id2);
                                    if (reconnectsErrorTV != null) {
                                        id2 = 2131296620;
                                        if ((TextView) ViewBindings.findChildViewById(view2, id2) != null) {
                                            // This button ID and the one at 266 are the only two
                                            // that showInputDialog accepts.
                                            id2 = 2131296871;
                                            Button r100State = (Button) ViewBindings.findChildViewById(view, id2);
                                            if (r100State != null) {
                                                id2 = 2131296876;
                                                // The 100 channel's views are searched inside this
                                                // container, not from the root.
                                                View econet100 = ViewBindings.findChildViewById(view, id2);
                                                if (econet100 != null) {
                                                    id2 = 2131296723;
                                                    TextView text = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                    if (text != null) {
                                                        id2 = 2131296724;
                                                        TextView text2 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                        if (text2 != null) {
                                                            id2 = 2131296869;
                                                            TextView text3 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                            if (text3 != null) {
                                                                id2 = 2131296870;
                                                                TextView text4 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                if (text4 != null) {
                                                                    id2 = 2131296872;
                                                                    TextView text5 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                    if (text5 != null) {
                                                                        id2 = 2131296873;
                                                                        TextView text6 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                        if (text6 != null) {
                                                                            id2 = 2131296874;
                                                                            TextView text7 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                            if (text7 != null) {
                                                                                id2 = 2131296875;
                                                                                TextView text8 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                if (text8 != null) {
                                                                                    id2 = 2131296877;
                                                                                    TextView text9 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                    if (text9 != null) {
                                                                                        id2 = 2131296878;
                                                                                        TextView text10 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                        if (text10 != null) {
                                                                                            id2 = 2131296879;
                                                                                            TextView text11 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                            if (text11 != null) {
                                                                                                id2 = 2131296880;
                                                                                                TextView text12 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                                if (text12 != null) {
                                                                                                    id2 = 2131296881;
                                                                                                    TextView text13 = (TextView) ViewBindings.findChildViewById(econet100, id2);
                                                                                                    if (text13 != null) {
                                                                                                        id2 = 2131296882;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(econet100, id2) != null) {
                                                                                                            // This ID is also looked up at 313, once inside
                                                                                                            // econet100 and once inside econet20. That works
                                                                                                            // because each lookup is scoped to its own
                                                                                                            // container. Searching from view instead would match
                                                                                                            // only one of them.
                                                                                                            id2 = 2131296899;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(econet100, id2) != null) {
                                                                                                                id2 = 2131296885;
                                                                                                                Button r20State = (Button) ViewBindings.findChildViewById(view, id2);
                                                                                                                if (r20State != null) {
                                                                                                                    id2 = 2131296890;
                                                                                                                    // The 20 channel's views are searched inside their
                                                                                                                    // own container, so they can reuse IDs that also
                                                                                                                    // appear in the 100 block.
                                                                                                                    View econet20 = ViewBindings.findChildViewById(view, id2);
                                                                                                                    if (econet20 != null) {
                                                                                                                        id2 = 2131296727;
                                                                                                                        TextView port20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                        if (port20 != null) {
                                                                                                                            id2 = 2131296728;
                                                                                                                            TextView param20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                            if (param20 != null) {
                                                                                                                                id2 = 2131296883;
                                                                                                                                TextView state20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                if (state20 != null) {
                                                                                                                                    id2 = 2131296884;
                                                                                                                                    TextView text4_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                    if (text4_20 != null) {
                                                                                                                                        id2 = 2131296886;
                                                                                                                                        TextView cycles20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                        if (cycles20 != null) {
                                                                                                                                            id2 = 2131296887;
                                                                                                                                            TextView secs20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                            if (secs20 != null) {
                                                                                                                                                id2 = 2131296888;
                                                                                                                                                TextView text6_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                if (text6_20 != null) {
                                                                                                                                                    id2 = 2131296889;
                                                                                                                                                    TextView text7_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                    if (text7_20 != null) {
                                                                                                                                                        id2 = 2131296891;
                                                                                                                                                        TextView text8_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                        if (text8_20 != null) {
                                                                                                                                                            id2 = 2131296892;
                                                                                                                                                            TextView text9_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                            if (text9_20 != null) {
                                                                                                                                                                id2 = 2131296893;
                                                                                                                                                                TextView text10_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                                if (text10_20 != null) {
                                                                                                                                                                    id2 = 2131296894;
                                                                                                                                                                    TextView text11_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                                    if (text11_20 != null) {
                                                                                                                                                                        id2 = 2131296895;
                                                                                                                                                                        TextView text12_20 = (TextView) ViewBindings.findChildViewById(econet20, id2);
                                                                                                                                                                        if (text12_20 != null) {
                                                                                                                                                                            id2 = 2131296896;
                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(econet20, id2) != null) {
                                                                                                                                                                                id2 = 2131296899;
                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(econet20, id2) != null) {
                                                                                                                                                                                    id2 = 2131296897;
                                                                                                                                                                                    SwitchMaterial extButton = (SwitchMaterial) ViewBindings.findChildViewById(view, id2);
                                                                                                                                                                                    if (extButton != null) {
                                                                                                                                                                                        id2 = 2131296962;
                                                                                                                                                                                        if ((ScrollView) ViewBindings.findChildViewById(view, id2) != null) {
                                                                                                                                                                                            // binding is assigned only after every required view
                                                                                                                                                                                            // was found. On any failure this method throws
                                                                                                                                                                                            // first, and the field keeps its earlier value.
                                                                                                                                                                                            binding = FragmentOutputsBinding.bind(view);

                                                                                                                                                                                            // Mode 2 of the same observer used in onViewCreated. It is
                                                                                                                                                                                            // registered here because binding now exists.
                                                                                                                                                                                            GlobalUtilsKt.isInteractEnabled().observe(this.getViewLifecycleOwner(), new OutputsVisibilityObserver(this, 2));

                                                                                                                                                                                            viewModel = new ViewModelProvider(this).get(OutputsViewModel.class);
                                                                                                                                                                                            // Each view-model field is bound to the panel view
                                                                                                                                                                                            // and the register it shows, of the same output.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getTypeOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1TypeCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegType1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getActLevOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1ActLevelCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLevel1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getLinkOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1LinkCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLinkOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getTypeOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2TypeCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegType2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getActLevOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2ActLevelCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLevel2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getLinkOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2LinkCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegLinkOut2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getPulseDurOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1PulseDurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegPulseDurOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFMaxOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1FMaxCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFmaxOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getPulseDurOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2PulseDurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegPulseDurOut2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFMaxOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2FMaxCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFmaxOut2());
                                                                                                                                                                                            // The test block binds three values: test
                                                                                                                                                                                            // frequencies of outputs 1 and 2 and the test mode.
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestOut1(), this.getViewLifecycleOwner(), binding.fTestLayout.fTest1Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestOut2(), this.getViewLifecycleOwner(), binding.fTestLayout.fTest2Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestOut2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFCurOut1(), this.getViewLifecycleOwner(), binding.out1Layout.out1FCurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFcurOut1());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFCurOut2(), this.getViewLifecycleOwner(), binding.out2Layout.out2FCurCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFcurOut2());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getKp1(), this.getViewLifecycleOwner(), binding.out1Layout.kpOut1Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegKp1Out());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getKp2(), this.getViewLifecycleOwner(), binding.out2Layout.kpOut2Cur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegKp2Out());
                                                                                                                                                                                            ViewModelUtilsKt.setViewModelObs(viewModel.getFTestMode(), this.getViewLifecycleOwner(), binding.fTestLayout.fTestStateCur, GlobalUtilsKt.getDevRegs().getRegOutputs().getRegFtestState());

                                                                                                                                                                                            // The write switch follows isWriteEnabled, which is
                                                                                                                                                                                            // observed after all values are bound.
                                                                                                                                                                                            GlobalUtilsKt.isWriteEnabled().observe(this.getViewLifecycleOwner(), isOn -> {
                                                                                                                                                                                                binding.outWriteSwitch.setChecked(Boolean.TRUE.equals(isOn));
                                                                                                                                                                                                UiUtilsKt.setSwitchTextAppearance(binding.outWriteSwitch, Boolean.TRUE.equals(isOn));
                                                                                                                                                                                            });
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

        // Same contract as in showInputDialog: id2 always holds the ID of the lookup that returned
        // null. Every view checked in the nested branches is required, so removing one from the
        // layout, even one of the views that are only tested and dropped, makes this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
