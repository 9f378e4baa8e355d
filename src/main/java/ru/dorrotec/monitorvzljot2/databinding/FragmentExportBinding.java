/*
 * Binds the views of the fragment_export layout into typed final fields, covering a list, a type
 * selector, a two-choice radio group, a button, a progress bar and a divider. The inflate
 * overloads build the tree and pass its root to bind. bind finds the eight required children in
 * alphabetical ID order, throws naming the first absent ID, and otherwise constructs the binding
 * around the root cast to ConstraintLayout.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/** A view-binding class for the layout resource 'fragment_export.xml'. */
@SuppressWarnings("unused")
public final class FragmentExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView archRecView;

  @NonNull
  public final Spinner archTypeSpinner;

  @NonNull
  public final Button exportBtn;

  /**
   * Typed as plain View, so any widget under horizontal_divider satisfies the lookup; the other
   * fields throw ClassCastException in bind when the found view has the wrong class.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RadioButton radioArchives;

  @NonNull
  public final RadioButton radioReadAll;

  /**
   * Looked up separately from the two RadioButtons; bind only checks that all three exist, not
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup readRadioGroup;

  private FragmentExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView archRecView, @NonNull Spinner archTypeSpinner,
      @NonNull Button exportBtn, @NonNull View horizontalDivider, @NonNull ProgressBar pb,
      @NonNull RadioButton radioArchives, @NonNull RadioButton radioReadAll,
      @NonNull RadioGroup readRadioGroup) {
    this.rootView = rootView;
    this.archRecView = archRecView;
    this.archTypeSpinner = archTypeSpinner;
    this.exportBtn = exportBtn;
    this.horizontalDivider = horizontalDivider;
    this.pb = pb;
    this.radioArchives = radioArchives;
    this.radioReadAll = radioReadAll;
    this.readRadioGroup = readRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; parent is still used to
    // build that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so it still names the failed lookup once control has broken
    // out of the block.
    int id;
    missingId: {
      id = R.id.arch_rec_view;
      RecyclerView archRecView = ViewBindings.findChildViewById(rootView, id);
      if (archRecView == null) {
        break missingId;
      }

      id = R.id.arch_type_spinner;
      Spinner archTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (archTypeSpinner == null) {
        break missingId;
      }

      id = R.id.export_btn;
      Button exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.radio_archives;
      RadioButton radioArchives = ViewBindings.findChildViewById(rootView, id);
      if (radioArchives == null) {
        break missingId;
      }

      id = R.id.radio_read_all;
      RadioButton radioReadAll = ViewBindings.findChildViewById(rootView, id);
      if (radioReadAll == null) {
        break missingId;
      }

      // Alphabetically last, so a missing read_radioGroup is reported only when all seven earlier
      // lookups succeeded.
      id = R.id.read_radioGroup;
      RadioGroup readRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (readRadioGroup == null) {
        break missingId;
      }

      // Reached only if every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new FragmentExportBinding((ConstraintLayout) rootView, archRecView, archTypeSpinner,
          exportBtn, horizontalDivider, pb, radioArchives, radioReadAll, readRadioGroup);
    }
    // The exception names the ID in package:id/entry form, for example
    // "ru.dorrotec.monitorvzljot2:id/pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
