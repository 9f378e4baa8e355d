/*
 * Gives typed access to the parameter and value TextViews of item_archive_content. inflate creates
 * the layout and passes its root to bind. bind looks up arch_parameter and then arch_value, and
 * builds the binding only when both are found.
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

/**
 * Binding for item_archive_content: a parameter name and its value, two TextViews under a
 * ConstraintLayout root. Both must be present.
 */
public final class ItemArchiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView archParameter;

  @NonNull
  public final TextView archValue;

  private ItemArchiveContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView archParameter,
      @NonNull TextView archValue) {
    this.rootView = rootView;
    this.archParameter = archParameter;
    this.archValue = archValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the item layout itself. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_archive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If arch_parameter is missing, the error names it and arch_value is never searched for. A root
   * that is not a ConstraintLayout fails with a ClassCastException, but only after both lookups
   * succeed.
   */
  @NonNull
  public static ItemArchiveContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arch_parameter;
      TextView archParameter = ViewBindings.findChildViewById(rootView, id);
      if (archParameter == null) {
        break missingId;
      }

      id = R.id.arch_value;
      TextView archValue = ViewBindings.findChildViewById(rootView, id);
      if (archValue == null) {
        break missingId;
      }

      return new ItemArchiveContentBinding((ConstraintLayout) rootView, archParameter, archValue);
    }
    // id still holds the failed lookup here, so its resource name, for example one ending in
    // id/arch_value, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
