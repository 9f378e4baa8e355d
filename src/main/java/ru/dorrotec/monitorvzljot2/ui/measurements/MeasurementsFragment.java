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
     * Builds the measurements view. It throws NullPointerException naming the first required view
     * missing from the layout. Otherwise it returns the inflated ScrollView once all text bindings
     * are attached.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // view is not added to it here.
        View inflate = getLayoutInflater().inflate(2131492922, viewGroup, false);
        // Each required view is looked up in turn; i keeps the ID reported when one is missing.
        int i = 2131296334;
        // Views whose lookup result is only null-checked are still required by the layout, even
        // though the binding keeps no reference to them.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296334);
        if (textView != null) {
            i = 2131296335;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296335)) != null) {
                i = 2131296410;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296410);
                if (textView2 != null) {
                    i = 2131296411;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296411)) != null) {
                        i = 2131296412;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296412);
                        if (textView3 != null) {
                            i = 2131296413;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296413)) != null) {
                                i = 2131296414;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296414)) != null) {
                                    i = 2131296541;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296541);
                                    if (textView4 != null) {
                                        i = 2131296543;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296543)) != null) {
                                            i = 2131296951;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296951);
                                            if (textView5 != null) {
                                                i = 2131296952;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296952)) != null) {
                                                    i = 2131297081;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297081)) != null) {
                                                        i = 2131297110;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297110);
                                                        if (textView6 != null) {
                                                            i = 2131297111;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297111)) != null) {
                                                                i = 2131297112;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297112);
                                                                if (textView7 != null) {
                                                                    i = 2131297113;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297113)) != null) {
                                                                        i = 2131297114;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297114)) != null) {
                                                                            i = 2131297115;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297115);
                                                                            if (textView8 != null) {
                                                                                // bind looks the views up again and keeps each under
                                                                                // the field named after its id. The root is the
                                                                                // inflated view itself.
                                                                                this.binding = FragmentMeasurementsBinding.bind(inflate);
                                                                                // This is registered before the view model is
                                                                                // fetched, so the connection observer is attached
                                                                                // even if the view model lookup below fails.
                                                                                GlobalUtilsKt.isInteractEnabled().observe(getViewLifecycleOwner(), on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
                                                                                ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
                                                                                KClass<MeasureViewModel> modelClass = JvmClassMappingKt.getKotlinClass(MeasureViewModel.class);
                                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                                // getQualifiedName gives null for classes without a
                                                                                // qualified name, such as local and anonymous ones.
                                                                                // In that case all text bindings are skipped.
                                                                                if (qualifiedName != null) {
                                                                                    // The key has the same form as the default key
                                                                                    // ViewModelProvider builds for a plain get. The
                                                                                    // lookup therefore returns the instance already
                                                                                    // stored under that key, and creates one only when
                                                                                    // none is stored.
                                                                                    MeasureViewModel settingsPageB = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MeasureViewModel.class);
                                                                                    this.viewModel = settingsPageB;
                                                                                    MutableLiveData<String> liveData = settingsPageB.getDate();
                                                                                    LifecycleOwner owner = getViewLifecycleOwner();
                                                                                    FragmentMeasurementsBinding devRegisters = this.binding;
                                                                                    // binding was assigned above, so each of these
                                                                                    // checks passes unless the field is replaced in
                                                                                    // between. The null branch ends in throw null, which
                                                                                    // raises a NullPointerException.
                                                                                    if (devRegisters != null) {
                                                                                        // getDevRegs() is called again for every binding.
                                                                                        ViewModelUtilsKt.setViewModelObs(liveData, owner, (TextView) devRegisters.date, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegDate());
                                                                                        MutableLiveData<String> liveData2 = settingsPageB.getRuntime();
                                                                                        LifecycleOwner owner2 = getViewLifecycleOwner();
                                                                                        FragmentMeasurementsBinding devRegisters2 = this.binding;
                                                                                        if (devRegisters2 != null) {
                                                                                            ViewModelUtilsKt.setViewModelObs(liveData2, owner2, (TextView) devRegisters2.runTime, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegRuntime());
                                                                                            MutableLiveData<String> liveData3 = settingsPageB.getQLiter();
                                                                                            LifecycleOwner owner3 = getViewLifecycleOwner();
                                                                                            FragmentMeasurementsBinding devRegisters3 = this.binding;
                                                                                            if (devRegisters3 != null) {
                                                                                                ViewModelUtilsKt.setViewModelObs(liveData3, owner3, (TextView) devRegisters3.consumpLiter, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegQliter());
                                                                                                MutableLiveData<String> liveData4 = settingsPageB.getQMeter();
                                                                                                LifecycleOwner owner4 = getViewLifecycleOwner();
                                                                                                FragmentMeasurementsBinding devRegisters4 = this.binding;
                                                                                                if (devRegisters4 != null) {
                                                                                                    ViewModelUtilsKt.setViewModelObs(liveData4, owner4, (TextView) devRegisters4.consumpMeter, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegQliter());
                                                                                                    MutableLiveData<String> liveData5 = settingsPageB.getVPlus();
                                                                                                    LifecycleOwner owner5 = getViewLifecycleOwner();
                                                                                                    FragmentMeasurementsBinding devRegisters5 = this.binding;
                                                                                                    if (devRegisters5 != null) {
                                                                                                        ViewModelUtilsKt.setViewModelObs(liveData5, owner5, (TextView) devRegisters5.volumePlus, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVplus());
                                                                                                        MutableLiveData<String> liveData6 = settingsPageB.getVMinus();
                                                                                                        LifecycleOwner owner6 = getViewLifecycleOwner();
                                                                                                        FragmentMeasurementsBinding devRegisters6 = this.binding;
                                                                                                        if (devRegisters6 != null) {
                                                                                                            ViewModelUtilsKt.setViewModelObs(liveData6, owner6, (TextView) devRegisters6.volumeMinus, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVminus());
                                                                                                            MutableLiveData<String> liveData7 = settingsPageB.getVTotal();
                                                                                                            LifecycleOwner owner7 = getViewLifecycleOwner();
                                                                                                            FragmentMeasurementsBinding devRegisters7 = this.binding;
                                                                                                            if (devRegisters7 != null) {
                                                                                                                ViewModelUtilsKt.setViewModelObs(liveData7, owner7, (TextView) devRegisters7.volumeTotal, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegVtotal());
                                                                                                                MutableLiveData<String> liveData8 = settingsPageB.getAlarms();
                                                                                                                LifecycleOwner owner8 = getViewLifecycleOwner();
                                                                                                                FragmentMeasurementsBinding devRegisters8 = this.binding;
                                                                                                                if (devRegisters8 != null) {
                                                                                                                    ViewModelUtilsKt.setViewModelObs(liveData8, owner8, (TextView) devRegisters8.alarmMessage, GlobalUtilsKt.getDevRegs().getRegMeasures().getRegAlarms());
                                                                                                                    FragmentMeasurementsBinding devRegisters9 = this.binding;
                                                                                                                    if (devRegisters9 != null) {
                                                                                                                        // This is the same object as inflate. It is returned
                                                                                                                        // only after all eight text bindings are attached.
                                                                                                                        ScrollView scrollView = devRegisters9.getRoot();
                                                                                                                        return scrollView;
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
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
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
        // i still holds the ID set just before the failed lookup, so the message names the first
        // missing view. Views after it are not checked.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
