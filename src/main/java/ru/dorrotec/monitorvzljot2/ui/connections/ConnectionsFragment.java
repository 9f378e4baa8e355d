package ru.dorrotec.monitorvzljot2.ui.connections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.AppGlobals;
import unnamed.BindingObserver;
import unnamed.BindingUtils;
import unnamed.ChannelRegs;
import unnamed.ConnectionsBinding;
import unnamed.ConnectionsCheckListener;
import unnamed.ConnectionsClickListener;
import unnamed.ConnectionsObserver;
import unnamed.ConnectionsStateObserver;
import unnamed.ConnectionsViewModel;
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
 * Builds the connections screen from its layout. It keeps the found child views in a
 * ConnectionsBinding and wires four channel registers, the connection state, the switch and the
 * button to them.
 */
public final class ConnectionsFragment extends gl {
    public ConnectionsBinding binding;
    public ConnectionsViewModel viewModel;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View view = i().inflate(2131492918, container, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int missingId = 2131296331;
        // Lookups run in a fixed order, and each nested if continues only on success, so when
        // several ids are missing only the first is reported. Example: if 2131296331 is found but
        // 2131296332 is not, missingId still holds 2131296332 when control falls through to the
        // throw.
        TextView textView1 = (TextView) l40.h(view, 2131296331);
        if (textView1 != null) {
            missingId = 2131296332;
            // Presence-only check. This child is not kept in the binding, but the layout must
            // still contain it or the screen is not built.
            if (l40.h(view, 2131296332) != null) {
                missingId = 2131296367;
                TextView textView2 = (TextView) l40.h(view, 2131296367);
                if (textView2 != null) {
                    missingId = 2131296368;
                    // Presence-only check, like the one above.
                    if (l40.h(view, 2131296368) != null) {
                        missingId = 2131296406;
                        SwitchMaterial switchView = (SwitchMaterial) l40.h(view, 2131296406);
                        if (switchView != null) {
                            missingId = 2131296408;
                            Button button = (Button) l40.h(view, 2131296408);
                            if (button != null) {
                                missingId = 2131296699;
                                TextView textView3 = (TextView) l40.h(view, 2131296699);
                                if (textView3 != null) {
                                    missingId = 2131296700;
                                    // Presence-only check; of the eleven lookups, four are checked
                                    // this way and seven are kept.
                                    if (l40.h(view, 2131296700) != null) {
                                        missingId = 2131297071;
                                        TextView textView4 = (TextView) l40.h(view, 2131297071);
                                        if (textView4 != null) {
                                            missingId = 2131297072;
                                            if (l40.h(view, 2131297072) != null) {
                                                missingId = 2131297118;
                                                TextView textView5 = (TextView) l40.h(view, 2131297118);
                                                if (textView5 != null) {
                                                    // The root is cast to ConstraintLayout and the
                                                    // children to their widget types. A type change in
                                                    // the layout therefore fails here with a
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    binding = new ConnectionsBinding((ConstraintLayout) view, textView1, textView2,
                                                            switchView, button, textView3, textView4, textView5);
                                                    // binding is assigned before these observers are
                                                    // handed this, so anything reaching it through this
                                                    // sees the field already set. Both sources use
                                                    // ConnectionsObserver and differ only in the second
                                                    // argument, 0 and 1.
                                                    AppGlobals.sharedState.e(m(), new ConnectionsObserver(this, 0));
                                                    AppGlobals.connectionEvent.e(m(), new ConnectionsObserver(this, 1));
                                                    ob0 store = d();
                                                    mb0 factory = f();
                                                    pv extras = a();
                                                    eg provider = new eg(store, factory, extras);
                                                    n9 modelClass = b20.a(ConnectionsViewModel.class);
                                                    String qualifiedName = f90.v(modelClass);
                                                    if (qualifiedName != null) {
                                                        // The key is the fixed prefix joined to
                                                        // qualifiedName, so a given class always produces
                                                        // the same key string.
                                                        ConnectionsViewModel model = (ConnectionsViewModel) provider.i(modelClass,
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(qualifiedName));
                                                        viewModel = model;
                                                        qv value1Data = model.value1;
                                                        wm value1Owner = m();
                                                        ConnectionsBinding value1Binding = binding;
                                                        if (value1Binding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        // Index n of the model value, the binding view and
                                                        // the channel register line up for n from 1 to 4;
                                                        // moving one means moving the other two with it. The
                                                        // registers are fetched again through
                                                        // AppGlobals.registers() for each binding.
                                                        BindingUtils.bindRegister(value1Data, value1Owner, (TextView) value1Binding.valueView1,
                                                                ((ChannelRegs) AppGlobals.registers().channelRegs).value1);
                                                        qv value2Data = model.value2;
                                                        wm value2Owner = m();
                                                        ConnectionsBinding value2Binding = binding;
                                                        if (value2Binding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        BindingUtils.bindRegister(value2Data, value2Owner, value2Binding.valueView2,
                                                                ((ChannelRegs) AppGlobals.registers().channelRegs).value2);
                                                        qv value3Data = model.value3;
                                                        wm value3Owner = m();
                                                        ConnectionsBinding value3Binding = binding;
                                                        if (value3Binding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        BindingUtils.bindRegister(value3Data, value3Owner, value3Binding.valueView3,
                                                                ((ChannelRegs) AppGlobals.registers().channelRegs).value3);
                                                        qv value4Data = model.value4;
                                                        wm value4Owner = m();
                                                        ConnectionsBinding value4Binding = binding;
                                                        if (value4Binding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        BindingUtils.bindRegister(value4Data, value4Owner, (TextView) value4Binding.valueView4,
                                                                ((ChannelRegs) AppGlobals.registers().channelRegs).value4);
                                                        ConnectionsBinding observedBinding = binding;
                                                        if (observedBinding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        AppGlobals.connectionState.e(m(), new ConnectionsStateObserver(observedBinding, 0, this));
                                                        ConnectionsViewModel currentModel = viewModel;
                                                        if (currentModel == null) {
                                                            pp.O("viewModel");
                                                            throw null;
                                                        }
                                                        currentModel.state.e(m(), new BindingObserver(1, observedBinding));
                                                        // Listeners are attached only after every observer
                                                        // is registered. The button listener gets the
                                                        // fragment, while the switch listener gets only the
                                                        // binding.
                                                        observedBinding.button.setOnClickListener(new ConnectionsClickListener(0, this));
                                                        observedBinding.switchView.setOnCheckedChangeListener(
                                                                new ConnectionsCheckListener(0, observedBinding));
                                                        ConnectionsBinding rootBinding = binding;
                                                        if (rootBinding == null) {
                                                            pp.O("binding");
                                                            throw null;
                                                        }
                                                        return rootBinding.root;
                                                    }
                                                    // Reached only when qualifiedName is null. By then
                                                    // binding is set and the sharedState and
                                                    // connectionEvent observers are already registered;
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
        // If missingId is not a known resource, getResourceName throws
        // Resources.NotFoundException, and that replaces the missing-view message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
