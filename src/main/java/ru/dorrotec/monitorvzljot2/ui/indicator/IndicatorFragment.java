package ru.dorrotec.monitorvzljot2.ui.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.BindingObserver;
import unnamed.ClassNames;
import unnamed.ConnectionsCheckListener;
import unnamed.CreationExtras;
import unnamed.DialogClickHandler;
import unnamed.Failures;
import unnamed.IndexedAction;
import unnamed.IndicatorBinding;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.LifecycleOwner;
import unnamed.ReaderSettingsB;
import unnamed.Reflection;
import unnamed.SpinnerSetup;
import unnamed.ThemeColors;
import unnamed.ViewBindings;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * Screen that binds live values from the ReaderSettingsB view model to styled text views, plus one
 * switch and one panel button. Every required view is looked up before anything is bound.
 */
public final class IndicatorFragment extends BaseFragment {

    /**
     * Taken from this fragment's view model store in onCreateView and null until then.
     */
    public ReaderSettingsB viewModel;
    /**
     * Assigned only after every lookup has succeeded. Each later access checks it first.
     */
    public IndicatorBinding binding;

    public IndicatorFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching to viewGroup, because the fragment manager adds the returned
        // view itself.
        View root = getLayoutInflater().inflate(2131492921, viewGroup, false);
        // id always holds the view being looked up, so the exception at the end names exactly the
        // first missing view. Lookups run in this fixed order and stop at the first failure.
        int id = 2131296638;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
        if (textView != null) {
            id = 2131296639;
            // Checked for presence only: this view must exist in the layout but is not handed to
            // the binding. The same holds for every lookup below whose result is not kept in a
            // variable.
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = 2131296684;
                Button button = (Button) ViewBindings.findChildViewById(root, id);
                if (button != null) {
                    id = 2131296686;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(root, id);
                    if (textView1 != null) {
                        id = 2131296687;
                        if (ViewBindings.findChildViewById(root, id) != null) {
                            id = 2131296688;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
                            if (textView2 != null) {
                                id = 2131296689;
                                if (ViewBindings.findChildViewById(root, id) != null) {
                                    id = 2131296690;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (textView3 != null) {
                                        id = 2131296691;
                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                            id = 2131296692;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (textView4 != null) {
                                                id = 2131296693;
                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                    id = 2131296694;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (textView5 != null) {
                                                        id = 2131296695;
                                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                                            id = 2131296696;
                                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                                id = 2131296697;
                                                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
                                                                // Must be a SwitchMaterial or the cast fails. It
                                                                // later gets the check listener.
                                                                if (switchMaterial != null) {
                                                                    id = 2131296975;
                                                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                                                        id = 2131296992;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (textView6 != null) {
                                                                            id = 2131296993;
                                                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                id = 2131296994;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (textView7 != null) {
                                                                                    id = 2131296995;
                                                                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                        id = 2131296996;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (textView8 != null) {
                                                                                            id = 2131296997;
                                                                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                // From here on the ids are not in ascending order.
                                                                                                // The order matters only for which missing view is
                                                                                                // reported first.
                                                                                                id = 2131296986;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView9 != null) {
                                                                                                id = 2131296984;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView10 != null) {
                                                                                                id = 2131296985;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131296987;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131296998;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView11 != null) {
                                                                                                id = 2131296999;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131297000;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView12 != null) {
                                                                                                id = 2131297001;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131296988;
                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView13 != null) {
                                                                                                id = 2131296989;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131296990;
                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView14 != null) {
                                                                                                id = 2131296991;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                id = 2131297116;
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (textView15 != null) {
                                                                                                id = 2131297117;
                                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                                // The layout's top element must be a
                                                                                                // NestedScrollView or this cast fails.
                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) root;
                                                                                                // The binding takes the root plus the 18 views kept
                                                                                                // above, in this order. Presence-only views are left
                                                                                                // out.
                                                                                                binding = new IndicatorBinding(nestedScrollView, textView, button, textView1, textView2, textView3, textView4, textView5, switchMaterial, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);

                                                                                                // Tied to the view lifecycle. IndexedAction index 3
                                                                                                // picks the handler, which receives this fragment.
                                                                                                AppState.connectedState.observe(getViewLifecycleOwner(), new IndexedAction(3, this));

                                                                                                // Scoped to this fragment's store, so the same view
                                                                                                // model comes back when the view is re-created while
                                                                                                // the fragment lives.
                                                                                                ViewModelStore store = getViewModelStore();
                                                                                                ViewModelFactory viewModelRequirements = getDefaultViewModelProviderFactory();
                                                                                                CreationExtras viewModelProvider = getDefaultViewModelCreationExtras();
                                                                                                ViewModelProvider provider = new ViewModelProvider(store, viewModelRequirements, viewModelProvider);
                                                                                                KClass modelClass = Reflection.getOrCreateKotlinClass(ReaderSettingsB.class);
                                                                                                String qualifiedName = ClassNames.qualifiedNameOf(modelClass);
                                                                                                // Local and anonymous classes have no qualified
                                                                                                // name, so no default key can be built and the call
                                                                                                // below fails instead.
                                                                                                if (qualifiedName != null) {
                                                                                                    // Default key under which the view model of this class is stored
                                                                                                    viewModel = (ReaderSettingsB) provider.get(modelClass,
                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

                                                                                                    // Every bind gets the view lifecycle owner, so the
                                                                                                    // text views stop receiving updates when the view is
                                                                                                    // destroyed.
                                                                                                    LifecycleOwner owner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Live values pair with text views by name, not by
                                                                                                    // number: text6Live feeds scrollableText and
                                                                                                    // text1Live feeds dispT. Check each pairing when
                                                                                                    // adding or moving a field. The theme is read anew
                                                                                                    // for each bind, all within this call, so every
                                                                                                    // colour comes from the theme current at view
                                                                                                    // creation. The accent colour is used only here.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text6Live,
                                                                                                            owner,
                                                                                                            binding.scrollableText,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).accentColor
                                                                                                    );

                                                                                                    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Primary colour, shared with dispT and sections.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text2Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.disp,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).primaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The quaternary colour is used only for ampT.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text4Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.ampT,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).quaternaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The tertiary colour is used only for voltT.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text3Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.voltT,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).tertiaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The quinary colour is used only for electricityT.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text5Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.electricityT,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).quinaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Secondary colour. It is used by freqT and by every
                                                                                                    // bind from frst onward except sections.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text8Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.freqT,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Uses the same primary colour as disp above.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text1Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.dispT,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).primaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // frst, mid and scnd all use the secondary colour,
                                                                                                    // each fed by its own live value.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text13Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.frst,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text15Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.mid,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text14Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.scnd,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The only bind after freqT that uses the primary
                                                                                                    // colour.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text16Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.sections,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).primaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text12Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.pow,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text10Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.dev,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text11Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.phases,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text7Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.elect,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    lifecycleOwner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The text view name here matches its live value's
                                                                                                    // number. Most other pairs above do not.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text9Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.text9,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    // Checked once, then copied to a local, so the
                                                                                                    // observers and listeners below all share this one
                                                                                                    // binding instance.
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    IndicatorBinding indicatorBinding = binding;
                                                                                                    // BindingObserver gets the binding, not the
                                                                                                    // fragment, and its index (0 or 1) picks what it
                                                                                                    // updates. displayState comes from AppState.
                                                                                                    // switchState is static on ReaderSettingsB and
                                                                                                    // shared by every instance.
                                                                                                    AppState.displayState.observe(getViewLifecycleOwner(), new BindingObserver(indicatorBinding, 0));
                                                                                                    ReaderSettingsB.switchState.observe(getViewLifecycleOwner(), new BindingObserver(indicatorBinding, 1));
                                                                                                    // The switch listener also gets only the binding.
                                                                                                    // Index 1 picks its behaviour.
                                                                                                    indicatorBinding.indicatorSwitch.setOnCheckedChangeListener(new ConnectionsCheckListener(1, indicatorBinding));
                                                                                                    // DialogClickHandler index 2 picks the panel
                                                                                                    // button's handler. ExportFragment passes 1 to the
                                                                                                    // same class.
                                                                                                    indicatorBinding.panelButton.setOnClickListener(new DialogClickHandler(2, this));

                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The binding root is the inflated root, so the view
                                                                                                    // returned is the one inflated above.
                                                                                                    NestedScrollView rootView = binding.root;
                                                                                                    return rootView;
                                                                                                }
                                                                                                // Reached only when the view model class has no
                                                                                                // qualified name.
                                                                                                Failures.fail("Local and anonymous classes can not be ViewModels");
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
        // Reached when any lookup above returns null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
