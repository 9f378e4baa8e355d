/*
 * Passes observed values on to the export screen. List kinds refill the ArchivesAdapter, other
 * kinds forward events to ExportViewModel or update the spinner, buttons, radio options and
 * progress bar. Each cast of newValue assumes the type its kind expects, so a value of another
 * type fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.dorrotec.monitorvzljot2.databinding.FragmentExportBinding;
import ru.dorrotec.monitorvzljot2.ui.export.ArchivesAdapter;
import ru.dorrotec.monitorvzljot2.ui.export.ExportFragment;
import ru.dorrotec.monitorvzljot2.ui.export.ExportViewModel;

/**
 * One Function1 per kind, all bound to the same fragment. invoke picks its action by kind (0 to
 * 8; any other value takes the default branch) and always returns Unit.INSTANCE. Each branch
 * needs the fragment fields it uses to be set. When one is missing, its name goes to
 * throwUninitializedPropertyAccessException, which throws.
 */
public final class ExportObserver implements Function1<Object, Unit> {

    /**
     * Chooses the branch taken in invoke; set once in the constructor.
     */
    public final int kind;
    public final ExportFragment fragment;

    public ExportObserver(ExportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object newValue) {
        ExportFragment exportFragment = fragment;
        switch (kind) {
            case 0: {
                // Shows the new archive list, then scrolls it so the position remembered by the
                // view model sits at offset 0. Checking adapter comes before checking binding and
                // viewModel.
                List archiveList = (List) newValue;
                ArchivesAdapter adapter = exportFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.setItemList(archiveList);
                FragmentExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The cast assumes the recycler uses a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.archRecView.getLayoutManager();
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                linearLayoutManager.scrollToPositionWithOffset(exportViewModel.getArchItemPositionPressed(), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // Contents only replace the adapter items while the view model reports content as
                // chosen; otherwise the value is dropped. viewModel is checked first, so a missing
                // view model throws even when nothing would change.
                List archContentList = (List) newValue;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (exportViewModel.isArchContentChosen()) {
                    ArchivesAdapter adapter = exportFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.setItemList(archContentList);
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                Integer pos = (Integer) newValue;
                FragmentExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // pos is unboxed here, so a null value throws NullPointerException.
                binding.archTypeSpinner.setSelection(pos);
                return Unit.INSTANCE;
            }
            case 3: {
                int pos = (Integer) newValue;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                exportViewModel.onArchItemPressed(pos);
                return Unit.INSTANCE;
            }
            case 4: {
                // Only true starts the interaction; false does nothing, and null throws when
                // unboxed.
                if ((Boolean) newValue) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    exportViewModel.startInteraction();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Resets the selection: both lists become empty, the position returns to 0 and
                // details close.
                if ((Boolean) newValue) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    exportViewModel.onClear();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // The delivered Boolean is never read; any delivery calls onBackPressed.
                Boolean isBackPressed = (Boolean) newValue;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel != null) {
                    exportViewModel.onBackPressed();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 7: {
                // newValue is not read in this branch.
                Integer visibility = (Integer) newValue;
                View progressBar = exportFragment.progressBar;
                if (progressBar != null) {
                    // The value shown is read from ExportViewModel.pbVisibility; a null
                    // there throws when unboxed.
                    progressBar.setVisibility(ExportViewModel.Companion.getPbVisibility().getValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pBar");
                throw null;
            }
            case 8: {
                // As in kind 7, newValue itself is not read.
                Integer progressTo = (Integer) newValue;
                ProgressBar progressBar = exportFragment.progressBar;
                if (progressBar != null) {
                    // The value shown is read from ExportViewModel.pbPercent; a null there throws
                    // when unboxed.
                    progressBar.setProgress(ExportViewModel.Companion.getPbPercent().getValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pBar");
                throw null;
            }
            default: {
                // true shows one label, enables the spinner and checks the archives option. false
                // shows the other label, disables the spinner and checks the read-all option, so
                // the button, spinner and radio options change together.
                boolean isReadArchChosen = (Boolean) newValue;
                FragmentExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Spinner spinner = binding.archTypeSpinner;
                Button btnStart = binding.exportBtn;
                if (isReadArchChosen) {
                    btnStart.setText(exportFragment.getString(2131886155));
                    spinner.setEnabled(true);
                    binding.radioArchives.setChecked(true);
                } else {
                    btnStart.setText(exportFragment.getString(2131886156));
                    spinner.setEnabled(false);
                    binding.radioReadAll.setChecked(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
