/*
 * Binds the item_archive_back layout, which has a ConstraintLayout root and one required
 * ImageView, through the same inflate-then-bind path as the other bindings.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

public final class ItemArchiveBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archBackButton;

  private ItemArchiveBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView archBackButton) {
    this.rootView = rootView;
    this.archBackButton = archBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout parameters and attaches via addView when attachToParent
   * is true, so bind always receives the item root.
   */
  @NonNull
  public static ItemArchiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_archive_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveBackBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; the check and throw sit inline and give the
    // same NullPointerException message as the bindings with several views.
    int id = R.id.arch_back_button;
    ImageView archBackButton = ViewBindings.findChildViewById(rootView, id);
    if (archBackButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
    // type.
    return new ItemArchiveBackBinding((ConstraintLayout) rootView, archBackButton);
  }
}
