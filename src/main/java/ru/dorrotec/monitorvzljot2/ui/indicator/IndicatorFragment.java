/*
 * Shows a live indicator screen and an editor for the device's indicator settings. onCreateView
 * inflates the layout, stops with an error naming the first missing required view, and wraps the
 * found views in an IndicatorBinding. It takes a ReaderSettingsB view model from this fragment's
 * store under the provider's default key. The sixteen streams text1Live through text16Live are
 * each bound to one text view in a theme color, and connection, display and switch state are
 * observed for the view's lifetime. A tap on the panel button runs showEditDialog, which fills a
 * dialog from the current indicator registers, splitting two packed registers into one spinner per
 * bit.
 */
package ru.dorrotec.monitorvzljot2.ui.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.Objects;

import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.BindingObserver;
import unnamed.ClassNames;
import unnamed.ConnectionsCheckListener;
import unnamed.CreationExtras;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DialogPositiveListener;
import unnamed.Failures;
import unnamed.IndexedAction;
import unnamed.IndicatorBinding;
import unnamed.IndicatorDialogBinding;
import unnamed.IndicatorSettings;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.LifecycleOwner;
import unnamed.ReaderSettingsB;
import unnamed.Reflection;
import unnamed.SpinnerItemListener;
import unnamed.SpinnerSetup;
import unnamed.ThemeColors;
import unnamed.ViewBindings;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * The binding and view model are held in public fields that onCreateView sets; both stay null
 * before it runs.
 */
public final class IndicatorFragment extends BaseFragment {

    /**
     * Taken from this fragment's ViewModelStore in onCreateView; it supplies every text stream
     * bound there.
     */
    public ReaderSettingsB viewModel;
    /**
     * Assigned once all required views are found. Each later read checks it and otherwise calls
     * Intrinsics.throwUninitializedPropertyAccessException with the name binding, and throw null
     * ends that branch in any case.
     */
    public IndicatorBinding binding;

    public IndicatorFragment() {
        // Delegates to BaseFragment; no views and no view model exist until onCreateView runs.
        super();
    }

    /**
     * In one pass the method checks the required views, builds the binding, gets the view model,
     * runs sixteen text binds and attaches observers and listeners. It returns the root or throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so attaching the returned view is left to whoever receives it.
        View root = getLayoutInflater().inflate(2131492921, viewGroup, false);
        // Each required ID is written to id before its lookup. A null at any level skips every
        // deeper block and lands on the throw at the end, whose message names that ID.
        int id = 2131296638;
        // textView is the first view argument after the root in the binding constructor below.
        TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
        if (textView != null) {
            id = 2131296639;
            // An ID checked only against null must exist in the layout but is not passed to
            // IndicatorBinding.
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = 2131296684;
                // The only Button this layout must contain; the cast fails with ClassCastException
                // if a different widget class sits under this ID.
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
                                                                // A cast on a found view of the wrong class throws
                                                                // ClassCastException before the null check is
                                                                // reached, so this ID must hold a SwitchMaterial or
                                                                // a subclass of it.
                                                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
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
                                                                                                id = 2131296986;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                // The IDs are not checked in numeric order. When
                                                                                                // several are missing, the error names the first one
                                                                                                // in the order written here, not the smallest
                                                                                                // number.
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
                                                                                                // The root itself must be a NestedScrollView, or
                                                                                                // this cast throws ClassCastException.
                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) root;
                                                                                                // Arguments are positional, so their order must
                                                                                                // match the IndicatorBinding constructor exactly;
                                                                                                // presence-only IDs are left out, and moving one
                                                                                                // view changes which binding field receives it.
                                                                                                binding = new IndicatorBinding(nestedScrollView, textView, button, textView1, textView2, textView3, textView4, textView5, switchMaterial, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);

                                                                                                // Subscribed before the view model is looked up, so
                                                                                                // this observer is in place even when the lookup
                                                                                                // below takes the failure path.
                                                                                                AppState.connectedState.observe(getViewLifecycleOwner(), new IndexedAction(3, this));

                                                                                                // Store, default factory and default creation extras
                                                                                                // all come from this fragment, so the view model
                                                                                                // lives as long as the fragment's store, not just
                                                                                                // the current view, and survives a re-created view.
                                                                                                ViewModelStore store = getViewModelStore();
                                                                                                ViewModelFactory factory = getDefaultViewModelProviderFactory();
                                                                                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                                                                                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                                                                // The same Kotlin class object gives both the type
                                                                                                // to create and the name used in the key.
                                                                                                KClass modelClass = Reflection.getOrCreateKotlinClass(ReaderSettingsB.class);
                                                                                                String qualifiedName = ClassNames.qualifiedNameOf(modelClass);
                                                                                                // A null name is the case the failure message at the
                                                                                                // end describes for local and anonymous classes.
                                                                                                // Otherwise get uses the default key, so any other
                                                                                                // get by class on this same store returns this
                                                                                                // instance and does not create a second one.
                                                                                                if (qualifiedName != null) {
                                                                                                    // Default key under which the view model of this class is stored
                                                                                                    viewModel = (ReaderSettingsB) provider.get(modelClass,
                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

                                                                                                    // The view lifecycle owner is read again before each
                                                                                                    // bind; every read gives the owner of the current
                                                                                                    // view.
                                                                                                    LifecycleOwner owner = getViewLifecycleOwner();
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // text6Live drives scrollableText in accentColor,
                                                                                                    // the only bind that uses that color. Each bind
                                                                                                    // casts the current theme to ThemeColors, so a theme
                                                                                                    // object of another type throws ClassCastException
                                                                                                    // at this first bind.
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
                                                                                                    // text2Live drives disp in primaryColor; three binds
                                                                                                    // use that color, and dispT and sections below are
                                                                                                    // the other two.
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
                                                                                                    // text4Live drives ampT in quaternaryColor, used by
                                                                                                    // no other bind.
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
                                                                                                    // text3Live drives voltT in tertiaryColor, also used
                                                                                                    // only once.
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
                                                                                                    // text5Live drives electricityT in quinaryColor, the
                                                                                                    // last of the colors used by a single bind.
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
                                                                                                    // text8Live drives freqT in secondaryColor, the
                                                                                                    // color shared by nine binds, this one and all but
                                                                                                    // one of those after dispT.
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
                                                                                                    // text1Live drives dispT in primaryColor, the same
                                                                                                    // color as disp, whose stream is text2Live.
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
                                                                                                    // text13Live drives frst. The stream-to-view pairing
                                                                                                    // exists only in these calls, so swapping two
                                                                                                    // arguments would show a value in the wrong field
                                                                                                    // with no error.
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
                                                                                                    // text15Live drives mid; the bind order does not
                                                                                                    // follow the stream numbers, and text14Live comes
                                                                                                    // after it.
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
                                                                                                    // text14Live drives scnd in secondaryColor.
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
                                                                                                    // text16Live drives sections in primaryColor, the
                                                                                                    // last of the three primary-colored binds.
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
                                                                                                    // text12Live drives pow in secondaryColor.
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
                                                                                                    // text10Live drives dev in secondaryColor.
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
                                                                                                    // text11Live drives phases in secondaryColor.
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
                                                                                                    // text7Live drives elect in secondaryColor.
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
                                                                                                    // text9Live drives binding.text9, the one view field
                                                                                                    // named after its stream; this is the last of the
                                                                                                    // sixteen binds.
                                                                                                    SpinnerSetup.bind(
                                                                                                            viewModel.text9Live,
                                                                                                            lifecycleOwner,
                                                                                                            binding.text9,
                                                                                                            ((ThemeColors) AppState.getInstance().theme).secondaryColor
                                                                                                    );

                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The local lets the observers and listeners below
                                                                                                    // share one reference instead of rereading the
                                                                                                    // field.
                                                                                                    IndicatorBinding indicatorBinding = binding;
                                                                                                    // Both observers hold the binding rather than the
                                                                                                    // fragment, and take the index arguments 0 and 1.
                                                                                                    AppState.displayState.observe(getViewLifecycleOwner(), new BindingObserver(indicatorBinding, 0));
                                                                                                    // switchState is reached through the ReaderSettingsB
                                                                                                    // class, so it is a static field shared by every
                                                                                                    // ReaderSettingsB instance, not state of this
                                                                                                    // fragment's view model.
                                                                                                    ReaderSettingsB.switchState.observe(getViewLifecycleOwner(), new BindingObserver(indicatorBinding, 1));
                                                                                                    // The switch listener is handed the binding as well,
                                                                                                    // with index 1.
                                                                                                    indicatorBinding.indicatorSwitch.setOnCheckedChangeListener(new ConnectionsCheckListener(1, indicatorBinding));
                                                                                                    // The panel button opens showEditDialog below.
                                                                                                    indicatorBinding.panelButton.setOnClickListener(this::showEditDialog);

                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The returned root is the same NestedScrollView
                                                                                                    // that was inflated and cast above.
                                                                                                    NestedScrollView rootView = binding.root;
                                                                                                    return rootView;
                                                                                                }
                                                                                                // Reached only when qualifiedName is null; no view
                                                                                                // is returned on this path.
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
        // Reached when a required view is missing; id holds the last ID assigned, which is the one
        // whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The panel button's edit dialog. It was case 2 of DialogClickHandler; it stays with this
     * screen, out of the build.
     */
    public final void showEditDialog(View view) {
                // indicatorFragment is an alias for this, used wherever the dialog needs a context
                // or a string resource.
                IndicatorFragment indicatorFragment = this;
                // A null view throws NullPointerException here, before anything is inflated.
                Objects.requireNonNull(view);
                // Inflated with a null parent, so the dialog layout's root gets no layout params
                // from a parent; it becomes the dialog's content view further down.
                View indicatorView = LayoutInflater.from(indicatorFragment.requireContext()).inflate(2131492915, null, false);
                // Each lookup repeats its literal ID instead of reading indicatorViewId. The two
                // must be kept equal by hand, or the final error would name a different view than
                // the one that failed.
                int indicatorViewId = 2131296475;
                Spinner flagsBit2Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296475);
                // Found first but set last among the flag spinners; it later shows (flags & 4) >>
                // 2, so flags = 6 (binary 110) puts it at position 1.
                if (flagsBit2Spinner != null) {
                    indicatorViewId = 2131296476;
                    // Label views only need to exist. Each is cast to TextView and null-checked,
                    // then the reference is dropped.
                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296476)) != null) {
                        indicatorViewId = 2131296477;
                        // firstInput receives firstField.value as plain text; no number parsing is
                        // applied to it.
                        EditText firstInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296477);
                        if (firstInput != null) {
                            indicatorViewId = 2131296478;
                            if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296478)) != null) {
                                indicatorViewId = 2131296479;
                                // secondInput is filled from secondField.text, not from a value
                                // property like the other two inputs.
                                EditText secondInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296479);
                                if (secondInput != null) {
                                    indicatorViewId = 2131296480;
                                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296480)) != null) {
                                        indicatorViewId = 2131296481;
                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296481)) != null) {
                                            indicatorViewId = 2131296482;
                                            // flagsBit0Spinner later shows flags & 1, the lowest
                                            // bit: flags = 6 gives 0 and flags = 7 gives 1.
                                            Spinner flagsBit0Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296482);
                                            if (flagsBit0Spinner != null) {
                                                indicatorViewId = 2131296483;
                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296483)) != null) {
                                                    indicatorViewId = 2131296484;
                                                    if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296484)) != null) {
                                                        indicatorViewId = 2131296485;
                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296485)) != null) {
                                                            indicatorViewId = 2131296486;
                                                            // choiceSpinner takes its position straight from the
                                                            // choice register, not from a bit.
                                                            Spinner choiceSpinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296486);
                                                            if (choiceSpinner != null) {
                                                                indicatorViewId = 2131296487;
                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296487)) != null) {
                                                                    indicatorViewId = 2131296488;
                                                                    // thirdInput shows thirdField.value, like firstInput
                                                                    // and unlike secondInput.
                                                                    EditText thirdInput = (EditText) ViewBindings.findChildViewById(indicatorView, 2131296488);
                                                                    if (thirdInput != null) {
                                                                        indicatorViewId = 2131296489;
                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296489)) != null) {
                                                                            indicatorViewId = 2131296490;
                                                                            // optionsBit7Spinner later shows (options & 128) >>
                                                                            // 7, so options = 130 (128 + 2) puts it at position
                                                                            // 1.
                                                                            Spinner optionsBit7Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296490);
                                                                            if (optionsBit7Spinner != null) {
                                                                                indicatorViewId = 2131296491;
                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296491)) != null) {
                                                                                    indicatorViewId = 2131296492;
                                                                                    // optionsBit8Spinner shows (options & 256) >> 8, the
                                                                                    // highest bit read from options; options = 256 sets
                                                                                    // only this spinner.
                                                                                    Spinner optionsBit8Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296492);
                                                                                    if (optionsBit8Spinner != null) {
                                                                                        indicatorViewId = 2131296493;
                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296493)) != null) {
                                                                                            indicatorViewId = 2131296494;
                                                                                            // optionsBit0Spinner shows options & 1 with no
                                                                                            // shift, so every odd options value selects position
                                                                                            // 1.
                                                                                            Spinner optionsBit0Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296494);
                                                                                            if (optionsBit0Spinner != null) {
                                                                                                indicatorViewId = 2131296495;
                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296495)) != null) {
                                                                                                    indicatorViewId = 2131296496;
                                                                                                    // optionsBit6Spinner shows (options & 64) >> 6;
                                                                                                    // options = 64 selects position 1 here and position
                                                                                                    // 0 on every other option spinner.
                                                                                                    Spinner optionsBit6Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296496);
                                                                                                    if (optionsBit6Spinner != null) {
                                                                                                        indicatorViewId = 2131296497;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296497)) != null) {
                                                                                                            indicatorViewId = 2131296498;
                                                                                                            // optionsBit5Spinner shows (options & 32) >> 5;
                                                                                                            // options = 300 gives 1, since 300 includes 32.
                                                                                                            Spinner optionsBit5Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296498);
                                                                                                            if (optionsBit5Spinner != null) {
                                                                                                                indicatorViewId = 2131296499;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296499)) != null) {
                                                                                                                    indicatorViewId = 2131296500;
                                                                                                                    // optionsBit3Spinner shows (options & 8) >> 3;
                                                                                                                    // options = 12 (8 + 4) sets this one and the bit 2
                                                                                                                    // spinner.
                                                                                                                    Spinner optionsBit3Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296500);
                                                                                                                    if (optionsBit3Spinner != null) {
                                                                                                                        indicatorViewId = 2131296501;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296501)) != null) {
                                                                                                                            indicatorViewId = 2131296502;
                                                                                                                            // optionsBit4Spinner shows (options & 16) >> 4;
                                                                                                                            // options = 48 (32 + 16) sets this one and the bit 5
                                                                                                                            // spinner.
                                                                                                                            Spinner optionsBit4Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296502);
                                                                                                                            if (optionsBit4Spinner != null) {
                                                                                                                                indicatorViewId = 2131296503;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296503)) != null) {
                                                                                                                                    indicatorViewId = 2131296504;
                                                                                                                                    // optionsBit2Spinner shows (options & 4) >> 2;
                                                                                                                                    // options = 5 (4 + 1) gives 1 here and at bit 0.
                                                                                                                                    Spinner optionsBit2Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296504);
                                                                                                                                    if (optionsBit2Spinner != null) {
                                                                                                                                        indicatorViewId = 2131296505;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296505)) != null) {
                                                                                                                                            indicatorViewId = 2131296506;
                                                                                                                                            // optionsBit1Spinner shows (options & 2) >> 1;
                                                                                                                                            // options = 3 gives 1 here and at bit 0.
                                                                                                                                            Spinner optionsBit1Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296506);
                                                                                                                                            if (optionsBit1Spinner != null) {
                                                                                                                                                indicatorViewId = 2131296507;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296507)) != null) {
                                                                                                                                                    indicatorViewId = 2131296508;
                                                                                                                                                    // flagsBit1Spinner shows (flags & 2) >> 1; flags = 2
                                                                                                                                                    // selects position 1 here and 0 on the other two
                                                                                                                                                    // flag spinners.
                                                                                                                                                    Spinner flagsBit1Spinner = (Spinner) ViewBindings.findChildViewById(indicatorView, 2131296508);
                                                                                                                                                    if (flagsBit1Spinner != null) {
                                                                                                                                                        indicatorViewId = 2131296509;
                                                                                                                                                        // The last label checked; once it exists, every view
                                                                                                                                                        // the dialog binding needs has been found.
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(indicatorView, 2131296509)) != null) {
                                                                                                                                                            // Arguments are positional, and the spinner order
                                                                                                                                                            // here differs from the lookup order above, so it
                                                                                                                                                            // must match IndicatorDialogBinding's parameter list
                                                                                                                                                            // exactly or fields would get the wrong spinner.
                                                                                                                                                            IndicatorDialogBinding indicatorDialogBinding = new IndicatorDialogBinding((ScrollView) indicatorView, flagsBit2Spinner, firstInput, secondInput, flagsBit0Spinner, choiceSpinner, thirdInput, optionsBit7Spinner, optionsBit8Spinner, optionsBit0Spinner, optionsBit6Spinner, optionsBit5Spinner, optionsBit3Spinner, optionsBit4Spinner, optionsBit2Spinner, optionsBit1Spinner, flagsBit1Spinner);
                                                                                                                                                            view.getId();
                                                                                                                                                            // Each spinner gets its own SpinnerItemListener
                                                                                                                                                            // instance, and only the first is kept in a local.
                                                                                                                                                            SpinnerItemListener spinnerItemListener = new SpinnerItemListener();
                                                                                                                                                            // flagsBit2Spinner uses the same array resource as
                                                                                                                                                            // all nine option-bit spinners, unlike
                                                                                                                                                            // flagsBit0Spinner and flagsBit1Spinner, which each
                                                                                                                                                            // have their own.
                                                                                                                                                            SpinnerSetup.setup(flagsBit2Spinner, 2130903051, indicatorFragment.requireContext(), spinnerItemListener);
                                                                                                                                                            // choiceSpinner has an array resource of its own;
                                                                                                                                                            // its position comes straight from the choice
                                                                                                                                                            // register further down.
                                                                                                                                                            SpinnerSetup.setup(choiceSpinner, 2130903049, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit0Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            // flagsBit0Spinner uses an array resource that no
                                                                                                                                                            // other spinner in this dialog uses.
                                                                                                                                                            SpinnerSetup.setup(flagsBit0Spinner, 2130903050, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit3Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit1Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit2Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            // flagsBit1Spinner has a separate array resource as
                                                                                                                                                            // well.
                                                                                                                                                            SpinnerSetup.setup(flagsBit1Spinner, 2130903048, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit4Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit5Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit6Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            SpinnerSetup.setup(optionsBit7Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            // Every spinner is set up here before any
                                                                                                                                                            // setSelection call below.
                                                                                                                                                            SpinnerSetup.setup(optionsBit8Spinner, 2130903051, indicatorFragment.requireContext(), new SpinnerItemListener());
                                                                                                                                                            // The inputs are filled from the indicator registers
                                                                                                                                                            // in AppState on each call, so every opening of the
                                                                                                                                                            // dialog shows the values held at that moment.
                                                                                                                                                            firstInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).firstField.value);
                                                                                                                                                            thirdInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).thirdField.value);
                                                                                                                                                            // secondField is read through text while the other
                                                                                                                                                            // two fields are read through value.
                                                                                                                                                            secondInput.setText(((IndicatorSettings) AppState.getDevRegs().indicator).secondField.text);
                                                                                                                                                            // flags and options are parsed as decimal integers.
                                                                                                                                                            // Integer.parseInt throws NumberFormatException on
                                                                                                                                                            // non-numeric text, nothing here catches it, and the
                                                                                                                                                            // dialog is then not shown.
                                                                                                                                                            int flagBits = Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).flags.value);
                                                                                                                                                            int optionBits = Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).options.value);
                                                                                                                                                            // The choice value is used directly as a zero-based
                                                                                                                                                            // position, so a value of 2 selects the third array
                                                                                                                                                            // entry.
                                                                                                                                                            choiceSpinner.setSelection(Integer.parseInt(((IndicatorSettings) AppState.getDevRegs().indicator).choice.value));
                                                                                                                                                            // Each of these spinners shows a single bit of the packed registers.
                                                                                                                                                            flagsBit0Spinner.setSelection(flagBits & 1);
                                                                                                                                                            // Masking then shifting right gives 0 or 1, so a set
                                                                                                                                                            // bit selects the second array entry and a clear bit
                                                                                                                                                            // the first. With flags = 5 (binary 101), bit 0
                                                                                                                                                            // gives 1, bit 1 gives (5 & 2) >> 1 = 0, and bit 2
                                                                                                                                                            // gives (5 & 4) >> 2 = 1.
                                                                                                                                                            flagsBit1Spinner.setSelection((flagBits & 2) >> 1);
                                                                                                                                                            // Bit 2 is the highest flag bit read, so higher bits
                                                                                                                                                            // are ignored: flags = 13 (binary 1101) shows the
                                                                                                                                                            // same three positions as 5.
                                                                                                                                                            indicatorDialogBinding.flagsBit2Spinner.setSelection((flagBits & 4) >> 2);
                                                                                                                                                            // options is split the same way over bits 0 to 8.
                                                                                                                                                            // With options = 300 (256 + 32 + 8 + 4), the
                                                                                                                                                            // spinners for bits 2, 3, 5 and 8 show position 1
                                                                                                                                                            // and the rest show 0.
                                                                                                                                                            optionsBit0Spinner.setSelection(optionBits & 1);
                                                                                                                                                            optionsBit1Spinner.setSelection((optionBits & 2) >> 1);
                                                                                                                                                            optionsBit2Spinner.setSelection((optionBits & 4) >> 2);
                                                                                                                                                            // For options = 300: (300 & 8) >> 3 = 8 >> 3 = 1.
                                                                                                                                                            optionsBit3Spinner.setSelection((optionBits & 8) >> 3);
                                                                                                                                                            // For options = 300: (300 & 16) >> 4 = 0, since 300
                                                                                                                                                            // contains no 16.
                                                                                                                                                            optionsBit4Spinner.setSelection((optionBits & 16) >> 4);
                                                                                                                                                            optionsBit5Spinner.setSelection((optionBits & 32) >> 5);
                                                                                                                                                            optionsBit6Spinner.setSelection((optionBits & 64) >> 6);
                                                                                                                                                            optionsBit7Spinner.setSelection((optionBits & 128) >> 7);
                                                                                                                                                            // Bit 8 is the highest option bit read, so only the
                                                                                                                                                            // low nine bits matter: options = 512 shows 0
                                                                                                                                                            // everywhere. A negative value such as -1 has every
                                                                                                                                                            // bit set, and each bit spinner then shows position
                                                                                                                                                            // 1.
                                                                                                                                                            optionsBit8Spinner.setSelection((optionBits & 256) >> 8);
                                                                                                                                                            // requireContext throws IllegalStateException if the
                                                                                                                                                            // fragment is no longer attached to a context, here
                                                                                                                                                            // as at every earlier call in this method.
                                                                                                                                                            DialogBuilder indicatorDialogBuilder = new DialogBuilder(indicatorFragment.requireContext());
                                                                                                                                                            // The dialog binding, which holds every editable
                                                                                                                                                            // view, goes to the positive-button listener
                                                                                                                                                            // together with the fragment and index 1; no
                                                                                                                                                            // negative button is set here.
                                                                                                                                                            indicatorDialogBuilder.setPositiveButton(indicatorFragment.getString(2131886551), new DialogPositiveListener(indicatorDialogBinding, indicatorFragment, 1));
                                                                                                                                                            String indicatorTitle = indicatorFragment.getString(2131886165);
                                                                                                                                                            // Title and content view are written straight into
                                                                                                                                                            // the builder's params object instead of through
                                                                                                                                                            // setter calls.
                                                                                                                                                            DialogParams indicatorParams = (DialogParams) indicatorDialogBuilder.params;
                                                                                                                                                            indicatorParams.title = indicatorTitle;
                                                                                                                                                            // The content is the inflated ScrollView root that
                                                                                                                                                            // the dialog binding holds.
                                                                                                                                                            indicatorParams.view = indicatorDialogBinding.root;
                                                                                                                                                            // Each tap on the panel button creates and shows a
                                                                                                                                                            // new dialog; this method keeps no reference to it.
                                                                                                                                                            indicatorDialogBuilder.create().show();
                                                                                                                                                            return;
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
                // Reached when a dialog view is missing; indicatorViewId holds the last ID
                // assigned, which is the one whose lookup failed.
                throw new NullPointerException("Missing required view with ID: ".concat(indicatorView.getResources().getResourceName(indicatorViewId)));
    }
}
