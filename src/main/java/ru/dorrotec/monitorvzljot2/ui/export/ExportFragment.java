/*
 * Builds the archive export screen. onCreateView inflates the layout and stops with an error if a
 * required child view is missing. It then wires an archive list, a read-mode radio group, an
 * archive-type spinner and an export button to an ExportViewModel kept in this fragment's
 * view-model store. Global streams and view-model streams are observed through ExportObserver
 * instances bound to this fragment, and onViewCreated, which the framework calls afterwards,
 * prepares the progress bar. When an activity started through resultLauncher returns a document
 * URI, that URI goes to the view model's CSV export.
 */
package ru.dorrotec.monitorvzljot2.ui.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentExportBinding;
import ru.dorrotec.monitorvzljot2.ui.UiUtilsKt;
import unnamed.DialogClickHandler;
import unnamed.ExportObserver;

public final class ExportFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later by the radio, spinner and activity-result callbacks,
     * so those callbacks rely on onCreateView having run first.
     */
    public ExportViewModel viewModel;
    public FragmentExportBinding binding;
    /**
     * Adapter for the archive RecyclerView, built around an ExportObserver that holds this
     * fragment.
     */
    public ArchivesAdapter adapter;
    /**
     * Looked up by ID in onViewCreated rather than taken from the binding, so it stays null until
     * that call.
     */
    public ProgressBar progressBar;

    /**
     * Registered in the constructor because AndroidX allows registerForActivityResult only before
     * the fragment reaches the CREATED state; launching can happen later, registering cannot.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public ExportFragment() {
        // The document the user picked receives the CSV
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // All three checks must pass. A cancelled picker gives a code other than RESULT_OK,
            // and a result with no intent or no URI has no target, so in each of those cases
            // nothing is exported.
            if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                viewModel.exportToCsv(data.getData());
            }
        });
    }

    /**
     * Runs after onCreateView has returned its root, so view is that root and the ID looked up
     * here is one that onCreateView already required to exist.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ProgressBar bar = view.findViewById(2131296923);
        this.progressBar = bar;
        // The bar starts hidden until some later update changes its visibility.
        bar.setVisibility(View.GONE);
        bar = this.progressBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pBar");
            throw null;
        }
        // A max of 100 turns progress into a percentage scale: a progress of 25 fills a quarter of
        // the bar.
        bar.setMax(100);
    }

    /**
     * The whole screen is wired in one pass, and the method returns the binding root or throws
     * when a required view is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = getLayoutInflater().inflate(2131492920, viewGroup, false);
        // id is set before each lookup, so when one returns null the nesting falls through to the
        // final throw and the message names that view.
        int id = 2131296351;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = 2131296352;
            Spinner archTypeSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
            if (archTypeSpinner != null) {
                id = 2131296611;
                Button exportBtn = (Button) ViewBindings.findChildViewById(root, id);
                if (exportBtn != null) {
                    id = 2131296673;
                    // Some IDs are only checked for presence, and their views are not kept in
                    // locals.
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        id = 2131296923;
                        if (ViewBindings.findChildViewById(root, id) != null) {
                            id = 2131296934;
                            RadioButton radioArchives = (RadioButton) ViewBindings.findChildViewById(root, id);
                            if (radioArchives != null) {
                                id = 2131296935;
                                RadioButton radioReadAll = (RadioButton) ViewBindings.findChildViewById(root, id);
                                if (radioReadAll != null) {
                                    id = 2131296937;
                                    RadioGroup readRadioGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
                                    if (readRadioGroup != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        // The binding supplies the typed fields used below, such
                                        // as archRecView, readRadioGroup, archTypeSpinner and
                                        // exportBtn.
                                        binding = FragmentExportBinding.bind(root);
                                            // ViewModelProvider(this) scopes the view model to
                                            // this fragment's store, so a re-created view gets the
                                            // same instance and its state.
                                            viewModel = new ViewModelProvider(this).get(ExportViewModel.class);

                                            // The second ExportObserver argument picks the handler.
                                            // Indices 0 through 9 are each used exactly once in
                                            // this method.
                                            ArchivesAdapter archivesAdapter = new ArchivesAdapter(new ExportObserver(this, 3));
                                            adapter = archivesAdapter;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            recyclerView = binding.archRecView;
                                            recyclerView.setAdapter(archivesAdapter);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                            recyclerView.addItemDecoration(
                                                    new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
                                            );

                                            // Each subscription uses the view lifecycle owner, so
                                            // it ends when the view is destroyed and a re-created
                                            // view does not stack a second observer.
                                            GlobalUtilsKt.isInteractEnabled().observe(getViewLifecycleOwner(), new ExportObserver(this, 4)::invoke);
                                            GlobalUtilsKt.isCleared().observe(getViewLifecycleOwner(), new ExportObserver(this, 5)::invoke);
                                            GlobalUtilsKt.isBackPressed().observe(getViewLifecycleOwner(), new ExportObserver(this, 6)::invoke);

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The view model receives only the checked button's ID
                                            // and decides what it means.
                                            binding.readRadioGroup.setOnCheckedChangeListener((group, checkedId) -> viewModel.onReadRadioGroupChecked(checkedId));

                                            // pbVisibility and pbPercent are static on
                                            // ExportViewModel and shared by every instance.
                                            // isReadArchChosen, archContentList and archId belong to this
                                            // fragment's view model.
                                            ExportViewModel.Companion.getPbVisibility().observe(getViewLifecycleOwner(), new ExportObserver(this, 7)::invoke);
                                            ExportViewModel.Companion.getPbPercent().observe(getViewLifecycleOwner(), new ExportObserver(this, 8)::invoke);

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.isReadArchChosen().observe(getViewLifecycleOwner(), new ExportObserver(this, 9)::invoke);
                                            // The archive list comes from global state, while
                                            // archContentList and archId come from this fragment's
                                            // view model.
                                            GlobalUtilsKt.getArchiveList().observe(getViewLifecycleOwner(), new ExportObserver(this, 0)::invoke);

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.getArchContentList().observe(getViewLifecycleOwner(), new ExportObserver(this, 1)::invoke);

                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            viewModel.getArchId().observe(getViewLifecycleOwner(), new ExportObserver(this, 2)::invoke);

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Items come from an array resource, and selection
                                            // changes go to the view model.
                                            UiUtilsKt.setSpinner(binding.archTypeSpinner, 2130903042, requireContext(), (parent, v, position, rowId) -> {
                                                // setSpinner is Kotlin, so the listener returns
                                                // Unit.INSTANCE; only the zero-based position
                                                // reaches the view model, with 0 for the first array
                                                // item.
                                                viewModel.onArchSpinnerChosen(position);
                                                return Unit.INSTANCE;
                                            });

                                            // DialogClickHandler index 1 picks the export
                                            // button's handler.
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding.exportBtn.setOnClickListener(new DialogClickHandler(1, this));

                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
