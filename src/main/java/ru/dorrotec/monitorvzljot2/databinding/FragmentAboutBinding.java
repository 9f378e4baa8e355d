/*
 * Looks up the twenty-eight TextViews of the about layout under a ScrollView root and keeps them
 * in final fields, so the about screen can reach each one directly. Either inflate overload
 * creates the layout and passes its root to bind, and bind can also be called on a view that is
 * already inflated. bind searches for the ids one at a time in a fixed order and calls the private
 * constructor only when every search succeeds. Otherwise it throws a NullPointerException that
 * names the first id it could not find. The object holds no other state and does not change after
 * construction.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Holds the value views of R.layout.fragment_about, found once so callers need no findViewById.
 * The constructor is reached only after all lookups succeed, so no public field is ever null.
 */
public final class FragmentAboutBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, kept with its ScrollView type and exposed
     * only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public TextView is assigned once in the constructor and is final, and AboutFragment
     * hands every one of them to setViewModelObs together with a register.
     */
    @NonNull
    public final TextView aboutDevVer;

    @NonNull
    public final TextView aboutDevNumb;

    @NonNull
    public final TextView aboutDiameter;

    @NonNull
    public final TextView aboutMode;

    @NonNull
    public final TextView aboutFcs;

    @NonNull
    public final TextView aboutDcs;

    /**
     * The twelve K and P fields run from index 0 to 2, plus before minus and K before P, and bind
     * looks them up and passes them on in this same order.
     */
    @NonNull
    public final TextView aboutK0plus;

    @NonNull
    public final TextView aboutP0plus;

    @NonNull
    public final TextView aboutK0minus;

    @NonNull
    public final TextView aboutP0minus;

    @NonNull
    public final TextView aboutK1plus;

    @NonNull
    public final TextView aboutP1plus;

    @NonNull
    public final TextView aboutK1minus;

    @NonNull
    public final TextView aboutP1minus;

    @NonNull
    public final TextView aboutK2plus;

    @NonNull
    public final TextView aboutP2plus;

    @NonNull
    public final TextView aboutK2minus;

    @NonNull
    public final TextView aboutP2minus;

    @NonNull
    public final TextView aboutKp1;

    @NonNull
    public final TextView aboutKp2;

    /**
     * The six flow fields go low, mid, high, each with its low entry before its high entry, and
     * the two cut-off fields follow, high before low.
     */
    @NonNull
    public final TextView aboutFlowLowLow;

    @NonNull
    public final TextView aboutFlowLowHigh;

    @NonNull
    public final TextView aboutFlowMidLow;

    @NonNull
    public final TextView aboutFlowMidHigh;

    @NonNull
    public final TextView aboutFlowHighLow;

    @NonNull
    public final TextView aboutFlowHighHigh;

    @NonNull
    public final TextView aboutCutOffHigh;

    @NonNull
    public final TextView aboutCutOffLow;

    /**
     * The constructor is private, so bind is the only way to create an instance. All twenty-eight
     * view parameters are TextViews, so swapping two of them would still compile but would put
     * views into the wrong fields. The argument list in bind must therefore keep this exact order.
     */
    private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutDevVer, @NonNull TextView aboutDevNumb, @NonNull TextView aboutDiameter, @NonNull TextView aboutMode, @NonNull TextView aboutFcs, @NonNull TextView aboutDcs, @NonNull TextView aboutK0plus, @NonNull TextView aboutP0plus, @NonNull TextView aboutK0minus, @NonNull TextView aboutP0minus, @NonNull TextView aboutK1plus, @NonNull TextView aboutP1plus, @NonNull TextView aboutK1minus, @NonNull TextView aboutP1minus, @NonNull TextView aboutK2plus, @NonNull TextView aboutP2plus, @NonNull TextView aboutK2minus, @NonNull TextView aboutP2minus, @NonNull TextView aboutKp1, @NonNull TextView aboutKp2, @NonNull TextView aboutFlowLowLow, @NonNull TextView aboutFlowLowHigh, @NonNull TextView aboutFlowMidLow, @NonNull TextView aboutFlowMidHigh, @NonNull TextView aboutFlowHighLow, @NonNull TextView aboutFlowHighHigh, @NonNull TextView aboutCutOffHigh, @NonNull TextView aboutCutOffLow) {
        this.rootView = rootView;
        this.aboutDevVer = aboutDevVer;
        this.aboutDevNumb = aboutDevNumb;
        this.aboutDiameter = aboutDiameter;
        this.aboutMode = aboutMode;
        this.aboutFcs = aboutFcs;
        this.aboutDcs = aboutDcs;
        this.aboutK0plus = aboutK0plus;
        this.aboutP0plus = aboutP0plus;
        this.aboutK0minus = aboutK0minus;
        this.aboutP0minus = aboutP0minus;
        this.aboutK1plus = aboutK1plus;
        this.aboutP1plus = aboutP1plus;
        this.aboutK1minus = aboutK1minus;
        this.aboutP1minus = aboutP1minus;
        this.aboutK2plus = aboutK2plus;
        this.aboutP2plus = aboutP2plus;
        this.aboutK2minus = aboutK2minus;
        this.aboutP2minus = aboutP2minus;
        this.aboutKp1 = aboutKp1;
        this.aboutKp2 = aboutKp2;
        this.aboutFlowLowLow = aboutFlowLowLow;
        this.aboutFlowLowHigh = aboutFlowLowHigh;
        this.aboutFlowMidLow = aboutFlowMidLow;
        this.aboutFlowMidHigh = aboutFlowMidHigh;
        this.aboutFlowHighLow = aboutFlowHighLow;
        this.aboutFlowHighHigh = aboutFlowHighHigh;
        this.aboutCutOffHigh = aboutCutOffHigh;
        this.aboutCutOffLow = aboutCutOffLow;
    }

    /**
     * Returns the root typed as ScrollView rather than the plain View declared by ViewBinding, so
     * callers can use scroll methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself is always told not to attach, so the view it returns is the layout root,
     * and any attaching is done by addView. A null parent with attachToParent true ends in a
     * NullPointerException at that call.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can build the root's layout parameters for that
        // container, even when the view is not attached.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any of the required ids.
        return bind(root);
    }

    /**
     * Works on any view whose root is a ScrollView holding all twenty-eight ids. There are two
     * possible failures: a NullPointerException naming the first missing id, or a
     * ClassCastException at the final cast when every id is found but the root is another view
     * type.
     */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Any break in this labeled block jumps past the return to the throw below, with id still
        // holding the lookup that failed.
        missingId: {
            // The lookup order decides which id is reported. For example, if about_mode were
            // absent, the first three lookups would succeed and the fourth would break, so the
            // error would name about_mode even if later ids were missing too.
            id = R.id.about_dev_ver;
            TextView aboutDevVer = ViewBindings.findChildViewById(rootView, id);
            if (aboutDevVer == null) {
                break missingId;
            }

            id = R.id.about_dev_numb;
            TextView aboutDevNumb = ViewBindings.findChildViewById(rootView, id);
            if (aboutDevNumb == null) {
                break missingId;
            }

            id = R.id.about_diameter;
            TextView aboutDiameter = ViewBindings.findChildViewById(rootView, id);
            if (aboutDiameter == null) {
                break missingId;
            }

            id = R.id.about_mode;
            TextView aboutMode = ViewBindings.findChildViewById(rootView, id);
            if (aboutMode == null) {
                break missingId;
            }

            id = R.id.about_fcs;
            TextView aboutFcs = ViewBindings.findChildViewById(rootView, id);
            if (aboutFcs == null) {
                break missingId;
            }

            id = R.id.about_dcs;
            TextView aboutDcs = ViewBindings.findChildViewById(rootView, id);
            if (aboutDcs == null) {
                break missingId;
            }

            id = R.id.about_k0plus;
            TextView aboutK0plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK0plus == null) {
                break missingId;
            }

            id = R.id.about_p0plus;
            TextView aboutP0plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP0plus == null) {
                break missingId;
            }

            id = R.id.about_k0minus;
            TextView aboutK0minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK0minus == null) {
                break missingId;
            }

            id = R.id.about_p0minus;
            TextView aboutP0minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP0minus == null) {
                break missingId;
            }

            id = R.id.about_k1plus;
            TextView aboutK1plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK1plus == null) {
                break missingId;
            }

            id = R.id.about_p1plus;
            TextView aboutP1plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP1plus == null) {
                break missingId;
            }

            id = R.id.about_k1minus;
            TextView aboutK1minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK1minus == null) {
                break missingId;
            }

            id = R.id.about_p1minus;
            TextView aboutP1minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP1minus == null) {
                break missingId;
            }

            id = R.id.about_k2plus;
            TextView aboutK2plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK2plus == null) {
                break missingId;
            }

            id = R.id.about_p2plus;
            TextView aboutP2plus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP2plus == null) {
                break missingId;
            }

            id = R.id.about_k2minus;
            TextView aboutK2minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutK2minus == null) {
                break missingId;
            }

            id = R.id.about_p2minus;
            TextView aboutP2minus = ViewBindings.findChildViewById(rootView, id);
            if (aboutP2minus == null) {
                break missingId;
            }

            id = R.id.about_kp1;
            TextView aboutKp1 = ViewBindings.findChildViewById(rootView, id);
            if (aboutKp1 == null) {
                break missingId;
            }

            id = R.id.about_kp2;
            TextView aboutKp2 = ViewBindings.findChildViewById(rootView, id);
            if (aboutKp2 == null) {
                break missingId;
            }

            id = R.id.about_flow_low_low;
            TextView aboutFlowLowLow = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowLowLow == null) {
                break missingId;
            }

            id = R.id.about_flow_low_high;
            TextView aboutFlowLowHigh = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowLowHigh == null) {
                break missingId;
            }

            id = R.id.about_flow_mid_low;
            TextView aboutFlowMidLow = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowMidLow == null) {
                break missingId;
            }

            id = R.id.about_flow_mid_high;
            TextView aboutFlowMidHigh = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowMidHigh == null) {
                break missingId;
            }

            id = R.id.about_flow_high_low;
            TextView aboutFlowHighLow = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowHighLow == null) {
                break missingId;
            }

            id = R.id.about_flow_high_high;
            TextView aboutFlowHighHigh = ViewBindings.findChildViewById(rootView, id);
            if (aboutFlowHighHigh == null) {
                break missingId;
            }

            id = R.id.about_cut_off_high;
            TextView aboutCutOffHigh = ViewBindings.findChildViewById(rootView, id);
            if (aboutCutOffHigh == null) {
                break missingId;
            }

            id = R.id.about_cut_off_low;
            TextView aboutCutOffLow = ViewBindings.findChildViewById(rootView, id);
            if (aboutCutOffLow == null) {
                break missingId;
            }

            // This is reached only when all twenty-eight lookups returned a view, so a wrongly
            // typed root is caught by this cast only after the id checks pass.
            return new FragmentAboutBinding((ScrollView) rootView, aboutDevVer, aboutDevNumb, aboutDiameter, aboutMode, aboutFcs, aboutDcs, aboutK0plus, aboutP0plus, aboutK0minus, aboutP0minus, aboutK1plus, aboutP1plus, aboutK1minus, aboutP1minus, aboutK2plus, aboutP2plus, aboutK2minus, aboutP2minus, aboutKp1, aboutKp2, aboutFlowLowLow, aboutFlowLowHigh, aboutFlowMidLow, aboutFlowMidHigh, aboutFlowHighLow, aboutFlowHighHigh, aboutCutOffHigh, aboutCutOffLow);
        }
        // Converts the numeric id into its full resource name in the form package:id/entry, so the
        // message ends in, for example, id/about_mode.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so nothing in the method signature tells callers that this
        // failure can happen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
