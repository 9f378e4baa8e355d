/*
 * Builds the about-device view, gets its AboutViewModel and connects the two. When the global
 * interaction flag turns true, the view model's startInteraction is called. Each of the
 * twenty-eight text views is passed to setViewModelObs along with its LiveData and register, and
 * all observers use the view's lifecycle owner.
 */
package ru.dorrotec.monitorvzljot2.ui.about_device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.databinding.FragmentAboutBinding;
import ru.dorrotec.monitorvzljot2.models.RegAbout;
import ru.dorrotec.monitorvzljot2.ui.ViewModelUtilsKt;

/**
 * Screen that shows what the connected device tells about itself. Each text field is tied to one
 * LiveData of the AboutViewModel and to a register from the RegAbout section of devRegs.
 */
public final class AboutFragment extends Fragment {
    /**
     * Both fields are public and are replaced on every onCreateView, so binding refers only to the
     * views of the most recent call.
     */
    public FragmentAboutBinding binding;
    public AboutViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment framework adds the returned root to container itself;
        // container only shapes the root's layout parameters.
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the same AboutViewModel instance is returned across view
        // recreations and configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        // Uses the view's lifecycle owner rather than the fragment, so every observer below is
        // removed when the view is destroyed, and a recreated view does not stack a second
        // observer on the same LiveData.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Boolean.TRUE.equals treats null and false alike as off. startInteraction runs for every
        // true value delivered, including one already set when the view becomes active, so it can
        // run more than once in the fragment's life.
        GlobalUtilsKt.isInteractEnabled().observe(owner, on -> { if (Boolean.TRUE.equals(on)) viewModel.startInteraction(); });
        // Read once per view creation, and all twenty-eight calls below take their registers from
        // this one object.
        RegAbout regAbout = GlobalUtilsKt.getDevRegs().getRegAbout();
        // Each call pairs the view model getter, the binding field and the register that share a
        // name, in the same order as the binding's fields.
        ViewModelUtilsKt.setViewModelObs(viewModel.getDevVer(), owner, binding.aboutDevVer, regAbout.getRegDevVer());
        ViewModelUtilsKt.setViewModelObs(viewModel.getDevNumb(), owner, binding.aboutDevNumb, regAbout.getRegDevNumb());
        ViewModelUtilsKt.setViewModelObs(viewModel.getDiameter(), owner, binding.aboutDiameter, regAbout.getRegDiameter());
        ViewModelUtilsKt.setViewModelObs(viewModel.getMode(), owner, binding.aboutMode, regAbout.getRegMode());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFcs(), owner, binding.aboutFcs, regAbout.getRegFcs());
        ViewModelUtilsKt.setViewModelObs(viewModel.getDcs(), owner, binding.aboutDcs, regAbout.getRegDcs());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK0plus(), owner, binding.aboutK0plus, regAbout.getRegK0plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP0plus(), owner, binding.aboutP0plus, regAbout.getRegP0plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK0minus(), owner, binding.aboutK0minus, regAbout.getRegK0minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP0minus(), owner, binding.aboutP0minus, regAbout.getRegP0minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK1plus(), owner, binding.aboutK1plus, regAbout.getRegK1plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP1plus(), owner, binding.aboutP1plus, regAbout.getRegP1plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK1minus(), owner, binding.aboutK1minus, regAbout.getRegK1minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP1minus(), owner, binding.aboutP1minus, regAbout.getRegP1minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK2plus(), owner, binding.aboutK2plus, regAbout.getRegK2plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP2plus(), owner, binding.aboutP2plus, regAbout.getRegP2plus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getK2minus(), owner, binding.aboutK2minus, regAbout.getRegK2minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getP2minus(), owner, binding.aboutP2minus, regAbout.getRegP2minus());
        ViewModelUtilsKt.setViewModelObs(viewModel.getKp1(), owner, binding.aboutKp1, regAbout.getRegKp1());
        ViewModelUtilsKt.setViewModelObs(viewModel.getKp2(), owner, binding.aboutKp2, regAbout.getRegKp2());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowLowLow(), owner, binding.aboutFlowLowLow, regAbout.getRegFlowLowLow());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowLowHigh(), owner, binding.aboutFlowLowHigh, regAbout.getRegFlowLowHigh());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowMidLow(), owner, binding.aboutFlowMidLow, regAbout.getRegFlowMidLow());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowMidHigh(), owner, binding.aboutFlowMidHigh, regAbout.getRegFlowMidHigh());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowHighLow(), owner, binding.aboutFlowHighLow, regAbout.getRegFlowHighLow());
        ViewModelUtilsKt.setViewModelObs(viewModel.getFlowHighHigh(), owner, binding.aboutFlowHighHigh, regAbout.getRegFlowHighHigh());
        ViewModelUtilsKt.setViewModelObs(viewModel.getCutOffHigh(), owner, binding.aboutCutOffHigh, regAbout.getRegCutOffHigh());
        ViewModelUtilsKt.setViewModelObs(viewModel.getCutOffLow(), owner, binding.aboutCutOffLow, regAbout.getRegCutOffLow());
        // Returns the ScrollView root for the fragment to display.
        return binding.getRoot();
    }
}
