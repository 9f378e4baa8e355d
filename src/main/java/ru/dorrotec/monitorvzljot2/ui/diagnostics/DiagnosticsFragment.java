package ru.dorrotec.monitorvzljot2.ui.diagnostics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AlarmRegs;
import unnamed.AppGlobals;
import unnamed.BindingObserver;
import unnamed.BindingUtils;
import unnamed.DiagnosticsBinding;
import unnamed.DiagnosticsViewModel;
import unnamed.b20;
import unnamed.eg;
import unnamed.f90;
import unnamed.gl;
import unnamed.k7;
import unnamed.l40;
import unnamed.mb0;
import unnamed.n9;
import unnamed.ob0;
import unnamed.pp;
import unnamed.pv;
import unnamed.qv;
import unnamed.wm;

/**
 * Builds the diagnostics screen. Twenty-two child ids are checked, nine TextViews are kept in a
 * DiagnosticsBinding, and each kept view is tied to one of nine alarm registers.
 */
public final class DiagnosticsFragment extends gl {
    public DiagnosticsBinding binding;
    public DiagnosticsViewModel viewModel;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View view = i().inflate(2131492919, container, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int missingId = 2131296424;
        // The nesting fixes the order of the checks, and only the first missing id is ever
        // reported. Example: if the first two lookups succeed and 2131296427 returns null,
        // missingId holds 2131296427 and that name appears in the message, even if later ids are
        // also absent.
        TextView textView1 = (TextView) l40.h(view, 2131296424);
        if (textView1 != null) {
            missingId = 2131296425;
            // Presence-only check: the result is tested but not stored. Thirteen of the twenty-two
            // lookups are of this kind, and the layout must still contain each of them.
            if (l40.h(view, 2131296425) != null) {
                missingId = 2131296427;
                TextView textView2 = (TextView) l40.h(view, 2131296427);
                if (textView2 != null) {
                    missingId = 2131296428;
                    if (l40.h(view, 2131296428) != null) {
                        missingId = 2131296429;
                        TextView textView3 = (TextView) l40.h(view, 2131296429);
                        if (textView3 != null) {
                            missingId = 2131296430;
                            if (l40.h(view, 2131296430) != null) {
                                missingId = 2131296561;
                                // Two presence-only checks in a row, with no kept view between
                                // them. Removing either child from the layout stops the screen
                                // from being built, even though neither is referenced later.
                                if (l40.h(view, 2131296561) != null) {
                                    missingId = 2131296562;
                                    if (l40.h(view, 2131296562) != null) {
                                        missingId = 2131296592;
                                        TextView textView4 = (TextView) l40.h(view, 2131296592);
                                        if (textView4 != null) {
                                            missingId = 2131296593;
                                            if (l40.h(view, 2131296593) != null) {
                                                missingId = 2131296594;
                                                TextView textView5 = (TextView) l40.h(view, 2131296594);
                                                if (textView5 != null) {
                                                    missingId = 2131296595;
                                                    if (l40.h(view, 2131296595) != null) {
                                                        missingId = 2131296596;
                                                        TextView textView6 = (TextView) l40.h(view, 2131296596);
                                                        if (textView6 != null) {
                                                            missingId = 2131296597;
                                                            if (l40.h(view, 2131296597) != null) {
                                                                missingId = 2131296600;
                                                                // Another back-to-back pair of presence-only checks;
                                                                // the same rule applies.
                                                                if (l40.h(view, 2131296600) != null) {
                                                                    missingId = 2131296649;
                                                                    TextView textView7 = (TextView) l40.h(view, 2131296649);
                                                                    if (textView7 != null) {
                                                                        missingId = 2131296650;
                                                                        if (l40.h(view, 2131296650) != null) {
                                                                            missingId = 2131296655;
                                                                            // A third back-to-back pair of presence-only checks.
                                                                            if (l40.h(view, 2131296655) != null) {
                                                                                missingId = 2131296656;
                                                                                TextView textView8 = (TextView) l40.h(view, 2131296656);
                                                                                if (textView8 != null) {
                                                                                    missingId = 2131296657;
                                                                                    if (l40.h(view, 2131296657) != null) {
                                                                                        missingId = 2131296939;
                                                                                        TextView textView9 = (TextView) l40.h(view, 2131296939);
                                                                                        if (textView9 != null) {
                                                                                            missingId = 2131296940;
                                                                                            if (l40.h(view, 2131296940) != null) {
                                                                                                // Reached only when every lookup above has
                                                                                                // succeeded. The root must be a ConstraintLayout and
                                                                                                // the nine kept children TextViews, or a
                                                                                                // ClassCastException is thrown instead of the
                                                                                                // missing-view message. The arguments follow lookup
                                                                                                // order, textView1 through textView9, so they must
                                                                                                // match the constructor's parameter order.
                                                                                                binding = new DiagnosticsBinding((ConstraintLayout) view, textView1,
                                                                                                        textView2, textView3, textView4, textView5, textView6,
                                                                                                        textView7, textView8, textView9);
                                                                                                ob0 store = d();
                                                                                                mb0 factory = f();
                                                                                                pv extras = a();
                                                                                                eg provider = new eg(store, factory, extras);
                                                                                                n9 modelClass = b20.a(DiagnosticsViewModel.class);
                                                                                                String qualifiedName = f90.v(modelClass);
                                                                                                if (qualifiedName != null) {
                                                                                                    // The key is the fixed prefix joined to
                                                                                                    // qualifiedName, so a given class always produces
                                                                                                    // the same key string.
                                                                                                    viewModel = (DiagnosticsViewModel) provider.i(modelClass,
                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                                            .concat(qualifiedName));
                                                                                                    // viewModel and binding are both assigned before
                                                                                                    // this is handed to the observer, so the observer
                                                                                                    // finds both fields set.
                                                                                                    AppGlobals.sharedState.e(m(), new BindingObserver(2, this));
                                                                                                    DiagnosticsViewModel model = viewModel;
                                                                                                    if (model == null) {
                                                                                                        pp.O("viewModel");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    qv value1Data = model.value1;
                                                                                                    wm value1Owner = m();
                                                                                                    DiagnosticsBinding value1Binding = binding;
                                                                                                    if (value1Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Model value n, binding view n and alarm register n
                                                                                                    // line up for n from 1 to 9. Adding, removing or
                                                                                                    // moving one of them means changing the matching
                                                                                                    // index in the other two. The registers are fetched
                                                                                                    // again through AppGlobals.registers() on each call.
                                                                                                    BindingUtils.bindRegister(value1Data, value1Owner, value1Binding.valueView1,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value1);
                                                                                                    qv value2Data = model.value2;
                                                                                                    wm value2Owner = m();
                                                                                                    DiagnosticsBinding value2Binding = binding;
                                                                                                    if (value2Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value2Data, value2Owner, value2Binding.valueView2,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value2);
                                                                                                    qv value3Data = model.value3;
                                                                                                    wm value3Owner = m();
                                                                                                    DiagnosticsBinding value3Binding = binding;
                                                                                                    if (value3Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value3Data, value3Owner, value3Binding.valueView3,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value3);
                                                                                                    qv value4Data = model.value4;
                                                                                                    wm value4Owner = m();
                                                                                                    DiagnosticsBinding value4Binding = binding;
                                                                                                    if (value4Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value4Data, value4Owner, value4Binding.valueView4,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value4);
                                                                                                    qv value5Data = model.value5;
                                                                                                    wm value5Owner = m();
                                                                                                    DiagnosticsBinding value5Binding = binding;
                                                                                                    if (value5Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value5Data, value5Owner, value5Binding.valueView5,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value5);
                                                                                                    qv value6Data = model.value6;
                                                                                                    wm value6Owner = m();
                                                                                                    DiagnosticsBinding value6Binding = binding;
                                                                                                    if (value6Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value6Data, value6Owner, value6Binding.valueView6,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value6);
                                                                                                    qv value7Data = model.value7;
                                                                                                    wm value7Owner = m();
                                                                                                    DiagnosticsBinding value7Binding = binding;
                                                                                                    if (value7Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value7Data, value7Owner, value7Binding.valueView7,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value7);
                                                                                                    qv value8Data = model.value8;
                                                                                                    wm value8Owner = m();
                                                                                                    DiagnosticsBinding value8Binding = binding;
                                                                                                    if (value8Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value8Data, value8Owner, value8Binding.valueView8,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value8);
                                                                                                    qv value9Data = model.value9;
                                                                                                    wm value9Owner = m();
                                                                                                    DiagnosticsBinding value9Binding = binding;
                                                                                                    if (value9Binding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    BindingUtils.bindRegister(value9Data, value9Owner, value9Binding.valueView9,
                                                                                                            ((AlarmRegs) AppGlobals.registers().alarmRegs).value9);
                                                                                                    // The returned view is the same root that was passed
                                                                                                    // into the binding, so the binding's views stay
                                                                                                    // attached to what is shown.
                                                                                                    DiagnosticsBinding rootBinding = binding;
                                                                                                    if (rootBinding == null) {
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    return rootBinding.root;
                                                                                                }
                                                                                                // Reached only when qualifiedName is null. At that
                                                                                                // point binding is set, but viewModel is not, no
                                                                                                // observer is registered and no register is bound;
                                                                                                // if k7.p returns, the method returns null.
                                                                                                k7.p("Local and anonymous classes can not be ViewModels");
                                                                                                return null;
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
        // If missingId is not a known resource, getResourceName throws
        // Resources.NotFoundException, and that replaces the missing-view message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
