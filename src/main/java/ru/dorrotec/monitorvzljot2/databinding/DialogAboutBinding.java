/*
 * Wraps the dialog_about layout and keeps direct references to its root ConstraintLayout, one
 * image view and four text views, so callers never look them up by id. Both inflate overloads end
 * in bind. bind resolves each child in a fixed order and either returns a fully populated,
 * immutable instance or throws, naming the first id it could not find.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

public final class DialogAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView companyImage;

    @NonNull
    public final TextView dAboutAppName;

    @NonNull
    public final TextView dAboutAppVer;

    @NonNull
    public final TextView dAboutCompName;

    @NonNull
    public final TextView dAboutCurYear;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private DialogAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView companyImage,
            @NonNull TextView dAboutAppName, @NonNull TextView dAboutAppVer,
            @NonNull TextView dAboutCompName, @NonNull TextView dAboutCurYear) {
        this.rootView = rootView;
        this.companyImage = companyImage;
        this.dAboutAppName = dAboutAppName;
        this.dAboutAppVer = dAboutAppVer;
        this.dAboutCompName = dAboutCompName;
        this.dAboutCurYear = dAboutCurYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, because inflate with true would return
     * the parent instead of the layout's own root, and bind needs that root. Passing the parent
     * still lets the root's layout params be resolved against it.
     */
    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Each break skips the return below, so the lines after this block run only after a failed
        // lookup, with id holding that lookup's id. For example, if both d_about_app_ver and
        // d_about_cur_year are absent, the message names d_about_app_ver.
        missingId: {
            id = R.id.company_image;
            ImageView companyImage = ViewBindings.findChildViewById(rootView, id);
            if (companyImage == null) {
                break missingId;
            }

            id = R.id.d_about_app_name;
            TextView dAboutAppName = ViewBindings.findChildViewById(rootView, id);
            if (dAboutAppName == null) {
                break missingId;
            }

            id = R.id.d_about_app_ver;
            TextView dAboutAppVer = ViewBindings.findChildViewById(rootView, id);
            if (dAboutAppVer == null) {
                break missingId;
            }

            id = R.id.d_about_comp_name;
            TextView dAboutCompName = ViewBindings.findChildViewById(rootView, id);
            if (dAboutCompName == null) {
                break missingId;
            }

            id = R.id.d_about_cur_year;
            TextView dAboutCurYear = ViewBindings.findChildViewById(rootView, id);
            if (dAboutCurYear == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogAboutBinding((ConstraintLayout) rootView, companyImage, dAboutAppName,
                    dAboutAppVer, dAboutCompName, dAboutCurYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
