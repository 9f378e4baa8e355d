/*
 * Binds the dialog_more_set layout to typed fields: a header plus four Spinner and TextView title
 * pairs for empty-pipe detection, ground-error detection, ground-error reaction and magnet-impact
 * reaction. Both inflate overloads build the view tree and pass it to bind. bind resolves the nine
 * children by ID in a fixed order, casts the root to ScrollView and builds the binding through the
 * private constructor. A missing ID ends the search with a NullPointerException that names it.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Each field is final and refers to one view inside the single tree this instance wraps.
 */
public final class DialogMoreSetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner dEmptyPipeDetermSpinner;

  @NonNull
  public final TextView dEmptyPipeDetermTitle;

  @NonNull
  public final Spinner dGroundErrDetermSpinner;

  @NonNull
  public final TextView dGroundErrDetermTitle;

  @NonNull
  public final Spinner dGroundErrReactSpinner;

  @NonNull
  public final TextView dGroundErrReactTitle;

  @NonNull
  public final Spinner dMagnetImpactReactSpinner;

  @NonNull
  public final TextView dMagnetImpactReactTitle;

  @NonNull
  public final TextView dMoreSetHeader;

  /**
   * Only bind calls this constructor, and by then every argument has been found and is non-null.
   */
  private DialogMoreSetBinding(@NonNull ScrollView rootView,
      @NonNull Spinner dEmptyPipeDetermSpinner, @NonNull TextView dEmptyPipeDetermTitle,
      @NonNull Spinner dGroundErrDetermSpinner, @NonNull TextView dGroundErrDetermTitle,
      @NonNull Spinner dGroundErrReactSpinner, @NonNull TextView dGroundErrReactTitle,
      @NonNull Spinner dMagnetImpactReactSpinner, @NonNull TextView dMagnetImpactReactTitle,
      @NonNull TextView dMoreSetHeader) {
    this.rootView = rootView;
    this.dEmptyPipeDetermSpinner = dEmptyPipeDetermSpinner;
    this.dEmptyPipeDetermTitle = dEmptyPipeDetermTitle;
    this.dGroundErrDetermSpinner = dGroundErrDetermSpinner;
    this.dGroundErrDetermTitle = dGroundErrDetermTitle;
    this.dGroundErrReactSpinner = dGroundErrReactSpinner;
    this.dGroundErrReactTitle = dGroundErrReactTitle;
    this.dMagnetImpactReactSpinner = dMagnetImpactReactSpinner;
    this.dMagnetImpactReactTitle = dMagnetImpactReactTitle;
    this.dMoreSetHeader = dMoreSetHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the view a caller adds to a window or dialog; it is the same object that bind
    // received.
    return rootView;
  }

  @NonNull
  public static DialogMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which avoids the null-parent case in the
    // overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's ScrollView rather than the parent;
    // if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the checks there also cover freshly inflated trees.
    return bind(root);
  }

  @NonNull
  public static DialogMoreSetBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that the throw below reports the view
    // that was not found; the search stops at the first miss.
    missingId: {
      id = R.id.d_empty_pipe_determ_spinner;
      // A null result means no view with this ID exists under rootView, which sends control to the
      // throw.
      Spinner dEmptyPipeDetermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dEmptyPipeDetermSpinner == null) {
        break missingId;
      }

      id = R.id.d_empty_pipe_determ_title;
      TextView dEmptyPipeDetermTitle = ViewBindings.findChildViewById(rootView, id);
      if (dEmptyPipeDetermTitle == null) {
        break missingId;
      }

      id = R.id.d_ground_err_determ_spinner;
      Spinner dGroundErrDetermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dGroundErrDetermSpinner == null) {
        break missingId;
      }

      id = R.id.d_ground_err_determ_title;
      TextView dGroundErrDetermTitle = ViewBindings.findChildViewById(rootView, id);
      if (dGroundErrDetermTitle == null) {
        break missingId;
      }

      id = R.id.d_ground_err_react_spinner;
      Spinner dGroundErrReactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dGroundErrReactSpinner == null) {
        break missingId;
      }

      id = R.id.d_ground_err_react_title;
      TextView dGroundErrReactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dGroundErrReactTitle == null) {
        break missingId;
      }

      id = R.id.d_magnet_impact_react_spinner;
      Spinner dMagnetImpactReactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dMagnetImpactReactSpinner == null) {
        break missingId;
      }

      id = R.id.d_magnet_impact_react_title;
      TextView dMagnetImpactReactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dMagnetImpactReactTitle == null) {
        break missingId;
      }

      id = R.id.d_more_set_header;
      TextView dMoreSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (dMoreSetHeader == null) {
        break missingId;
      }

      // Runs only when all nine lookups have succeeded; the cast fails with ClassCastException if
      // the root is not a ScrollView.
      return new DialogMoreSetBinding((ScrollView) rootView, dEmptyPipeDetermSpinner,
          dEmptyPipeDetermTitle, dGroundErrDetermSpinner, dGroundErrDetermTitle,
          dGroundErrReactSpinner, dGroundErrReactTitle, dMagnetImpactReactSpinner,
          dMagnetImpactReactTitle, dMoreSetHeader);
    }
    // The message carries the full resource name, e.g.
    // "ru.dorrotec.monitorvzljot2:id/d_more_set_header".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without d_ground_err_react_title stops at the sixth lookup and reports
    // that ID, while the remaining three are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
