/*
 * Reacts to a change notification in one of three ways chosen by a mode fixed at construction. For
 * modes 0 and 1 it rereads the shared visibility state of output 1 or output 2 and shows, hides or
 * collapses the rows of that output's panel in the fragment's binding. For any other mode it
 * treats the notified value as a Boolean and asks the fragment's view model to start interaction
 * when it is true. One instance serves one mode, and each call reaches into the fragment's binding
 * or view model, so those must be set whenever the observer can fire.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsFragment;

public final class OutputsVisibilityObserver implements Observer<Object> {

    /**
     * Picks the branch of onChanged: 0 for the output 1 panel, 1 for the output 2 panel, and any
     * other value, negative included, for the interaction start.
     */
    public final int mode;
    /**
     * Fragment whose binding views and viewModel are changed; the observer keeps a strong
     * reference to it for its own lifetime.
     */
    public final OutputsFragment fragment;

    public OutputsVisibilityObserver(OutputsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Modes 0 and 1 update the views of output panels A and B; any other mode starts a guarded read.
    @Override
    public final void onChanged(Object newValue) {
        // Each case ends with break so mode 0 never falls through into the output 2 update.
        switch (mode) {
            case 0:
                // newValue must be an Integer or null, or the cast throws ClassCastException; the
                // layout is then chosen from the value currently held by getOutput1Visibility(),
                // not from newValue.
                Integer notifiedStateA = (Integer) newValue;
                Integer outputAstate = GlobalUtilsKt.getOutput1Visibility().getValue();

                // The nested checks map the state to a layout: 0 collapses all twelve views with
                // GONE; 1 leaves only the active level and link rows visible; 2 shows everything
                // except the F max pair; 3 shows everything except the pulse duration pair; null
                // or any other value changes nothing and keeps the previous layout.
                if (outputAstate == null || outputAstate != 0) {
                    if (outputAstate == null || outputAstate != 1) {
                        if (outputAstate == null || outputAstate != 2) {
                            // Example: state 3 makes ten views VISIBLE and the pulse duration
                            // title and value INVISIBLE, so that row keeps its space and the rows
                            // below it stay in place.
                            if (outputAstate != null && outputAstate == 3) {
                                fragment.binding.out1Layout.out1ActLevelTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1ActLevelCur.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1FCurTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1FCurCur.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1PulseDurTitle.setVisibility(View.INVISIBLE);
                                fragment.binding.out1Layout.out1PulseDurCur.setVisibility(View.INVISIBLE);
                                fragment.binding.out1Layout.out1FMaxTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1FMaxCur.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.kpOut1Cur.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.kpOut1Title.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1LinkCur.setVisibility(View.VISIBLE);
                                fragment.binding.out1Layout.out1LinkTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // State 2 is the reverse of state 3: pulse duration rows appear and
                            // the F max rows are hidden.
                            fragment.binding.out1Layout.out1FCurTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1FCurCur.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1PulseDurTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1PulseDurCur.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1FMaxTitle.setVisibility(View.INVISIBLE);
                            fragment.binding.out1Layout.out1FMaxCur.setVisibility(View.INVISIBLE);
                            fragment.binding.out1Layout.kpOut1Cur.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.kpOut1Title.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1ActLevelTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1ActLevelCur.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1LinkCur.setVisibility(View.VISIBLE);
                            fragment.binding.out1Layout.out1LinkTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the hidden rows' space, so the active
                        // level and link rows stay in the same place across states 1, 2 and 3.
                        fragment.binding.out1Layout.out1FCurTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1FCurCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1PulseDurTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1PulseDurCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1FMaxTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1FMaxCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.kpOut1Cur.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.kpOut1Title.setVisibility(View.INVISIBLE);
                        fragment.binding.out1Layout.out1ActLevelTitle.setVisibility(View.VISIBLE);
                        fragment.binding.out1Layout.out1ActLevelCur.setVisibility(View.VISIBLE);
                        fragment.binding.out1Layout.out1LinkCur.setVisibility(View.VISIBLE);
                        fragment.binding.out1Layout.out1LinkTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only state 0 uses GONE, taking every row of the panel out of the layout so
                    // it occupies no space.
                    fragment.binding.out1Layout.out1ActLevelTitle.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1ActLevelCur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1FCurTitle.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1FCurCur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1PulseDurTitle.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1PulseDurCur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1FMaxTitle.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1FMaxCur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.kpOut1Cur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.kpOut1Title.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1LinkCur.setVisibility(View.GONE);
                    fragment.binding.out1Layout.out1LinkTitle.setVisibility(View.GONE);
                }

                break;
            case 1:
                // Same cast rule as mode 0: newValue only has to be an Integer or null.
                Integer notifiedStateB = (Integer) newValue;
                // Same rules as for output A, applied to output2Visibility and out2Layout.
                Integer outputBstate = GlobalUtilsKt.getOutput2Visibility().getValue();

                // Each null check comes before its comparison, so a null state skips every branch
                // instead of throwing on unboxing.
                if (outputBstate == null || outputBstate != 0) {
                    if (outputBstate == null || outputBstate != 1) {
                        if (outputBstate == null || outputBstate != 2) {
                            if (outputBstate != null && outputBstate == 3) {
                                fragment.binding.out2Layout.out2ActLevelTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2ActLevelCur.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2FCurTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2FCurCur.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2PulseDurTitle.setVisibility(View.INVISIBLE);
                                fragment.binding.out2Layout.out2PulseDurCur.setVisibility(View.INVISIBLE);
                                fragment.binding.out2Layout.out2FMaxTitle.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2FMaxCur.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.kpOut2Cur.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.kpOut2Title.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2LinkCur.setVisibility(View.VISIBLE);
                                fragment.binding.out2Layout.out2LinkTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Example: outputBstate 2 passes the first two tests and fails the
                            // third, landing here with ten views VISIBLE and the F max title and
                            // value INVISIBLE.
                            fragment.binding.out2Layout.out2FCurTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2FCurCur.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2PulseDurTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2PulseDurCur.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2FMaxTitle.setVisibility(View.INVISIBLE);
                            fragment.binding.out2Layout.out2FMaxCur.setVisibility(View.INVISIBLE);
                            fragment.binding.out2Layout.kpOut2Cur.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.kpOut2Title.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2ActLevelTitle.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2ActLevelCur.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2LinkCur.setVisibility(View.VISIBLE);
                            fragment.binding.out2Layout.out2LinkTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The link rows are set before the active level rows here, unlike output
                        // 1, but every view ends in the same state, so the order has no visible
                        // effect.
                        fragment.binding.out2Layout.out2FCurTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2FCurCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2PulseDurTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2PulseDurCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2FMaxTitle.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2FMaxCur.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.kpOut2Cur.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.kpOut2Title.setVisibility(View.INVISIBLE);
                        fragment.binding.out2Layout.out2LinkCur.setVisibility(View.VISIBLE);
                        fragment.binding.out2Layout.out2LinkTitle.setVisibility(View.VISIBLE);
                        fragment.binding.out2Layout.out2ActLevelTitle.setVisibility(View.VISIBLE);
                        fragment.binding.out2Layout.out2ActLevelCur.setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.binding.out2Layout.out2ActLevelTitle.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2ActLevelCur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2FCurTitle.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2FCurCur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2PulseDurTitle.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2PulseDurCur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2FMaxTitle.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2FMaxCur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.kpOut2Cur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.kpOut2Title.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2LinkCur.setVisibility(View.GONE);
                    fragment.binding.out2Layout.out2LinkTitle.setVisibility(View.GONE);
                }

                break;
            default:
                // Unboxing in the following if throws NullPointerException when newValue is null,
                // and a non-Boolean value fails the cast; false does nothing.
                Boolean isInteractEnabled = (Boolean) newValue;

                if (isInteractEnabled) {
                    // Each true notification calls this again, and this observer does not check
                    // whether an interaction is already running.
                    fragment.viewModel.startInteraction();
                }
        }
    }
}
