/*
 * Inflates the diagnostics screen, walks a fixed chain of required child views, and on success
 * binds the layout and connects nine text fields to a DiagnosticsViewModel and to the device's
 * diagnostics registers. The chain stops at the first absent id and jumps to one
 * NullPointerException that reports that id's resource name. After binding, the view model is
 * fetched from this fragment's ViewModelStore. Then an observer on the isInteractEnabled flag is
 * registered, and the nine triples of value, view and register are passed to
 * ViewModelUtilsKt.setViewModelObs one after another. Unlike the connections screen, there is no
 * switch, button or isCleared observer here.
 */
package ru.dorrotec.monitorvzljot2.ui.diagnostics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentDiagnosticsBinding;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;

/**
 * Builds the diagnostics screen. Twenty-two child ids are checked, nine TextViews are kept in a
 * FragmentDiagnosticsBinding, and each kept view is tied to one of nine RegDiagnostics registers.
 */
public final class DiagnosticsFragment extends Fragment {
    /**
     * Assigned only after every lookup in onCreateView succeeds, and read back before each of the
     * nine register bindings. A null read throws UninitializedPropertyAccessException carrying the
     * field name.
     */
    public FragmentDiagnosticsBinding binding;
    /**
     * Obtained from this fragment's ViewModelProvider after binding. The interaction observer
     * reads this field each time it fires, so it calls startInteraction on whatever instance the
     * field holds at that moment.
     */
    public DiagnosticsViewModel viewModel;

    /**
     * Builds and returns the bound root. The steps run in a fixed order: lookups, bind, view
     * model, observer, then registers. Any failure throws before a view is returned, so a view is
     * returned only after all nine bindings have been made.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters only. attachToRoot is false because the
        // fragment manager adds the returned view itself.
        View view = getLayoutInflater().inflate(2131492919, container, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int missingId = 2131296424;
        // The cast assumes a TextView. A view with this id but another class throws
        // ClassCastException here instead of falling through to the missing-view report.
        TextView curResistance = (TextView) ViewBindings.findChildViewById(view, 2131296424);
        if (curResistance != null) {
            missingId = 2131296425;
            // Presence-only check: the result is not kept, but the layout must still hold this id
            // for construction to go on.
            if (ViewBindings.findChildViewById(view, 2131296425) != null) {
                missingId = 2131296427;
                TextView currentCurReference = (TextView) ViewBindings.findChildViewById(view, 2131296427);
                if (currentCurReference != null) {
                    missingId = 2131296428;
                    if (ViewBindings.findChildViewById(view, 2131296428) != null) {
                        missingId = 2131296429;
                        TextView currentRefReference = (TextView) ViewBindings.findChildViewById(view, 2131296429);
                        if (currentRefReference != null) {
                            missingId = 2131296430;
                            if (ViewBindings.findChildViewById(view, 2131296430) != null) {
                                // Two presence-only checks in a row. If the first fails, missingId
                                // already names it, because in this chain missingId is always
                                // updated before the lookup it describes.
                                missingId = 2131296561;
                                if (ViewBindings.findChildViewById(view, 2131296561) != null) {
                                    missingId = 2131296562;
                                    if (ViewBindings.findChildViewById(view, 2131296562) != null) {
                                        missingId = 2131296592;
                                        // The empty-pipe group starts here. Three kept TextViews
                                        // alternate with presence-only ids, and the kept ones
                                        // later receive model values four to six.
                                        TextView empPipeCurCode = (TextView) ViewBindings.findChildViewById(view, 2131296592);
                                        if (empPipeCurCode != null) {
                                            missingId = 2131296593;
                                            if (ViewBindings.findChildViewById(view, 2131296593) != null) {
                                                missingId = 2131296594;
                                                TextView empPipeRefCode = (TextView) ViewBindings.findChildViewById(view, 2131296594);
                                                if (empPipeRefCode != null) {
                                                    missingId = 2131296595;
                                                    if (ViewBindings.findChildViewById(view, 2131296595) != null) {
                                                        missingId = 2131296596;
                                                        TextView empPipeThreshold = (TextView) ViewBindings.findChildViewById(view, 2131296596);
                                                        if (empPipeThreshold != null) {
                                                            missingId = 2131296597;
                                                            if (ViewBindings.findChildViewById(view, 2131296597) != null) {
                                                                // Each pair of lines sets missingId and then tests
                                                                // the same id. Keep the two in step when editing, or
                                                                // the error message will name a view other than the
                                                                // one that failed.
                                                                missingId = 2131296600;
                                                                if (ViewBindings.findChildViewById(view, 2131296600) != null) {
                                                                    missingId = 2131296649;
                                                                    TextView groundErrCurCode = (TextView) ViewBindings.findChildViewById(view, 2131296649);
                                                                    if (groundErrCurCode != null) {
                                                                        missingId = 2131296650;
                                                                        if (ViewBindings.findChildViewById(view, 2131296650) != null) {
                                                                            // The ids run in ascending numeric order through the
                                                                            // whole chain. Within this method that order only
                                                                            // decides which absent view is reported: with two
                                                                            // views missing, the one earlier in the chain is
                                                                            // named.
                                                                            missingId = 2131296655;
                                                                            if (ViewBindings.findChildViewById(view, 2131296655) != null) {
                                                                                missingId = 2131296656;
                                                                                TextView groundErrThresholdCode = (TextView) ViewBindings.findChildViewById(view, 2131296656);
                                                                                if (groundErrThresholdCode != null) {
                                                                                    missingId = 2131296657;
                                                                                    if (ViewBindings.findChildViewById(view, 2131296657) != null) {
                                                                                        // This is the last kept TextView in the chain. After
                                                                                        // it, one presence-only id remains before binding.
                                                                                        missingId = 2131296939;
                                                                                        TextView refResistance = (TextView) ViewBindings.findChildViewById(view, 2131296939);
                                                                                        if (refResistance != null) {
                                                                                            missingId = 2131296940;
                                                                                            // This final presence-only check is the single gate
                                                                                            // to the binding and to everything that follows it.
                                                                                            if (ViewBindings.findChildViewById(view, 2131296940) != null) {
                                                                                                // Reached only when every lookup above has
                                                                                                // succeeded. The root must be a ConstraintLayout and
                                                                                                // the nine kept children TextViews, or a
                                                                                                // ClassCastException is thrown instead of the
                                                                                                // missing-view message. bind looks the views up
                                                                                                // again and keeps each under the field named after
                                                                                                // its id.
                                                                                                binding = FragmentDiagnosticsBinding.bind(view);
                                                                                                // The provider joins this fragment's own
                                                                                                // ViewModelStore with its default factory and
                                                                                                // creation extras, so the model is scoped to this
                                                                                                // fragment rather than to its activity.
                                                                                                ViewModelStore store = getViewModelStore();
                                                                                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                                                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                                                                                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                                                                KClass<DiagnosticsViewModel> modelClass = JvmClassMappingKt.getKotlinClass(DiagnosticsViewModel.class);
                                                                                                // KClass.getQualifiedName returns null only for
                                                                                                // local or anonymous classes, and that is the one
                                                                                                // route to the IllegalArgumentException after this
                                                                                                // block.
                                                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                                                if (qualifiedName != null) {
                                                                                                    // The key is the default-key prefix followed by the
                                                                                                    // qualified name, such as
                                                                                                    // androidx.lifecycle.ViewModelProvider.DefaultKey:ru.dorrotec.monitorvzljot2.ui.diagnostics.DiagnosticsViewModel.
                                                                                                    // Repeated calls with the same store return the
                                                                                                    // instance made first rather than a new one.
                                                                                                    viewModel = provider.get(
                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                                            .concat(qualifiedName), DiagnosticsViewModel.class);
                                                                                                    // Registered only after viewModel has been assigned.
                                                                                                    // The TRUE check ignores both null and false, so
                                                                                                    // only a true value starts an interaction. Delivery
                                                                                                    // waits until the view lifecycle is at least
                                                                                                    // started, so it cannot fire during this method.
                                                                                                    GlobalUtilsKt.isInteractEnabled().observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
                                                                                                    // Copied to a local after a null check so the nine
                                                                                                    // value reads below use one instance. The check
                                                                                                    // throws UninitializedPropertyAccessException naming
                                                                                                    // viewModel if the field is null.
                                                                                                    DiagnosticsViewModel model = viewModel;
                                                                                                    if (model == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    MutableLiveData<String> value1Data = model.getCurResistance();
                                                                                                    // The owner passed is the view's lifecycle owner,
                                                                                                    // not the fragment's. Its lifecycle ends when this
                                                                                                    // view is destroyed, even if the fragment instance
                                                                                                    // survives and later builds a new view.
                                                                                                    LifecycleOwner value1Owner = getViewLifecycleOwner();
                                                                                                    // Each triple reads binding into its own local and
                                                                                                    // checks it again rather than holding one reference
                                                                                                    // for all nine, so every binding call sees the field
                                                                                                    // as it is at that point.
                                                                                                    FragmentDiagnosticsBinding value1Binding = binding;
                                                                                                    if (value1Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Model value n, binding view n and alarm register n
                                                                                                    // line up for n from 1 to 9. Adding, removing or
                                                                                                    // moving one of them means changing the matching
                                                                                                    // index in the other two. The registers are fetched
                                                                                                    // again through getDevRegs() on each call.
                                                                                                    ViewModelUtilsKt.setViewModelObs(value1Data, value1Owner, value1Binding.curResistance,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegCurResistance());
                                                                                                    // The names do not match one to one here:
                                                                                                    // getCurRefCurrent feeds the view named
                                                                                                    // currentCurReference and the register from
                                                                                                    // getRegCurRefCurrent.
                                                                                                    MutableLiveData<String> value2Data = model.getCurRefCurrent();
                                                                                                    LifecycleOwner value2Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value2Binding = binding;
                                                                                                    if (value2Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value2Data, value2Owner, value2Binding.currentCurReference,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegCurRefCurrent());
                                                                                                    // getRefRefCurrent feeds currentRefReference, the
                                                                                                    // second of the two reference-current views, paired
                                                                                                    // with the register from getRegRefRefCurrent.
                                                                                                    MutableLiveData<String> value3Data = model.getRefRefCurrent();
                                                                                                    LifecycleOwner value3Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value3Binding = binding;
                                                                                                    if (value3Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value3Data, value3Owner, value3Binding.currentRefReference,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegRefRefCurrent());
                                                                                                    // The three empty-pipe values follow as triples four
                                                                                                    // to six: current code, reference code, then
                                                                                                    // threshold. Each value name matches its view and
                                                                                                    // register names exactly.
                                                                                                    MutableLiveData<String> value4Data = model.getEmpPipeCurCode();
                                                                                                    LifecycleOwner value4Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value4Binding = binding;
                                                                                                    if (value4Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value4Data, value4Owner, value4Binding.empPipeCurCode,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegEmpPipeCurCode());
                                                                                                    MutableLiveData<String> value5Data = model.getEmpPipeRefCode();
                                                                                                    LifecycleOwner value5Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value5Binding = binding;
                                                                                                    if (value5Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value5Data, value5Owner, value5Binding.empPipeRefCode,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegEmpPipeRefCode());
                                                                                                    // The threshold is the last of the empty-pipe
                                                                                                    // triples. Its view was the last kept view in the
                                                                                                    // empty-pipe part of the lookup chain.
                                                                                                    MutableLiveData<String> value6Data = model.getEmpPipeThreshold();
                                                                                                    LifecycleOwner value6Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value6Binding = binding;
                                                                                                    if (value6Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value6Data, value6Owner, value6Binding.empPipeThreshold,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegEmpPipeThreshold());
                                                                                                    // The ground-error triples follow, and their pairing
                                                                                                    // is by position in this sequence, not by name.
                                                                                                    MutableLiveData<String> value7Data = model.getGroundErrCurCode();
                                                                                                    LifecycleOwner value7Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value7Binding = binding;
                                                                                                    if (value7Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value7Data, value7Owner, value7Binding.groundErrCurCode,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegGroundErrCurCode());
                                                                                                    // getGroundErrThreshold is paired with the view
                                                                                                    // named groundErrThresholdCode and the register from
                                                                                                    // getRegGroundErrThreshold. The Code suffix appears
                                                                                                    // only on the view name.
                                                                                                    MutableLiveData<String> value8Data = model.getGroundErrThreshold();
                                                                                                    LifecycleOwner value8Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value8Binding = binding;
                                                                                                    if (value8Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value8Data, value8Owner, value8Binding.groundErrThresholdCode,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegGroundErrThreshold());
                                                                                                    // Ninth and last triple. The reference resistance
                                                                                                    // completes the pair begun by the current resistance
                                                                                                    // in the first triple.
                                                                                                    MutableLiveData<String> value9Data = model.getRefResistance();
                                                                                                    LifecycleOwner value9Owner = getViewLifecycleOwner();
                                                                                                    FragmentDiagnosticsBinding value9Binding = binding;
                                                                                                    if (value9Binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ViewModelUtilsKt.setViewModelObs(value9Data, value9Owner, value9Binding.refResistance,
                                                                                                            GlobalUtilsKt.getDevRegs().getRegDiagnostics().getRegRefResistance());
                                                                                                    // A final read of binding supplies the root view. If
                                                                                                    // the field were null, the check would throw rather
                                                                                                    // than return null to the fragment manager.
                                                                                                    FragmentDiagnosticsBinding rootBinding = binding;
                                                                                                    if (rootBinding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The returned root becomes this fragment's view,
                                                                                                    // and the view lifecycle owner passed to every
                                                                                                    // observer and register binding above belongs to it.
                                                                                                    return rootBinding.getRoot();
                                                                                                }
                                                                                                // Reached only when qualifiedName is null. At that
                                                                                                // point binding is set, but viewModel is not, no
                                                                                                // observer is registered and no register is bound.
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
        // Every failed check drops out of the nesting to here, carrying the id assigned just
        // before it. For example, if the third kept view is absent, missingId still holds the id
        // set right before that lookup, and that id's resource name is the one in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
