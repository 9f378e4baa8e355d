/*
 * Inflates the connections screen, confirms that each required child view exists with the expected
 * widget class, then binds the layout and connects it to a ConnectionsViewModel and to LiveData
 * returned by GlobalUtilsKt. Control runs down one chain of nested lookups, and the first absent
 * view drops out of the chain to a single NullPointerException that names that view's resource.
 * Only when every lookup succeeds are the binding, the two flag observers, the view model and the
 * four register bindings set up, in that order. The write switch and the isWriteEnabled flag feed
 * each other in both directions. The reset warning follows a flag owned by the view model.
 */
package ru.dorrotec.monitorvzljot2.ui.connections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentConnectionsBinding;
import ru.dorrotec.monitorvzljot2.ui.UiUtilsKt;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;
import unnamed.DialogClickHandler;

/**
 * Builds the connections screen from its layout. It keeps the found child views in a
 * FragmentConnectionsBinding and wires four channel registers, the connection state, the switch and the
 * connEditBtn to them.
 */
public final class ConnectionsFragment extends Fragment {
    /**
     * Assigned only after every required child view has been found. Each later use reads the field
     * back and throws UninitializedPropertyAccessException naming binding if it is still null.
     */
    public FragmentConnectionsBinding binding;
    /**
     * Filled from a ViewModelProvider built on this fragment's own ViewModelStore. The
     * isInteractEnabled and isCleared lambdas read this field when they run, not when they are
     * created, so they use whatever instance it holds at dispatch time.
     */
    public ConnectionsViewModel viewModel;

    /**
     * Returns the root of the bound layout. An absent required view ends in NullPointerException,
     * and a view model class without a qualified name ends in IllegalArgumentException; in both
     * cases no view is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters. attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        View view = getLayoutInflater().inflate(2131492918, container, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int missingId = 2131296331;
        // Each typed lookup is cast straight to the expected widget class. A view with the right
        // id but another class throws ClassCastException here instead of reaching the missing-view
        // message.
        TextView address = (TextView) ViewBindings.findChildViewById(view, 2131296331);
        if (address != null) {
            missingId = 2131296332;
            // Presence-only check: the result is not kept, but the layout must still contain this
            // id, or construction stops with it held in missingId.
            if (ViewBindings.findChildViewById(view, 2131296332) != null) {
                missingId = 2131296367;
                TextView baudrate = (TextView) ViewBindings.findChildViewById(view, 2131296367);
                if (baudrate != null) {
                    missingId = 2131296368;
                    if (ViewBindings.findChildViewById(view, 2131296368) != null) {
                        missingId = 2131296406;
                        SwitchMaterial conWriteSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131296406);
                        if (conWriteSwitch != null) {
                            missingId = 2131296408;
                            Button connEditBtn = (Button) ViewBindings.findChildViewById(view, 2131296408);
                            if (connEditBtn != null) {
                                missingId = 2131296699;
                                TextView interbyteDelay = (TextView) ViewBindings.findChildViewById(view, 2131296699);
                                if (interbyteDelay != null) {
                                    missingId = 2131296700;
                                    if (ViewBindings.findChildViewById(view, 2131296700) != null) {
                                        missingId = 2131297071;
                                        TextView timeout = (TextView) ViewBindings.findChildViewById(view, 2131297071);
                                        if (timeout != null) {
                                            missingId = 2131297072;
                                            if (ViewBindings.findChildViewById(view, 2131297072) != null) {
                                                missingId = 2131297118;
                                                TextView warningResetText = (TextView) ViewBindings.findChildViewById(view, 2131297118);
                                                if (warningResetText != null) {
                                                    binding = FragmentConnectionsBinding.bind(view);
                                                    // binding is assigned before these observers are
                                                    // handed this, so anything reaching it through this
                                                    // sees the field already set. The first starts a read
                                                    // or write, the second clears the reset tick.
                                                    GlobalUtilsKt.isInteractEnabled().observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
                                                    GlobalUtilsKt.isCleared().observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.onClear(); });
                                                    // The provider joins this fragment's ViewModelStore
                                                    // with its default factory and creation extras. The
                                                    // model is therefore scoped to this fragment and
                                                    // survives as long as that store does.
                                                    ViewModelStore store = getViewModelStore();
                                                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                    CreationExtras extras = getDefaultViewModelCreationExtras();
                                                    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                    KClass<ConnectionsViewModel> modelClass = JvmClassMappingKt.getKotlinClass(ConnectionsViewModel.class);
                                                    // KClass.getQualifiedName returns null only for
                                                    // local or anonymous classes, and that null is the
                                                    // case routed to the IllegalArgumentException below.
                                                    String qualifiedName = modelClass.getQualifiedName();
                                                    if (qualifiedName != null) {
                                                        // The key is the default-key prefix joined to the
                                                        // qualified name, giving
                                                        // androidx.lifecycle.ViewModelProvider.DefaultKey:ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsViewModel.
                                                        // Later calls with the same key and store return
                                                        // this same instance rather than a new one.
                                                        ConnectionsViewModel model = provider.get(
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(qualifiedName), ConnectionsViewModel.class);
                                                        // The isInteractEnabled and isCleared observers were
                                                        // registered earlier, but LiveData delivers to an
                                                        // observer only once its owner is at least started,
                                                        // so they cannot run before this assignment within
                                                        // this method.
                                                        viewModel = model;
                                                        // The four value getters are called on this local.
                                                        // The field is read back only before the reset flag
                                                        // is observed.
                                                        MutableLiveData<String> value1Data = model.getAddress();
                                                        LifecycleOwner value1Owner = getViewLifecycleOwner();
                                                        FragmentConnectionsBinding value1Binding = binding;
                                                        // The field was assigned above, so on this path the
                                                        // check passes; each access repeats it on a fresh
                                                        // read of the field.
                                                        if (value1Binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Index n of the model value, the binding view and
                                                        // the channel register line up for n from 1 to 4;
                                                        // moving one means moving the other two with it. The
                                                        // registers are fetched again through
                                                        // getDevRegs() for each binding.
                                                        ViewModelUtilsKt.setViewModelObs(value1Data, value1Owner, value1Binding.address,
                                                                GlobalUtilsKt.getDevRegs().getRegConnections().getRegAddress());
                                                        MutableLiveData<String> value2Data = model.getBaudRate();
                                                        LifecycleOwner value2Owner = getViewLifecycleOwner();
                                                        FragmentConnectionsBinding value2Binding = binding;
                                                        if (value2Binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ViewModelUtilsKt.setViewModelObs(value2Data, value2Owner, value2Binding.baudrate,
                                                                GlobalUtilsKt.getDevRegs().getRegConnections().getRegBaudRate());
                                                        // The names differ here: the model's byte-delay
                                                        // value goes to the view named interbyteDelay and to
                                                        // the register from getRegByteDelay.
                                                        MutableLiveData<String> value3Data = model.getByteDelay();
                                                        LifecycleOwner value3Owner = getViewLifecycleOwner();
                                                        FragmentConnectionsBinding value3Binding = binding;
                                                        if (value3Binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ViewModelUtilsKt.setViewModelObs(value3Data, value3Owner, value3Binding.interbyteDelay,
                                                                GlobalUtilsKt.getDevRegs().getRegConnections().getRegByteDelay());
                                                        MutableLiveData<String> value4Data = model.getTimeout();
                                                        LifecycleOwner value4Owner = getViewLifecycleOwner();
                                                        FragmentConnectionsBinding value4Binding = binding;
                                                        if (value4Binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ViewModelUtilsKt.setViewModelObs(value4Data, value4Owner, value4Binding.timeout,
                                                                GlobalUtilsKt.getDevRegs().getRegConnections().getRegTimeout());
                                                        // One checked binding reference is captured for the
                                                        // lambdas below, so they use it when they run
                                                        // instead of reading the field again.
                                                        FragmentConnectionsBinding observedBinding = binding;
                                                        if (observedBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // A null or false flag unchecks the switch, and only
                                                        // TRUE checks it. By the time delivery starts, the
                                                        // change listener below is attached, so a first
                                                        // value that changes the state also updates the text
                                                        // appearance.
                                                        GlobalUtilsKt.isWriteEnabled().observe(getViewLifecycleOwner(), on -> observedBinding.conWriteSwitch.setChecked(Boolean.TRUE.equals(on)));
                                                        ConnectionsViewModel currentModel = viewModel;
                                                        if (currentModel == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        // The warning is shown only while the model's reset
                                                        // flag is TRUE. False or null sets GONE, which
                                                        // removes it from the layout rather than just hiding
                                                        // it.
                                                        currentModel.isResetConEnabled().observe(getViewLifecycleOwner(), on -> observedBinding.warningResetText.setVisibility(Boolean.TRUE.equals(on) ? View.VISIBLE : View.GONE));
                                                        observedBinding.connEditBtn.setOnClickListener(new DialogClickHandler(0, this));
                                                        // The switch and the flag feed each other, and the
                                                        // loop stops after one round trip. Turning the
                                                        // switch on sets the flag to true; the observer then
                                                        // calls setChecked(true) on a switch that is already
                                                        // on, which does not fire this listener again.
                                                        observedBinding.conWriteSwitch.setOnCheckedChangeListener(
                                                                (buttonView, isChecked) -> { GlobalUtilsKt.isWriteEnabled().setValue(isChecked); UiUtilsKt.setSwitchTextAppearance(observedBinding.conWriteSwitch, isChecked); });
                                                        FragmentConnectionsBinding rootBinding = binding;
                                                        if (rootBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The returned root becomes this fragment's view,
                                                        // and the view lifecycle owner used by every
                                                        // observer above is tied to it.
                                                        return rootBinding.getRoot();
                                                    }
                                                    // Reached only when qualifiedName is null. By then
                                                    // binding is set and the isInteractEnabled and
                                                    // isCleared observers are already registered.
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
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
        // Every failed check falls out of the nested ifs to here, with missingId still holding the
        // id assigned just before the lookup that failed. getResourceName turns that id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
