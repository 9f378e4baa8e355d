package ru.dorrotec.monitorvzljot2.ui.export;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.ClassNames;
import unnamed.CreationExtras;
import unnamed.DialogClickHandler;
import unnamed.DividerDecoration;
import unnamed.ExportAction;
import unnamed.ExportAdapter;
import unnamed.ExportBinding;
import unnamed.ExportResultCallback;
import unnamed.ExportViewModel;
import unnamed.Failures;
import unnamed.FragmentHost;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.LauncherHolder;
import unnamed.RadioCheckListener;
import unnamed.Reflection;
import unnamed.RegistryLookup;
import unnamed.ResultContract;
import unnamed.ResultRegistration;
import unnamed.SpinnerCallback;
import unnamed.SpinnerSetup;
import unnamed.ValueObserver;
import unnamed.ViewBindings;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * Screen that lists export data and owns an activity-result launcher. The launcher is registered
 * in the constructor because registration is rejected once the fragment is past its created state.
 */
public final class ExportFragment extends BaseFragment {

    public ExportViewModel viewModel;
    public ExportBinding binding;
    public ExportAdapter adapter;
    public ProgressBar progressBar;

    /**
     * Wraps the reference that the registration fills in, so the field can be assigned here even
     * when registration is deferred until attach.
     */
    public final LauncherHolder resultLauncher;

    public ExportFragment() {
        ResultContract contract = new ResultContract(1);
        ExportResultCallback callback = new ExportResultCallback(this);
        RegistryLookup registryLookup = new RegistryLookup(15, this);
        // Result launchers may only be registered before the fragment is created
        if (state > 1) {
            Failures.failFor(this,
                    " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).",
                    "Fragment ");
            throw null;
        }
        // Empty until the registration runs. The launcher holder and the registration share this
        // one reference.
        AtomicReference reference = new AtomicReference<>();
        ResultRegistration registration = new ResultRegistration(this, registryLookup, reference, contract, callback);
        // If the fragment is already attached (state 0 or above), register now. Otherwise the
        // registration waits in preAttachListeners until attach.
        if (state >= 0) {
            registration.register();
        } else {
            preAttachListeners.add(registration);
        }
        resultLauncher = new LauncherHolder(reference);
    }

    @Override
    public final void onViewCreated(View view) {
        ProgressBar t = (ProgressBar) view.findViewById(2131296923);
        this.progressBar = t;
        t.setVisibility(View.GONE);
        t = this.progressBar;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pBar");
            throw null;
        }
        // With a maximum of 100, progress is a share of 100: a value of 25 fills a quarter of the
        // bar.
        t.setMax(100);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching to viewGroup, because the fragment manager adds the returned
        // view itself.
        View root = getLayoutInflater().inflate(2131492920, viewGroup, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one. Lookups stop at the first failure, in this fixed order.
        int id = 2131296351;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = 2131296352;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(root, id);
            if (spinner != null) {
                id = 2131296611;
                Button button = (Button) ViewBindings.findChildViewById(root, id);
                if (button != null) {
                    id = 2131296673;
                    // Checked for presence only. This view and the next must exist in the layout
                    // but are not kept in the binding.
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        id = 2131296923;
                        if (ViewBindings.findChildViewById(root, id) != null) {
                            id = 2131296934;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(root, id);
                            if (radioButton != null) {
                                id = 2131296935;
                                RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(root, id);
                                if (radioButton1 != null) {
                                    id = 2131296937;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
                                    if (radioGroup != null) {
                                        // The layout's top element must be a ConstraintLayout or
                                        // this cast fails.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        binding = new ExportBinding(constraintLayout, recyclerView, spinner, button, radioButton, radioButton1, radioGroup);
                                        // Scoped to this fragment's store, so the same view model
                                        // comes back when the view is re-created while the
                                        // fragment lives.
                                        ViewModelStore store = getViewModelStore();
                                        ViewModelFactory viewModelRequirements = getDefaultViewModelProviderFactory();
                                        CreationExtras viewModelProvider = getDefaultViewModelCreationExtras();
                                        ViewModelProvider provider = new ViewModelProvider(store, viewModelRequirements, viewModelProvider);
                                        KClass modelClass = Reflection.getOrCreateKotlinClass(ExportViewModel.class);
                                        String qualifiedName = ClassNames.qualifiedNameOf(modelClass);
                                        // Local and anonymous classes have no qualified name, so
                                        // no default key can be built and the call below fails
                                        // instead.
                                        if (qualifiedName != null) {
                                            // Default key under which the view model of this class is stored
                                            viewModel = (ExportViewModel) provider.get(modelClass,
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

                                            // The second ExportAction argument picks the handler.
                                            // Indices 0 through 9 are each used exactly once in
                                            // this method.
                                            ExportAdapter adapterObserver = new ExportAdapter(new ExportAction(this, 3));
                                            adapter = adapterObserver;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            recyclerView = (RecyclerView) binding.recyclerView;
                                            recyclerView.setAdapter(adapterObserver);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                            FragmentHost fragmentHost;
                                            // host is null while the fragment is not attached, and
                                            // then the decoration receives a null context.
                                            recyclerView.addItemDecoration(
                                                    new DividerDecoration((fragmentHost = this.host) == null ? null : fragmentHost.context)
                                            );

                                            // Observers are tied to the view lifecycle, so they
                                            // end with the view and are added afresh each time the
                                            // view is created.
                                            AppState.connectedState.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 4), 0));
                                            AppState.busyState.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 5), 0));
                                            AppState.errorState.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 6), 0));

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((RadioGroup) binding.rbType).setOnCheckedChangeListener(new RadioCheckListener(this));

                                            // maxCount and emptyCount are static on
                                            // ExportViewModel and shared by every instance.
                                            // loadingFlag, listState and pageIndex belong to this
                                            // fragment's view model.
                                            ExportViewModel.maxCount.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 7), 0));
                                            ExportViewModel.emptyCount.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 8), 0));

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.loadingFlag.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 9), 0));
                                            AppState.settingsState.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 0), 0));

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.listState.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 1), 0));

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.pageIndex.observe(getViewLifecycleOwner(), new ValueObserver(new ExportAction(this, 2), 0));

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Items come from an array resource, and selection
                                            // changes go to SpinnerCallback.
                                            SpinnerSetup.setup((Spinner) binding.toDate, 2130903042, requireContext(), new SpinnerCallback(this));

                                            // DialogClickHandler index 1 picks the date-picker
                                            // button's handler. IndicatorFragment passes 2 to the
                                            // same class.
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) binding.btnDatePicker).setOnClickListener(new DialogClickHandler(1, this));

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The binding root is the inflated root, so the view
                                            // returned is the one inflated above.
                                            constraintLayout = (ConstraintLayout) binding.root;
                                            return constraintLayout;
                                        }
                                        // Reached only when the view model class has no qualified
                                        // name.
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
        // Reached when any lookup above returns null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
