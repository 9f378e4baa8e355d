/*
 * Binds the item_archive layout: a ConstraintLayout root with a date TextView and an arrow
 * ImageView, found by id in bind and kept as final fields. Callers either inflate a new tree or
 * bind an existing one, and in both cases a missing id ends in a NullPointerException naming it.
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

/**
 * Both views are required, so a binding exists only for a tree that holds both ids.
 */
public final class ItemArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView archDate;

  @NonNull
  public final ImageView arrowImage;

  private ItemArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView archDate,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.archDate = archDate;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout root; searches run beneath it, first for arch_date, then for arrow_image.
   */
  @NonNull
  public static ItemArchiveBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id at the view just searched, for
    // example R.id.arrow_image when only the arrow is missing.
    missingId: {
      id = R.id.arch_date;
      TextView archDate = ViewBindings.findChildViewById(rootView, id);
      if (archDate == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast here, so it must be a
      // ConstraintLayout.
      return new ItemArchiveBinding((ConstraintLayout) rootView, archDate, arrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
