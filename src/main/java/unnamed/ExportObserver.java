package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorrotec.monitorvzljot2.ui.export.ExportFragment;

/**
 * One Callback per kind, all bound to the same fragment. dispatch picks its action by kind (0 to
 * 8; any other value takes the default branch) and always returns ModbusPoller.UNIT. Each branch
 * needs the fragment fields it uses to be set. When one is missing, its name goes to pp.O and
 * throw null raises a NullPointerException.
 */
public final class ExportObserver implements Callback {

    public final int kind;
    public final ExportFragment fragment;

    public ExportObserver(ExportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object dispatch(Object obj) {
        ExportFragment exportFragment = fragment;
        switch (kind) {
            case 0: {
                List listOfPairs = (List) obj;
                ExportAdapter adapter = exportFragment.adapter;
                if (adapter == null) {
                    pp.O("adapter");
                    throw null;
                }
                adapter.items = listOfPairs;
                adapter.observable.notifyChanged();
                ExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    pp.O("binding");
                    throw null;
                }
                // The layout manager must be a LinearLayoutManager, or the cast fails.
                RecyclerLayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    pp.O("viewModel");
                    throw null;
                }
                linearLayoutManager.w = exportViewModel.selectedPosition;
                linearLayoutManager.x = 0;
                SavedScrollState savedState = linearLayoutManager.y;
                if (savedState != null) {
                    savedState.anchorPosition = -1;
                }
                linearLayoutManager.l0();
                return ModbusPoller.UNIT;
            }
            case 1: {
                List listOfPairs = (List) obj;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    pp.O("viewModel");
                    throw null;
                } else if (exportViewModel.showingDetails) {
                    ExportAdapter adapter = exportFragment.adapter;
                    if (adapter == null) {
                        pp.O("adapter");
                        throw null;
                    }
                    adapter.items = listOfPairs;
                    adapter.observable.notifyChanged();
                    return ModbusPoller.UNIT;
                } else {
                    return ModbusPoller.UNIT;
                }
            }
            case 2: {
                Integer pos = (Integer) obj;
                ExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    pp.O("binding");
                    throw null;
                }
                AdapterView spinner = (Spinner) binding.spinner;
                spinner.setSelection(pos);
                return ModbusPoller.UNIT;
            }
            case 3: {
                int pos = (Integer) obj;
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel == null) {
                    pp.O("viewModel");
                    throw null;
                } else if (!exportViewModel.showingDetails) {
                    exportViewModel.showingDetails = true;
                    exportViewModel.selectedPosition = pos;
                    qv liveData = exportViewModel.selectedParams;
                    List list = null;
                    List groups = (List) AppGlobals.settingsState.d();
                    if (groups != null) {
                        ParamGroup group = (ParamGroup) groups.get(pos);
                        if (group != null) {
                            list = group.params;
                        }
                    }
                    liveData.i(list);
                    return ModbusPoller.UNIT;
                } else {
                    qv settings = AppGlobals.settingsState;
                    settings.i(settings.d());
                    exportViewModel.showingDetails = false;
                    return ModbusPoller.UNIT;
                }
            }
            case 4: {
                if ((Boolean) obj) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        pp.O("viewModel");
                        throw null;
                    }
                    String str = exportViewModel.tag;
                    qv pendingState = AppGlobals.pendingState;
                    // With pendingState TRUE nothing starts. With running TRUE, only enabledState
                    // is set to FALSE.
                    if (pp.c(pendingState.d(), Boolean.TRUE)) {
                        Log.d("ARCH LOG", str + ": threadProtection in action");
                    } else if (pp.c(ExportViewModel.running.d(), Boolean.TRUE)) {
                        AppGlobals.enabledState.i(Boolean.FALSE);
                    } else {
                        Log.d("ARCH LOG", str + ": threadProtection was ENABLED");
                        // pendingState is TRUE only for the duration of the pp.A call.
                        pendingState.i(Boolean.TRUE);
                        pp.A(ResultUnwrap.scopeOf(exportViewModel), null, new ReadTimingCoroutine(exportViewModel, null, 3), 3);
                        pendingState.i(Boolean.FALSE);
                    }
                }
                return ModbusPoller.UNIT;
            }
            case 5: {
                // Resets the selection: both lists become Constants.EMPTY, the position returns to
                // 0 and details close.
                if ((Boolean) obj) {
                    ExportViewModel exportViewModel = exportFragment.viewModel;
                    if (exportViewModel == null) {
                        pp.O("viewModel");
                        throw null;
                    }
                    exportViewModel.selectedParams.i(Constants.EMPTY);
                    AppGlobals.settingsState.i(Constants.EMPTY);
                    exportViewModel.selectedPosition = 0;
                    exportViewModel.showingDetails = false;
                }
                return ModbusPoller.UNIT;
            }
            case 6: {
                Boolean isChecked = (Boolean) obj;
                // Any value passed leaves details, as the second call of case 3 does.
                ExportViewModel exportViewModel = exportFragment.viewModel;
                if (exportViewModel != null) {
                    AppGlobals.settingsState.i(AppGlobals.settingsState.d());
                    exportViewModel.showingDetails = false;
                    return ModbusPoller.UNIT;
                }
                pp.O("viewModel");
                throw null;
            }
            case 7: {
                Integer visibility = (Integer) obj;
                View view = exportFragment.progressBar;
                if (view != null) {
                    // The value shown is read from ExportViewModel.progressVisibility; a null
                    // there throws when unboxed.
                    Object value = ExportViewModel.progressVisibility.d();
                    view.setVisibility(((Number) value).intValue());
                    return ModbusPoller.UNIT;
                }
                pp.O("pBar");
                throw null;
            }
            case 8: {
                Integer progressTo = (Integer) obj;
                ProgressBar progressBar = exportFragment.progressBar;
                if (progressBar != null) {
                    // The value shown is read from ExportViewModel.progress; a null there throws
                    // when unboxed.
                    Object value = ExportViewModel.progress.d();
                    progressBar.setProgress(((Number) value).intValue());
                    return ModbusPoller.UNIT;
                }
                pp.O("pBar");
                throw null;
            }
            default: {
                // Unboxing throws on a null value. Button text, spinner state and the checked
                // radio button all follow the flag, and the spinner is enabled only while it is
                // true.
                boolean isThreadOn = (Boolean) obj;
                ExportBinding binding = exportFragment.binding;
                if (binding == null) {
                    pp.O("binding");
                    throw null;
                }
                Spinner spinner = (Spinner) binding.spinner;
                TextView btnStart = (Button) binding.startButton;
                if (isThreadOn) {
                    btnStart.setText(exportFragment.getString(2131886155));
                    spinner.setEnabled(true);
                    ((RadioButton) binding.rbTime).setChecked(true);
                } else {
                    btnStart.setText(exportFragment.getString(2131886156));
                    spinner.setEnabled(false);
                    ((RadioButton) binding.rbTimeStamp).setChecked(true);
                }
                return ModbusPoller.UNIT;
            }
        }
    }
}
