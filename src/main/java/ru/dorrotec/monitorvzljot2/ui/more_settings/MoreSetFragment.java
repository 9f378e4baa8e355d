/*
 * Builds a settings screen that shows four device setting values from a shared view model. It also
 * lets the user flip a global write flag and use an edit button. onCreateView checks ten child
 * views in a fixed order and throws on the first missing one, then binds them and fetches
 * MoreSetVIewModel from the fragment's store. It then wires the four LiveData values through
 * setViewModelObs with descriptors from the RegMoreSet section of devRegs. Last, it keeps the
 * switch and the global isWriteEnabled flag in step in both directions.
 */
package ru.dorrotec.monitorvzljot2.ui.more_settings;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentMoreSetBinding;
import ru.dorrotec.monitorvzljot2.ui.UiUtilsKt;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;
import unnamed.DialogClickHandler;

/**
 * Screen with four More-settings values, a button and a switch. onCreateView inflates the layout, checks
 * the required views, and then wires the view model, observers and listeners.
 */
public final class MoreSetFragment extends Fragment {
    /**
     * Set in onCreateView before the view model is fetched. Its null checks throw if it is not set.
     */
    public FragmentMoreSetBinding binding;

    /**
     * Obtained from the view model provider in onCreateView. It stays null when the model class has no
     * qualified name.
     */
    public MoreSetVIewModel viewModel;

    /**
     * Returns the inflated root once every view is found, the model is fetched and all observers
     * and listeners are attached. On any failure it throws instead, with the exceptions named in
     * the branches below.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With attachToRoot false, the view takes its layout parameters from viewGroup but is not
        // added to it. The fragment manager attaches the returned root itself.
        View inflate = getLayoutInflater().inflate(2131492923, viewGroup, false);
        // Each required view is looked up in turn; i keeps the ID reported when one is missing.
        int i = 2131296598;
        // If this first lookup returns null, i is still 2131296598, and the final throw reports
        // that resource name.
        TextView emptyPipeDeterm = (TextView) ViewBindings.findChildViewById(inflate, 2131296598);
        if (emptyPipeDeterm != null) {
            i = 2131296599;
            // The result is only tested for null and not kept. bind fetches the view again later.
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296599)) != null) {
                i = 2131296651;
                TextView groundErrDeterm = (TextView) ViewBindings.findChildViewById(inflate, 2131296651);
                if (groundErrDeterm != null) {
                    i = 2131296652;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296652)) != null) {
                        i = 2131296653;
                        TextView groundErrReaction = (TextView) ViewBindings.findChildViewById(inflate, 2131296653);
                        if (groundErrReaction != null) {
                            i = 2131296654;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296654)) != null) {
                                i = 2131296747;
                                TextView magnetImpactReact = (TextView) ViewBindings.findChildViewById(inflate, 2131296747);
                                if (magnetImpactReact != null) {
                                    i = 2131296748;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296748)) != null) {
                                        i = 2131296790;
                                        // These two lookups are cast to Button and SwitchMaterial
                                        // rather than TextView. A view with this ID but of another
                                        // type fails the cast instead of reaching the missing-view
                                        // message.
                                        Button moreSetEditBtn = (Button) ViewBindings.findChildViewById(inflate, 2131296790);
                                        if (moreSetEditBtn != null) {
                                            i = 2131296791;
                                            SwitchMaterial moreSetWriteSwitch = (SwitchMaterial) ViewBindings.findChildViewById(inflate, 2131296791);
                                            if (moreSetWriteSwitch != null) {
                                                // bind looks the views up again and keeps each
                                                // under the field named after its id.
                                                this.binding = FragmentMoreSetBinding.bind(inflate);
                                                // The provider uses this fragment's own
                                                // ViewModelStore, so each view this fragment
                                                // instance creates gets the same model.
                                                ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
                                                KClass<MoreSetVIewModel> modelClass = JvmClassMappingKt.getKotlinClass(MoreSetVIewModel.class);
                                                // getQualifiedName is null only for local or
                                                // anonymous classes. That is the case that reaches
                                                // the IllegalArgumentException below.
                                                String qualifiedName = modelClass.getQualifiedName();
                                                if (qualifiedName != null) {
                                                    // The key is, for example,
                                                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetVIewModel".
                                                    // get(Class) builds the same key, so both forms of
                                                    // call return this one instance.
                                                    this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MoreSetVIewModel.class);
                                                    MutableLiveData<Boolean> interactEnabled = GlobalUtilsKt.isInteractEnabled();
                                                    // The lambda reads viewModel when it runs, and the
                                                    // field is already set at this point. A new observer
                                                    // gets the current value once the view starts, so a
                                                    // true flag calls startInteraction for each new view
                                                    // and again on each later setValue(true).
                                                    interactEnabled.observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
                                                    MoreSetVIewModel model = this.viewModel;
                                                    // viewModel was assigned just above. The null branch
                                                    // calls Intrinsics with the field name and then throws
                                                    // NullPointerException.
                                                    if (model != null) {
                                                        // Each of the four values is wired the same way. Its
                                                        // LiveData, the view lifecycle owner, its bound text
                                                        // view and its RegMoreSet register go to
                                                        // setViewModelObs. binding is null-checked again
                                                        // before each call.
                                                        MutableLiveData<String> emptyPipeDetermData = model.getEmptyPipeDeterm();
                                                        LifecycleOwner emptyPipeDetermOwner = getViewLifecycleOwner();
                                                        FragmentMoreSetBinding emptyPipeDetermBinding = this.binding;
                                                        if (emptyPipeDetermBinding != null) {
                                                            // getDevRegs() is called again per binding.
                                                            ViewModelUtilsKt.setViewModelObs(emptyPipeDetermData, emptyPipeDetermOwner, emptyPipeDetermBinding.emptyPipeDeterm, GlobalUtilsKt.getDevRegs().getRegMoreSet().getRegEmptyPipeDeterm());
                                                            MutableLiveData<String> groundErrDetermData = model.getGroundErrDeterm();
                                                            LifecycleOwner groundErrDetermOwner = getViewLifecycleOwner();
                                                            FragmentMoreSetBinding groundErrDetermBinding = this.binding;
                                                            if (groundErrDetermBinding != null) {
                                                                ViewModelUtilsKt.setViewModelObs(groundErrDetermData, groundErrDetermOwner, groundErrDetermBinding.groundErrDeterm, GlobalUtilsKt.getDevRegs().getRegMoreSet().getRegGroundErrDeterm());
                                                                MutableLiveData<String> groundErrReactData = model.getGroundErrReact();
                                                                LifecycleOwner groundErrReactOwner = getViewLifecycleOwner();
                                                                FragmentMoreSetBinding groundErrReactBinding = this.binding;
                                                                if (groundErrReactBinding != null) {
                                                                    // The model's groundErrReact value is shown in the
                                                                    // view named groundErrReaction.
                                                                    ViewModelUtilsKt.setViewModelObs(groundErrReactData, groundErrReactOwner, groundErrReactBinding.groundErrReaction, GlobalUtilsKt.getDevRegs().getRegMoreSet().getRegGroundErrReact());
                                                                    MutableLiveData<String> magnetImpactReactData = model.getMagnetImpactReact();
                                                                    LifecycleOwner magnetImpactReactOwner = getViewLifecycleOwner();
                                                                    FragmentMoreSetBinding magnetImpactReactBinding = this.binding;
                                                                    if (magnetImpactReactBinding != null) {
                                                                        ViewModelUtilsKt.setViewModelObs(magnetImpactReactData, magnetImpactReactOwner, magnetImpactReactBinding.magnetImpactReact, GlobalUtilsKt.getDevRegs().getRegMoreSet().getRegMagnetImpactReact());
                                                                        // The lambdas below capture this local, not the
                                                                        // field. They keep acting on this binding's switch
                                                                        // for as long as they are registered.
                                                                        FragmentMoreSetBinding observedBinding = this.binding;
                                                                        if (observedBinding != null) {
                                                                            // The observer is registered before the switch
                                                                            // listener. Values from the flag that arrive later
                                                                            // still go through setChecked, which calls the
                                                                            // listener only when the checked state actually
                                                                            // changes.
                                                                            GlobalUtilsKt.isWriteEnabled().observe(getViewLifecycleOwner(), on -> observedBinding.moreSetWriteSwitch.setChecked(Boolean.TRUE.equals(on)));
                                                                            // The click handler is built with the constant 3 and
                                                                            // this fragment. No other setup of the button is
                                                                            // done here.
                                                                            observedBinding.moreSetEditBtn.setOnClickListener(new DialogClickHandler(3, this));
                                                                            // This handles the round trip. When the user turns
                                                                            // the switch on, the listener sets isWriteEnabled to
                                                                            // true and restyles the text. The observer then
                                                                            // calls setChecked(true) on a switch that is already
                                                                            // checked, so the listener does not fire again and
                                                                            // the loop stops.
                                                                            observedBinding.moreSetWriteSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> { GlobalUtilsKt.isWriteEnabled().setValue(isChecked); UiUtilsKt.setSwitchTextAppearance(observedBinding.moreSetWriteSwitch, isChecked); });
                                                                            FragmentMoreSetBinding rootBinding = this.binding;
                                                                            if (rootBinding != null) {
                                                                                return rootBinding.getRoot();
                                                                            }
                                                                            // Intrinsics throws, naming the field, so throw null
                                                                            // is never reached. The same holds for every branch
                                                                            // below.
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Only binding has been set when this is thrown. No
                                                // observer or listener has been registered yet.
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
        // i holds the ID set just before the failed lookup, so the message names the first missing
        // view in the full "package:type/entry" form.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
