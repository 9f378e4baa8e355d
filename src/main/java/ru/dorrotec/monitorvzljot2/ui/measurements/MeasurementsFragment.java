/*
 * Builds a screen that shows eight device readings from a shared view model and keeps them
 * current. onCreateView inflates the layout and checks, in a fixed order, that eighteen child text
 * views exist. It throws on the first one that is missing, before any other setup. It then creates
 * the binding and registers an observer that starts the model's interaction when the global
 * interact flag is true. Last, it fetches MeasureViewModel from the fragment's own store and
 * passes each of eight LiveData values to setViewModelObs, with the view lifecycle owner, a bound
 * text view and a register descriptor from devRegs. The binding and viewModel fields are the state
 * that these steps and the observer callback share.
 */
package ru.dorrotec.monitorvzljot2.ui.measurements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentMeasurementsBinding;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;

/**
 * Screen that shows measurement values read from the connected device. Each text field is tied to
 * one LiveData of the MeasureViewModel and to a register from the RegMeasures section of
 * devRegs.
 */
public final class MeasurementsFragment extends Fragment {
    /**
     * Set in onCreateView before any binding or observer is attached. The null checks there throw
     * if it is not set.
     */
    public FragmentMeasurementsBinding binding;
    /**
     * Obtained from the view model provider in onCreateView. It stays null when the model class
     * has no qualified name.
     */
    public MeasureViewModel viewModel;

    /**
     * Returns the inflated root only when every lookup and wiring step succeeds. Otherwise it
     * throws a NullPointerException naming the first missing view, an IllegalArgumentException
     * when the model class has no qualified name, or an uninitialized-property exception for
     * binding. The lookups run before bind, so a missing view is reported by its resource name
     * rather than failing somewhere inside the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With attachToRoot false, the view takes its layout parameters from viewGroup but is not
        // added to it. The fragment manager attaches the returned root itself.
        View view = getLayoutInflater().inflate(2131492922, viewGroup, false);
        // Each required view is looked up in turn; missingId keeps the ID reported when one is missing.
        int missingId = 2131296334;
        // This is the first check. If it returns null, nothing below runs, and the final throw
        // reports 2131296334, the value missingId already holds.
        TextView alarmMessage = (TextView) ViewBindings.findChildViewById(view, 2131296334);
        if (alarmMessage != null) {
            missingId = 2131296335;
            // Checks like this one keep no local variable. The result is only tested for null, and
            // bind fetches the same view again later.
            if (((TextView) ViewBindings.findChildViewById(view, 2131296335)) != null) {
                missingId = 2131296410;
                // How the reported ID is chosen: if the checks for 2131296334 and 2131296335 pass
                // but this one returns null, missingId is 2131296410 when control reaches the
                // final throw. The message then names that resource.
                TextView consumpLiter = (TextView) ViewBindings.findChildViewById(view, 2131296410);
                if (consumpLiter != null) {
                    missingId = 2131296411;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131296411)) != null) {
                        missingId = 2131296412;
                        // The remaining checks follow the same step. Each one sets missingId to
                        // the ID it is about to look up before testing the result, so the value is
                        // always the ID of the failed lookup.
                        TextView consumpMeter = (TextView) ViewBindings.findChildViewById(view, 2131296412);
                        if (consumpMeter != null) {
                            missingId = 2131296413;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131296413)) != null) {
                                missingId = 2131296414;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131296414)) != null) {
                                    missingId = 2131296541;
                                    // The view kept here as date is the same one that later
                                    // receives the date LiveData through the binding's date field.
                                    TextView date = (TextView) ViewBindings.findChildViewById(view, 2131296541);
                                    if (date != null) {
                                        missingId = 2131296543;
                                        if (((TextView) ViewBindings.findChildViewById(view, 2131296543)) != null) {
                                            missingId = 2131296951;
                                            TextView runTime = (TextView) ViewBindings.findChildViewById(view, 2131296951);
                                            if (runTime != null) {
                                                missingId = 2131296952;
                                                if (((TextView) ViewBindings.findChildViewById(view, 2131296952)) != null) {
                                                    missingId = 2131297081;
                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131297081)) != null) {
                                                        missingId = 2131297110;
                                                        // The three volume fields, volumeMinus, volumePlus
                                                        // and volumeTotal, are each checked here and later
                                                        // wired to their own LiveData and register.
                                                        TextView volumeMinus = (TextView) ViewBindings.findChildViewById(view, 2131297110);
                                                        if (volumeMinus != null) {
                                                            missingId = 2131297111;
                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131297111)) != null) {
                                                                missingId = 2131297112;
                                                                TextView volumePlus = (TextView) ViewBindings.findChildViewById(view, 2131297112);
                                                                if (volumePlus != null) {
                                                                    missingId = 2131297113;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131297113)) != null) {
                                                                        missingId = 2131297114;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131297114)) != null) {
                                                                            missingId = 2131297115;
                                                                            TextView volumeTotal = (TextView) ViewBindings.findChildViewById(view, 2131297115);
                                                                            // This is the eighteenth and last check. Only when
                                                                            // it passes does the method create the binding and
                                                                            // touch the view model.
                                                                            if (volumeTotal != null) {
                                                                                // bind looks the views up again and keeps each under
                                                                                // the field named after its id. The root is the
                                                                                // inflated view itself.
                                                                                this.binding = FragmentMeasurementsBinding.bind(view);
                                                                                // This observer is registered before viewModel is
                                                                                // assigned, but the lambda reads the field each time
                                                                                // it runs, not when it is registered. LiveData only
                                                                                // delivers values once the owner is started, which
                                                                                // happens after this method returns. A new observer
                                                                                // gets the current value once, so each new view
                                                                                // calls startInteraction if the flag is already
                                                                                // true. It calls it again on every later
                                                                                // setValue(true) while the view is started.
                                                                                GlobalUtilsKt.isInteractEnabled().observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
                                                                                // The provider uses this fragment's own
                                                                                // ViewModelStore, so every view this fragment
                                                                                // instance creates gets the same model rather than a
                                                                                // new one.
                                                                                ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
                                                                                KClass<MeasureViewModel> modelClass = JvmClassMappingKt.getKotlinClass(MeasureViewModel.class);
                                                                                // getQualifiedName is null only for local or
                                                                                // anonymous classes. That is why the null case
                                                                                // throws an exception with that message.
                                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                                if (qualifiedName != null) {
                                                                                    // The key is the default prefix plus the class name,
                                                                                    // for example
                                                                                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:ru.dorrotec.monitorvzljot2.ui.measurements.MeasureViewModel".
                                                                                    // ViewModelProvider.get(Class) builds the same key,
                                                                                    // so either form of call on this store returns this
                                                                                    // same instance.
                                                                                    MeasureViewModel model = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MeasureViewModel.class);
                                                                                    this.viewModel = model;
                                                                                    // Each reading is wired in the same way: one
                                                                                    // LiveData from the model, the view lifecycle owner,
                                                                                    // the matching bound text view and one register
                                                                                    // descriptor go to setViewModelObs. The field
                                                                                    // binding is re-read and null-checked before each
                                                                                    // call. Its else branch throws at once, so readings
                                                                                    // after the failing step are never wired.
                                                                                    MutableLiveData<String> dateData = model.getDate();
                                                                                    LifecycleOwner dateOwner = getViewLifecycleOwner();
                                                                                    FragmentMeasurementsBinding dateBinding = this.binding;
                                                                                    // binding was assigned from bind a few lines
                                                                                    // earlier. If it were null here, the matching else
                                                                                    // branch throws UninitializedPropertyAccessException
                                                                                    // naming "binding".
                                                                                    if (dateBinding != null) {
                                                                                        // getDevRegs() is called again for every binding.
                                                                                        ViewModelUtilsKt.setViewModelObs(dateData, dateOwner, dateBinding.date, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegDate());
                                                                                        // The runtime value goes to the runTime view, paired
                                                                                        // with the runtime register.
                                                                                        MutableLiveData<String> runtimeData = model.getRuntime();
                                                                                        LifecycleOwner runtimeOwner = getViewLifecycleOwner();
                                                                                        FragmentMeasurementsBinding runtimeBinding = this.binding;
                                                                                        if (runtimeBinding != null) {
                                                                                            ViewModelUtilsKt.setViewModelObs(runtimeData, runtimeOwner, runtimeBinding.runTime, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegRuntime());
                                                                                            // qLiter is shown in the consumpLiter view, with the
                                                                                            // RegQliter descriptor.
                                                                                            MutableLiveData<String> qLiterData = model.getQLiter();
                                                                                            LifecycleOwner qLiterOwner = getViewLifecycleOwner();
                                                                                            FragmentMeasurementsBinding qLiterBinding = this.binding;
                                                                                            if (qLiterBinding != null) {
                                                                                                ViewModelUtilsKt.setViewModelObs(qLiterData, qLiterOwner, qLiterBinding.consumpLiter, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegQliter());
                                                                                                MutableLiveData<String> qMeterData = model.getQMeter();
                                                                                                LifecycleOwner qMeterOwner = getViewLifecycleOwner();
                                                                                                FragmentMeasurementsBinding qMeterBinding = this.binding;
                                                                                                if (qMeterBinding != null) {
                                                                                                    ViewModelUtilsKt.setViewModelObs(qMeterData, qMeterOwner, qMeterBinding.consumpMeter, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegQliter());
                                                                                                    MutableLiveData<String> vPlusData = model.getVPlus();
                                                                                                    LifecycleOwner vPlusOwner = getViewLifecycleOwner();
                                                                                                    FragmentMeasurementsBinding vPlusBinding = this.binding;
                                                                                                    if (vPlusBinding != null) {
                                                                                                        // vPlus is paired with volumePlus and the Vplus
                                                                                                        // register. The order of these calls only sets the
                                                                                                        // order in which each value is hooked up.
                                                                                                        ViewModelUtilsKt.setViewModelObs(vPlusData, vPlusOwner, vPlusBinding.volumePlus, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVplus());
                                                                                                        MutableLiveData<String> vMinusData = model.getVMinus();
                                                                                                        LifecycleOwner vMinusOwner = getViewLifecycleOwner();
                                                                                                        FragmentMeasurementsBinding vMinusBinding = this.binding;
                                                                                                        if (vMinusBinding != null) {
                                                                                                            // vMinus goes to volumeMinus with the Vminus
                                                                                                            // register, in the same way as vPlus above.
                                                                                                            ViewModelUtilsKt.setViewModelObs(vMinusData, vMinusOwner, vMinusBinding.volumeMinus, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVminus());
                                                                                                            MutableLiveData<String> vTotalData = model.getVTotal();
                                                                                                            LifecycleOwner vTotalOwner = getViewLifecycleOwner();
                                                                                                            FragmentMeasurementsBinding vTotalBinding = this.binding;
                                                                                                            if (vTotalBinding != null) {
                                                                                                                // vTotal goes to volumeTotal with the Vtotal
                                                                                                                // register.
                                                                                                                ViewModelUtilsKt.setViewModelObs(vTotalData, vTotalOwner, vTotalBinding.volumeTotal, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVtotal());
                                                                                                                // The alarm text is the last reading wired. It goes
                                                                                                                // to alarmMessage, the view checked first at the top
                                                                                                                // of the method.
                                                                                                                MutableLiveData<String> alarmsData = model.getAlarms();
                                                                                                                LifecycleOwner alarmsOwner = getViewLifecycleOwner();
                                                                                                                FragmentMeasurementsBinding alarmsBinding = this.binding;
                                                                                                                if (alarmsBinding != null) {
                                                                                                                    ViewModelUtilsKt.setViewModelObs(alarmsData, alarmsOwner, alarmsBinding.alarmMessage, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegAlarms());
                                                                                                                    FragmentMeasurementsBinding rootBinding = this.binding;
                                                                                                                    if (rootBinding != null) {
                                                                                                                        // This is the same object as view. It is returned
                                                                                                                        // only after all eight text bindings are attached.
                                                                                                                        return rootBinding.getRoot();
                                                                                                                    }
                                                                                                                    // The Intrinsics call throws, naming the field, so
                                                                                                                    // the following throw null is never reached. It only
                                                                                                                    // gives this path an end without a return value. The
                                                                                                                    // same holds for each pair below.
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
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // This branch pairs with the first binding test, on
                                                                                    // dateBinding. The interact-flag observer registered
                                                                                    // above is not removed when it throws.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The caller then gets no view and no text
                                                                                // bindings, while the connection observer stays
                                                                                // registered.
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
        // missingId still holds the ID set just before the failed lookup, so the message names the first
        // missing view. Views after it are not checked.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // view's ID entry rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
