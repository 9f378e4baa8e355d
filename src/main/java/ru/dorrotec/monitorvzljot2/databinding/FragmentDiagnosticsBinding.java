/*
 * Gives typed access to the twenty-two TextViews of the fragment_diagnostics layout, all held
 * under one ConstraintLayout root. Either inflate overload builds the tree from the layout
 * resource and forwards its root to bind. bind resolves each child by ID in a fixed sequence,
 * stops at the first one that cannot be found, and only when all are present calls the private
 * constructor. The resulting fields are final and set once, so the binding is a snapshot of one
 * inflated tree. A new inflate or bind call yields a separate binding with its own views.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/** A view-binding class for the layout resource 'fragment_diagnostics.xml'. */
@SuppressWarnings("unused")
public final class FragmentDiagnosticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is a plain TextView, so any subclass of TextView placed under the matching ID
   * satisfies the lookup in bind, while a view that is not a TextView throws ClassCastException
   * there.
   */
  @NonNull
  public final TextView curResistance;

  @NonNull
  public final TextView curResistanceTitle;

  @NonNull
  public final TextView currentCurReference;

  @NonNull
  public final TextView currentCurReferenceTitle;

  @NonNull
  public final TextView currentRefReference;

  @NonNull
  public final TextView currentRefReferenceTitle;

  @NonNull
  public final TextView diagnostRefCurrentTitle;

  @NonNull
  public final TextView diagnostResistanceSectionTitle;

  @NonNull
  public final TextView empPipeCurCode;

  @NonNull
  public final TextView empPipeCurCodeTitle;

  @NonNull
  public final TextView empPipeRefCode;

  @NonNull
  public final TextView empPipeRefCodeTitle;

  @NonNull
  public final TextView empPipeThreshold;

  @NonNull
  public final TextView empPipeThresholdTitle;

  @NonNull
  public final TextView emptyPipeSection;

  @NonNull
  public final TextView groundErrCurCode;

  @NonNull
  public final TextView groundErrCurCodeTitle;

  @NonNull
  public final TextView groundErrSectionTitle;

  @NonNull
  public final TextView groundErrThresholdCode;

  @NonNull
  public final TextView groundErrThresholdCodeTitle;

  @NonNull
  public final TextView refResistance;

  @NonNull
  public final TextView refResistanceTitle;

  /**
   * Arguments arrive in the same alphabetical order that bind looks them up; since all twenty-two
   * share the TextView type, swapping two in a call would still compile but wire the wrong views,
   * so the order here and in bind must stay matched.
   */
  private FragmentDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView curResistance, @NonNull TextView curResistanceTitle,
      @NonNull TextView currentCurReference, @NonNull TextView currentCurReferenceTitle,
      @NonNull TextView currentRefReference, @NonNull TextView currentRefReferenceTitle,
      @NonNull TextView diagnostRefCurrentTitle,
      @NonNull TextView diagnostResistanceSectionTitle, @NonNull TextView empPipeCurCode,
      @NonNull TextView empPipeCurCodeTitle, @NonNull TextView empPipeRefCode,
      @NonNull TextView empPipeRefCodeTitle, @NonNull TextView empPipeThreshold,
      @NonNull TextView empPipeThresholdTitle, @NonNull TextView emptyPipeSection,
      @NonNull TextView groundErrCurCode, @NonNull TextView groundErrCurCodeTitle,
      @NonNull TextView groundErrSectionTitle, @NonNull TextView groundErrThresholdCode,
      @NonNull TextView groundErrThresholdCodeTitle, @NonNull TextView refResistance,
      @NonNull TextView refResistanceTitle) {
    this.rootView = rootView;
    this.curResistance = curResistance;
    this.curResistanceTitle = curResistanceTitle;
    this.currentCurReference = currentCurReference;
    this.currentCurReferenceTitle = currentCurReferenceTitle;
    this.currentRefReference = currentRefReference;
    this.currentRefReferenceTitle = currentRefReferenceTitle;
    this.diagnostRefCurrentTitle = diagnostRefCurrentTitle;
    this.diagnostResistanceSectionTitle = diagnostResistanceSectionTitle;
    this.empPipeCurCode = empPipeCurCode;
    this.empPipeCurCodeTitle = empPipeCurCodeTitle;
    this.empPipeRefCode = empPipeRefCode;
    this.empPipeRefCodeTitle = empPipeRefCodeTitle;
    this.empPipeThreshold = empPipeThreshold;
    this.empPipeThresholdTitle = empPipeThresholdTitle;
    this.emptyPipeSection = emptyPipeSection;
    this.groundErrCurCode = groundErrCurCode;
    this.groundErrCurCodeTitle = groundErrCurCodeTitle;
    this.groundErrSectionTitle = groundErrSectionTitle;
    this.groundErrThresholdCode = groundErrThresholdCode;
    this.groundErrThresholdCodeTitle = groundErrThresholdCodeTitle;
    this.refResistance = refResistance;
    this.refResistanceTitle = refResistanceTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container: no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; that root is what bind needs, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_diagnostics, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Label for the block that every failed lookup breaks out of; it shares its name with the
    // String below without conflict, because Java keeps labels in a separate namespace from
    // variables.
    missingId: {
      // Each lookup searches under rootView for the given ID; a null result means the layout lacks
      // that view, and the break skips every remaining lookup and the constructor call.
      id = R.id.cur_resistance;
      TextView curResistance = ViewBindings.findChildViewById(rootView, id);
      if (curResistance == null) {
        break missingId;
      }

      id = R.id.cur_resistance_title;
      TextView curResistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (curResistanceTitle == null) {
        break missingId;
      }

      id = R.id.current_cur_reference;
      TextView currentCurReference = ViewBindings.findChildViewById(rootView, id);
      if (currentCurReference == null) {
        break missingId;
      }

      id = R.id.current_cur_reference_title;
      TextView currentCurReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentCurReferenceTitle == null) {
        break missingId;
      }

      id = R.id.current_ref_reference;
      TextView currentRefReference = ViewBindings.findChildViewById(rootView, id);
      if (currentRefReference == null) {
        break missingId;
      }

      id = R.id.current_ref_reference_title;
      TextView currentRefReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentRefReferenceTitle == null) {
        break missingId;
      }

      id = R.id.diagnost_ref_current_title;
      TextView diagnostRefCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnostRefCurrentTitle == null) {
        break missingId;
      }

      // The sequence is alphabetical by ID, so the report always names the earliest missing entry
      // in that order; if both diagnost_resistance_section_title and ref_resistance are absent,
      // only the first is named.
      id = R.id.diagnost_resistance_section_title;
      TextView diagnostResistanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnostResistanceSectionTitle == null) {
        break missingId;
      }

      id = R.id.emp_pipe_cur_code;
      TextView empPipeCurCode = ViewBindings.findChildViewById(rootView, id);
      if (empPipeCurCode == null) {
        break missingId;
      }

      id = R.id.emp_pipe_cur_code_title;
      TextView empPipeCurCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (empPipeCurCodeTitle == null) {
        break missingId;
      }

      id = R.id.emp_pipe_ref_code;
      TextView empPipeRefCode = ViewBindings.findChildViewById(rootView, id);
      if (empPipeRefCode == null) {
        break missingId;
      }

      id = R.id.emp_pipe_ref_code_title;
      TextView empPipeRefCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (empPipeRefCodeTitle == null) {
        break missingId;
      }

      id = R.id.emp_pipe_threshold;
      TextView empPipeThreshold = ViewBindings.findChildViewById(rootView, id);
      if (empPipeThreshold == null) {
        break missingId;
      }

      id = R.id.emp_pipe_threshold_title;
      TextView empPipeThresholdTitle = ViewBindings.findChildViewById(rootView, id);
      if (empPipeThresholdTitle == null) {
        break missingId;
      }

      // With empty_pipe_section missing, the fourteen lookups before it succeed, id is left at
      // R.id.empty_pipe_section, and control jumps straight to the code after the block.
      id = R.id.empty_pipe_section;
      TextView emptyPipeSection = ViewBindings.findChildViewById(rootView, id);
      if (emptyPipeSection == null) {
        break missingId;
      }

      id = R.id.ground_err_cur_code;
      TextView groundErrCurCode = ViewBindings.findChildViewById(rootView, id);
      if (groundErrCurCode == null) {
        break missingId;
      }

      id = R.id.ground_err_cur_code_title;
      TextView groundErrCurCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groundErrCurCodeTitle == null) {
        break missingId;
      }

      id = R.id.ground_err_section_title;
      TextView groundErrSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (groundErrSectionTitle == null) {
        break missingId;
      }

      id = R.id.ground_err_threshold_code;
      TextView groundErrThresholdCode = ViewBindings.findChildViewById(rootView, id);
      if (groundErrThresholdCode == null) {
        break missingId;
      }

      id = R.id.ground_err_threshold_code_title;
      TextView groundErrThresholdCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groundErrThresholdCodeTitle == null) {
        break missingId;
      }

      id = R.id.ref_resistance;
      TextView refResistance = ViewBindings.findChildViewById(rootView, id);
      if (refResistance == null) {
        break missingId;
      }

      // Last required lookup; passing this check means all twenty-two views were found and none of
      // the arguments below can be null.
      id = R.id.ref_resistance_title;
      TextView refResistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (refResistanceTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new FragmentDiagnosticsBinding((ConstraintLayout) rootView, curResistance,
          curResistanceTitle, currentCurReference, currentCurReferenceTitle, currentRefReference,
          currentRefReferenceTitle, diagnostRefCurrentTitle, diagnostResistanceSectionTitle,
          empPipeCurCode, empPipeCurCodeTitle, empPipeRefCode, empPipeRefCodeTitle, empPipeThreshold,
          empPipeThresholdTitle, emptyPipeSection, groundErrCurCode, groundErrCurCodeTitle,
          groundErrSectionTitle, groundErrThresholdCode, groundErrThresholdCodeTitle, refResistance,
          refResistanceTitle);
    }
    // Turns the numeric ID left by the failed lookup into its resource name; with
    // emp_pipe_threshold missing, the name ends in id/emp_pipe_threshold.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind: callers receive
    // either a binding with every view set, or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
