package unnamed;

import android.util.Log;
import android.view.View;

import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsFragment;

/**
 * Observer that keeps either one output panel or the read action in step with a watched value. The
 * mode is fixed at construction.
 */
public final class OutputsVisibilityObserver implements ValueObserver {

    public final int mode;
    public final OutputsFragment fragment;

    public OutputsVisibilityObserver(OutputsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Modes 0 and 1 update the views of output panels A and B; any other mode starts a guarded read.
    @Override
    public final void onValueChanged(Object newValue) {
        // The mode 0 and mode 1 branches are the same apart from which state value and which panel
        // binding they use, so a change to one must be mirrored in the other.
        switch (mode) {
            case 0:
                // The layout comes from the stored state of output A, not from the notified value.
                // The cast still requires newValue to be an Integer or null; anything else throws
                // ClassCastException.
                Integer buttonApressed = (Integer) newValue;
                Integer outputAstate = (Integer) AppState.outputsStateA.getValue();

                if (outputAstate == null || outputAstate != 0) {
                    // States 1 to 3 use INVISIBLE, which keeps the hidden views' space so the
                    // panel does not shift between them. Only state 0 collapses the panel with
                    // GONE.
                    if (outputAstate == null || outputAstate != 1) {
                        if (outputAstate == null || outputAstate != 2) {
                            // Every handled state writes all twelve views, so the result never
                            // depends on what was shown before. The order of the calls within a
                            // branch does not matter.
                            if (outputAstate != null && outputAstate == 3) {
                                ((OutputPanelBinding) fragment.binding.layoutA).viewD.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewC.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewF.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewE.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewL.setVisibility(View.INVISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewK.setVisibility(View.INVISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewH.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewG.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewA.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewB.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewI.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutA).viewJ.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((OutputPanelBinding) fragment.binding.layoutA).viewF.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewE.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewL.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewK.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewH.setVisibility(View.INVISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewG.setVisibility(View.INVISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewA.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewB.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewD.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewC.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewI.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutA).viewJ.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((OutputPanelBinding) fragment.binding.layoutA).viewF.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewE.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewL.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewK.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewH.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewG.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewA.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewB.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewD.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewC.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewI.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutA).viewJ.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((OutputPanelBinding) fragment.binding.layoutA).viewD.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewC.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewF.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewE.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewL.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewK.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewH.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewG.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewA.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewB.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewI.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutA).viewJ.setVisibility(View.GONE);
                }

                break;
            case 1:
                Integer buttonBpressed = (Integer) newValue;
                // Same rules as for output A, applied to outputsStateB and layoutB.
                Integer outputBstate = (Integer) AppState.outputsStateB.getValue();

                if (outputBstate == null || outputBstate != 0) {
                    if (outputBstate == null || outputBstate != 1) {
                        if (outputBstate == null || outputBstate != 2) {
                            if (outputBstate != null && outputBstate == 3) {
                                ((OutputPanelBinding) fragment.binding.layoutB).viewD.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewC.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewF.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewE.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewL.setVisibility(View.INVISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewK.setVisibility(View.INVISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewH.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewG.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewA.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewB.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewI.setVisibility(View.VISIBLE);
                                ((OutputPanelBinding) fragment.binding.layoutB).viewJ.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((OutputPanelBinding) fragment.binding.layoutB).viewF.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewE.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewL.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewK.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewH.setVisibility(View.INVISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewG.setVisibility(View.INVISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewA.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewB.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewD.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewC.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewI.setVisibility(View.VISIBLE);
                            ((OutputPanelBinding) fragment.binding.layoutB).viewJ.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((OutputPanelBinding) fragment.binding.layoutB).viewF.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewE.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewL.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewK.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewH.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewG.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewA.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewB.setVisibility(View.INVISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewI.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewJ.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewD.setVisibility(View.VISIBLE);
                        ((OutputPanelBinding) fragment.binding.layoutB).viewC.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((OutputPanelBinding) fragment.binding.layoutB).viewD.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewC.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewF.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewE.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewL.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewK.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewH.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewG.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewA.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewB.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewI.setVisibility(View.GONE);
                    ((OutputPanelBinding) fragment.binding.layoutB).viewJ.setVisibility(View.GONE);
                }

                break;
            default:
                // newValue must be a non-null Boolean here, since null throws NullPointerException
                // when the if below unboxes it. False does nothing.
                Boolean buttonReadPressed = (Boolean) newValue;

                if (buttonReadPressed) {
                    ReaderSettingsD viewModel = fragment.viewModel;
                    String name = viewModel.name;
                    ObservableValue threadProtection = AppState.threadProtection;
                    // A read is skipped only when threadProtection is true and threadRunning is
                    // not true. If threadRunning is true, the read goes ahead even under
                    // protection. A null protection value counts as unset.
                    if (KotlinHelpers.areEqual(threadProtection.getValue(), true)
                            && !KotlinHelpers.areEqual(AppState.threadRunning.getValue(), true)) {
                        Log.d("ARCH LOG", name + ": threadProtection in action");
                    } else {
                        Log.d("ARCH LOG", name + ": threadProtection was ENABLED");
                        // Protection is raised before the launch call and cleared as soon as that
                        // call returns, so it covers only the call itself. It stays set on this
                        // path only if launch throws.
                        threadProtection.setValue(true);
                        KotlinHelpers.launch(
                                ResultUnwrap.getViewModelScope(viewModel),
                                null,
                                new ReadTimingCoroutine(viewModel, null, 7),
                                3);
                        threadProtection.setValue(false);
                    }
                }
        }
    }
}
