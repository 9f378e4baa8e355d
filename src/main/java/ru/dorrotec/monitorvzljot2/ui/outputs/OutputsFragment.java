package ru.dorrotec.monitorvzljot2.ui.outputs;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.IOException;

import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.AppGlobals;
import unnamed.BindingObserver;
import unnamed.BindingUtils;
import unnamed.ChannelBinding;
import unnamed.ClassNames;
import unnamed.ConfigRegs;
import unnamed.ConnectionsBinding;
import unnamed.ConnectionsCheckListener;
import unnamed.DialogSpinnerListener;
import unnamed.Failures;
import unnamed.InputDialogBinding;
import unnamed.InputDialogListener;
import unnamed.OutputsClickListener;
import unnamed.OutputsVisibilityObserver;
import unnamed.ReaderSettingsD;
import unnamed.SpinnerItemListener;
import unnamed.StatusBinding;
import unnamed.ViewFinder;
import unnamed.b20;
import unnamed.eg;
import unnamed.gl;
import unnamed.n9;

/**
 * Fragment showing two output channels, a 100 side and a 20 side, with a status block and an
 * external switch. v builds and validates the whole view tree and binds it to ReaderSettingsD.
 * showInputDialog edits the settings of the side whose button was clicked.
 */
public final class OutputsFragment extends gl {

    /**
     * Set in v once every required view is found. It is null until then.
     */
    public ConnectionsBinding binding;
    /**
     * Obtained in v after binding is built, so it is null until v completes successfully.
     */
    public ReaderSettingsD viewModel;
    /**
     * Used only as a prefix inside log messages. The log tag itself is the literal in
     * showInputDialog, so log filters must match that tag instead.
     */
    public final String TAG = OutputsFragment.class.getName();


    /**
     * Registers two observers on app-wide state. The mode argument, 0 or 1, picks the behaviour
     * inside OutputsVisibilityObserver. Mode 2 is registered in v.
     */
    @Override
    public final void D(View view) {
        AppGlobals.outputsVisible.e(this.m(), new OutputsVisibilityObserver(this, 0));
        AppGlobals.outputsEnabled.e(this.m(), new OutputsVisibilityObserver(this, 1));
    }

    /**
     * Builds and shows the settings dialog for one output side. view must be the button that was
     * clicked, because its ID selects the texts and is handed to the positive-button listener.
     */
    public final void showInputDialog(View view) {
        String tag = "myTag";
        // Inflated with a null parent, so the root's layout parameters from XML are not applied.
        // The dialog supplies the container.
        View dialogView = LayoutInflater.from(this.H()).inflate(2131492913, null, false);
        int id = 2131296510;
        TextView titleTV = (TextView) ViewFinder.findView(dialogView, id);
        if (titleTV != null) {
            id = 2131296511;
            EditText titleEV = (EditText) ViewFinder.findView(dialogView, id);
            if (titleEV != null) {
                id = 2131296512;
                // Checked only for presence and not kept. The layout must still contain it or the
                // method throws at 181.
                if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                    id = 2131296516;
                    Spinner titleUnitSP = (Spinner) ViewFinder.findView(dialogView, id);
                    if (titleUnitSP != null) {
                        id = 2131296517;
                        TextView unitHintTV = (TextView) ViewFinder.findView(dialogView, id);
                        if (unitHintTV != null) {
                            id = 2131296518;
                            if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                id = 2131296519;
                                if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                    id = 2131296520;
                                    if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                        id = 2131296521;
                                        if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                            id = 2131296522;
                                            if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                id = 2131296523;
                                                if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                    id = 2131296524;
                                                    TextView textMaxTV = (TextView) ViewFinder.findView(dialogView, id);
                                                    if (textMaxTV != null) {
                                                        id = 2131296525;
                                                        EditText editMinEV = (EditText) ViewFinder.findView(dialogView, id);
                                                        if (editMinEV != null) {
                                                            id = 2131296526;
                                                            if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                                id = 2131296527;
                                                                Spinner editDOTypeSP = (Spinner) ViewFinder.findView(dialogView, id);
                                                                if (editDOTypeSP != null) {
                                                                    id = 2131296528;
                                                                    if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                                        id = 2131296529;
                                                                        TextView editMaxBoxUnitTV = (TextView) ViewFinder.findView(dialogView, id);
                                                                        if (editMaxBoxUnitTV != null) {
                                                                            id = 2131296530;
                                                                            EditText editMaxEV = (EditText) ViewFinder.findView(dialogView, id);
                                                                            if (editMaxEV != null) {
                                                                                id = 2131296531;
                                                                                if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                                                    id = 2131296532;
                                                                                    TextView relTV = (TextView) ViewFinder.findView(dialogView, id);
                                                                                    if (relTV != null) {
                                                                                        id = 2131296533;
                                                                                        Spinner relSP = (Spinner) ViewFinder.findView(dialogView, id);
                                                                                        if (relSP != null) {
                                                                                            id = 2131296534;
                                                                                            if ((TextView) ViewFinder.findView(dialogView, id) != null) {
                                                                                                id = 2131296535;
                                                                                                TextView relUnitTV = (TextView) ViewFinder.findView(dialogView, id);
                                                                                                if (relUnitTV != null) {
                                                                                                    InputDialogBinding inputDialogBinding2 = new InputDialogBinding((ScrollView) dialogView, titleTV, titleEV, titleUnitSP, unitHintTV, textMaxTV,
                                                                                                            editMinEV, editDOTypeSP, editMaxBoxUnitTV, editMaxEV, relTV, relSP, relUnitTV);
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
                                                                                                    // Only the rel spinner's listener receives the
                                                                                                    // dialog binding. The unit spinner gets a plain item
                                                                                                    // listener.
                                                                                                    BindingUtils.fillSpinner(relSP, 2130903057, this.H(), new DialogSpinnerListener(this, inputDialogBinding2));
                                                                                                    BindingUtils.fillSpinner(titleUnitSP, 2130903040, this.H(), new SpinnerItemListener());
                                                                                                    // The DO type spinner is filled but left disabled,
                                                                                                    // so it displays a value the user cannot change
                                                                                                    // here.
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
                                                                                                        relTV.setText(ReaderSettingsD.describe(((ConfigRegs) AppGlobals.current().config).seventhReg100, ((ConfigRegs) AppGlobals.current().config).seventhReg20, btnId).label);
                                                                                                        unitHintTV.setText(ReaderSettingsD.describe(((ConfigRegs) AppGlobals.current().config).secondReg100, ((ConfigRegs) AppGlobals.current().config).secondReg20, btnId).label);
                                                                                                        titleTV.setText(ReaderSettingsD.describe(((ConfigRegs) AppGlobals.current().config).firstReg100, ((ConfigRegs) AppGlobals.current().config).firstReg20, btnId).label);
                                                                                                        editMaxBoxUnitTV.setText(ReaderSettingsD.describe(((ConfigRegs) AppGlobals.current().config).sixthReg100, ((ConfigRegs) AppGlobals.current().config).sixthReg20, btnId).label);
                                                                                                        textMaxTV.setText(ReaderSettingsD.describe(((ConfigRegs) AppGlobals.current().config).fourthReg100, ((ConfigRegs) AppGlobals.current().config).fourthReg20, btnId).label);
                                                                                                    } catch (IOException e) {
                                                                                                        e.printStackTrace();
                                                                                                    }

                                                                                                    // The positive button's listener receives the dialog
                                                                                                    // binding, this fragment and the clicked view. That
                                                                                                    // is the same view whose ID chose the labels above.
                                                                                                    AlertBuilder builder = new AlertBuilder(this.H());
                                                                                                    builder.setPositive(this.l(2131886551), new InputDialogListener(inputDialogBinding2, this, view));
                                                                                                    String title = this.l(2131886165);
                                                                                                    AlertParams params = (AlertParams) builder.params;
                                                                                                    params.title = title;
                                                                                                    // The dialog's content is the inflated ScrollView
                                                                                                    // root, so everything looked up above is what the
                                                                                                    // user sees.
                                                                                                    params.view = (ScrollView) inputDialogBinding2.root;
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
     * Fills the spinner with the given array resource and a plain item listener, then applies the
     * enabled flag. false yields a read-only spinner.
     */
    public final void setupSpinner(Spinner spinner, boolean isEnabled, int resText) {
        BindingUtils.fillSpinner(spinner, resText, this.H(), new SpinnerItemListener());
        spinner.setEnabled(isEnabled);
    }

    /**
     * Inflates the outputs layout and checks every required view, throwing with the missing view's
     * name if one is absent. It then builds the bindings, obtains the view model, binds values and
     * installs listeners.
     */
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false. container only supplies layout parameters, and the returned root
        // is attached by the caller.
        View view = this.i().inflate(2131492924, container, false);
        int id2 = 2131296616;
        Button button = (Button) ViewFinder.findView(view, id2);
        if (button != null) {
            id2 = 2131296618;
            View view2 = ViewFinder.findView(view, id2);
            if (view2 != null) {
                // The status views are looked up inside view2, not from the fragment root, so
                // these IDs only need to be unique within that block.
                id2 = 2131296612;
                TextView readerStateTV = (TextView) ViewFinder.findView(view2, id2);
                if (readerStateTV != null) {
                    id2 = 2131296613;
                    if ((TextView) ViewFinder.findView(view2, id2) != null) {
                        id2 = 2131296614;
                        TextView pollErrorsTV = (TextView) ViewFinder.findView(view2, id2);
                        if (pollErrorsTV != null) {
                            id2 = 2131296615;
                            if ((TextView) ViewFinder.findView(view2, id2) != null) {
                                id2 = 2131296617;
                                if ((TextView) ViewFinder.findView(view2, id2) != null) {
                                    id2 = 2131296619;
                                    TextView reconnectsErrorTV = (TextView) ViewFinder.findView(view2, id2);
                                    if (reconnectsErrorTV != null) {
                                        id2 = 2131296620;
                                        if ((TextView) ViewFinder.findView(view2, id2) != null) {
                                            // Only three of the status block's views are kept. The
                                            // others are checked for presence and dropped.
                                            StatusBinding status = new StatusBinding(readerStateTV, pollErrorsTV, reconnectsErrorTV, 7);
                                            // This button ID and the one at 266 are the only two
                                            // that showInputDialog accepts.
                                            id2 = 2131296871;
                                            Button r100State = (Button) ViewFinder.findView(view, id2);
                                            if (r100State != null) {
                                                id2 = 2131296876;
                                                // The 100 channel's views are searched inside this
                                                // container, not from the root.
                                                View econet100 = ViewFinder.findView(view, id2);
                                                if (econet100 != null) {
                                                    id2 = 2131296723;
                                                    TextView text = (TextView) ViewFinder.findView(econet100, id2);
                                                    if (text != null) {
                                                        id2 = 2131296724;
                                                        TextView text2 = (TextView) ViewFinder.findView(econet100, id2);
                                                        if (text2 != null) {
                                                            id2 = 2131296869;
                                                            TextView text3 = (TextView) ViewFinder.findView(econet100, id2);
                                                            if (text3 != null) {
                                                                id2 = 2131296870;
                                                                TextView text4 = (TextView) ViewFinder.findView(econet100, id2);
                                                                if (text4 != null) {
                                                                    id2 = 2131296872;
                                                                    TextView text5 = (TextView) ViewFinder.findView(econet100, id2);
                                                                    if (text5 != null) {
                                                                        id2 = 2131296873;
                                                                        TextView text6 = (TextView) ViewFinder.findView(econet100, id2);
                                                                        if (text6 != null) {
                                                                            id2 = 2131296874;
                                                                            TextView text7 = (TextView) ViewFinder.findView(econet100, id2);
                                                                            if (text7 != null) {
                                                                                id2 = 2131296875;
                                                                                TextView text8 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                if (text8 != null) {
                                                                                    id2 = 2131296877;
                                                                                    TextView text9 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                    if (text9 != null) {
                                                                                        id2 = 2131296878;
                                                                                        TextView text10 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                        if (text10 != null) {
                                                                                            id2 = 2131296879;
                                                                                            TextView text11 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                            if (text11 != null) {
                                                                                                id2 = 2131296880;
                                                                                                TextView text12 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                                if (text12 != null) {
                                                                                                    id2 = 2131296881;
                                                                                                    TextView text13 = (TextView) ViewFinder.findView(econet100, id2);
                                                                                                    if (text13 != null) {
                                                                                                        id2 = 2131296882;
                                                                                                        if ((TextView) ViewFinder.findView(econet100, id2) != null) {
                                                                                                            // This ID is also looked up at 313, once inside
                                                                                                            // econet100 and once inside econet20. That works
                                                                                                            // because each lookup is scoped to its own
                                                                                                            // container. Searching from view instead would match
                                                                                                            // only one of them.
                                                                                                            id2 = 2131296899;
                                                                                                            if ((TextView) ViewFinder.findView(econet100, id2) != null) {
                                                                                                                // Arguments are positional. At 315, channel20 passes
                                                                                                                // its views in the same order, so the two bindings
                                                                                                                // expose matching fields. The bindValue calls depend
                                                                                                                // on that, for example channel100.seventhValue
                                                                                                                // paired with channel20.seventhValue.
                                                                                                                ChannelBinding channelBinding100 = new ChannelBinding(text, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13);
                                                                                                                id2 = 2131296885;
                                                                                                                Button r20State = (Button) ViewFinder.findView(view, id2);
                                                                                                                if (r20State != null) {
                                                                                                                    id2 = 2131296890;
                                                                                                                    // The 20 channel's views are searched inside their
                                                                                                                    // own container, so they can reuse IDs that also
                                                                                                                    // appear in the 100 block.
                                                                                                                    View econet20 = ViewFinder.findView(view, id2);
                                                                                                                    if (econet20 != null) {
                                                                                                                        id2 = 2131296727;
                                                                                                                        TextView port20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                        if (port20 != null) {
                                                                                                                            id2 = 2131296728;
                                                                                                                            TextView param20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                            if (param20 != null) {
                                                                                                                                id2 = 2131296883;
                                                                                                                                TextView state20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                if (state20 != null) {
                                                                                                                                    id2 = 2131296884;
                                                                                                                                    TextView text4_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                    if (text4_20 != null) {
                                                                                                                                        id2 = 2131296886;
                                                                                                                                        TextView cycles20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                        if (cycles20 != null) {
                                                                                                                                            id2 = 2131296887;
                                                                                                                                            TextView secs20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                            if (secs20 != null) {
                                                                                                                                                id2 = 2131296888;
                                                                                                                                                TextView text6_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                if (text6_20 != null) {
                                                                                                                                                    id2 = 2131296889;
                                                                                                                                                    TextView text7_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                    if (text7_20 != null) {
                                                                                                                                                        id2 = 2131296891;
                                                                                                                                                        TextView text8_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                        if (text8_20 != null) {
                                                                                                                                                            id2 = 2131296892;
                                                                                                                                                            TextView text9_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                            if (text9_20 != null) {
                                                                                                                                                                id2 = 2131296893;
                                                                                                                                                                TextView text10_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                                if (text10_20 != null) {
                                                                                                                                                                    id2 = 2131296894;
                                                                                                                                                                    TextView text11_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                                    if (text11_20 != null) {
                                                                                                                                                                        id2 = 2131296895;
                                                                                                                                                                        TextView text12_20 = (TextView) ViewFinder.findView(econet20, id2);
                                                                                                                                                                        if (text12_20 != null) {
                                                                                                                                                                            id2 = 2131296896;
                                                                                                                                                                            if ((TextView) ViewFinder.findView(econet20, id2) != null) {
                                                                                                                                                                                id2 = 2131296899;
                                                                                                                                                                                if ((TextView) ViewFinder.findView(econet20, id2) != null) {
                                                                                                                                                                                    ChannelBinding channelBinding20 = new ChannelBinding(port20, param20, state20, text4_20, cycles20, secs20, text6_20, text7_20, text8_20, text9_20, text10_20, text11_20, text12_20);
                                                                                                                                                                                    id2 = 2131296897;
                                                                                                                                                                                    SwitchMaterial extButton = (SwitchMaterial) ViewFinder.findView(view, id2);
                                                                                                                                                                                    if (extButton != null) {
                                                                                                                                                                                        id2 = 2131296962;
                                                                                                                                                                                        if ((ScrollView) ViewFinder.findView(view, id2) != null) {
                                                                                                                                                                                            // binding is assigned only after every required view
                                                                                                                                                                                            // was found. On any failure this method throws
                                                                                                                                                                                            // first, and the field keeps its earlier value.
                                                                                                                                                                                            binding = new ConnectionsBinding((ConstraintLayout) view, button, status, r100State, channelBinding100, r20State, channelBinding20, extButton);

                                                                                                                                                                                            // Mode 2 of the same observer used in D. It is
                                                                                                                                                                                            // registered here because binding now exists.
                                                                                                                                                                                            AppGlobals.outputsRefresh.e(this.m(), new OutputsVisibilityObserver(this, 2));

                                                                                                                                                                                            eg provider = new eg(this.d(), this.f(), this.a());
                                                                                                                                                                                            // The class token from b20.a supplies both the type
                                                                                                                                                                                            // requested and the name used in the key.
                                                                                                                                                                                            n9 modelClass = b20.a(ReaderSettingsD.class);
                                                                                                                                                                                            String canonicalName = ClassNames.canonicalNameOf(modelClass);
                                                                                                                                                                                            // A null canonical name means a local or anonymous
                                                                                                                                                                                            // class, which cannot serve as the key below. If
                                                                                                                                                                                            // Failures.illegalArgument returns, v returns null,
                                                                                                                                                                                            // and binding has already been assigned at 321.
                                                                                                                                                                                            if (canonicalName == null) {
                                                                                                                                                                                                Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                                return null;
                                                                                                                                                                                            }
                                                                                                                                                                                            // keyed like a default view model lookup by class
                                                                                                                                                                                            viewModel = (ReaderSettingsD) provider.i(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                                                                                                                                                                                            // Each view-model field is bound to the channel view
                                                                                                                                                                                            // and config register with the same ordinal and
                                                                                                                                                                                            // side. For example, seventh100 goes with
                                                                                                                                                                                            // channel100.seventhValue and seventhReg100. The
                                                                                                                                                                                            // config is fetched from AppGlobals.current() at
                                                                                                                                                                                            // each call, and the registers are passed once, here
                                                                                                                                                                                            // at creation.
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.seventh100, this.m(), ((ChannelBinding) binding.channel100).seventhValue, ((ConfigRegs) AppGlobals.current().config).seventhReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.second100, this.m(), ((ChannelBinding) binding.channel100).secondValue, ((ConfigRegs) AppGlobals.current().config).secondReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.fifth100, this.m(), ((ChannelBinding) binding.channel100).fifthValue, ((ConfigRegs) AppGlobals.current().config).fifthReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.seventh20, this.m(), ((ChannelBinding) binding.channel20).seventhValue, ((ConfigRegs) AppGlobals.current().config).seventhReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.second20, this.m(), ((ChannelBinding) binding.channel20).secondValue, ((ConfigRegs) AppGlobals.current().config).secondReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.fifth20, this.m(), ((ChannelBinding) binding.channel20).fifthValue, ((ConfigRegs) AppGlobals.current().config).fifthReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.sixth100, this.m(), ((ChannelBinding) binding.channel100).sixthValue, ((ConfigRegs) AppGlobals.current().config).sixthReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.fourth100, this.m(), ((ChannelBinding) binding.channel100).fourthValue, ((ConfigRegs) AppGlobals.current().config).fourthReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.sixth20, this.m(), ((ChannelBinding) binding.channel20).sixthValue, ((ConfigRegs) AppGlobals.current().config).sixthReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.fourth20, this.m(), ((ChannelBinding) binding.channel20).fourthValue, ((ConfigRegs) AppGlobals.current().config).fourthReg20);
                                                                                                                                                                                            // StatusBinding keeps its views untyped, so they are
                                                                                                                                                                                            // cast back to TextView here. The status block binds
                                                                                                                                                                                            // three values: reader state, poll errors and
                                                                                                                                                                                            // reconnect errors.
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.readerState, this.m(), (TextView) ((StatusBinding) binding.status).readerStateView, ((ConfigRegs) AppGlobals.current().config).readerStateReg);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.pollErrors, this.m(), (TextView) ((StatusBinding) binding.status).pollErrorsView, ((ConfigRegs) AppGlobals.current().config).pollErrorsReg);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.third100, this.m(), ((ChannelBinding) binding.channel100).thirdValue, ((ConfigRegs) AppGlobals.current().config).thirdReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.third20, this.m(), ((ChannelBinding) binding.channel20).thirdValue, ((ConfigRegs) AppGlobals.current().config).thirdReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.first100, this.m(), ((ChannelBinding) binding.channel100).firstValue, ((ConfigRegs) AppGlobals.current().config).firstReg100);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.first20, this.m(), ((ChannelBinding) binding.channel20).firstValue, ((ConfigRegs) AppGlobals.current().config).firstReg20);
                                                                                                                                                                                            BindingUtils.bindValue(viewModel.reconnectsError, this.m(), (TextView) ((StatusBinding) binding.status).reconnectsErrorView, ((ConfigRegs) AppGlobals.current().config).reconnectsErrorReg);

                                                                                                                                                                                            // Mode 6 receives the whole binding and is
                                                                                                                                                                                            // registered after all values are bound.
                                                                                                                                                                                            AppGlobals.connectionState.e(this.m(), new BindingObserver(6, binding));
                                                                                                                                                                                            ((Button) binding.r100Button).setOnClickListener(new OutputsClickListener(this, 0));
                                                                                                                                                                                            ((Button) binding.r20Button).setOnClickListener(new OutputsClickListener(this, 1));
                                                                                                                                                                                            // Mode 2 belongs to the action button.
                                                                                                                                                                                            binding.actionButton.setOnClickListener(new OutputsClickListener(this, 2));
                                                                                                                                                                                            // The external switch's listener gets the binding
                                                                                                                                                                                            // with mode 3.
                                                                                                                                                                                            binding.extSwitch.setOnCheckedChangeListener(new ConnectionsCheckListener(3, binding));
                                                                                                                                                                                            // The root is the ConstraintLayout passed to the
                                                                                                                                                                                            // binding, which is the same view inflated at the
                                                                                                                                                                                            // start.
                                                                                                                                                                                            return binding.root;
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
