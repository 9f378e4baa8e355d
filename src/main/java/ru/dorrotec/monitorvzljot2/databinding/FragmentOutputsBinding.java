/*
 * Binds the fragment_outputs layout: three edit buttons, a write switch, a ScrollView and three
 * included sub-layouts, found by id under a ConstraintLayout root. For each included sub-layout,
 * bind first finds its root view and then hands it to the matching sub-binding's bind, so the
 * outer object holds nested bindings rather than raw views. Lookups run in a fixed order, and the
 * first id that cannot be found ends the method with a NullPointerException naming it.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Holds plain views and nested bindings side by side; each is set once by the private constructor.
 */
public final class FragmentOutputsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fTestEditBtn;

  /**
   * Nested binding over the view with id f_test_layout, built by FreqTestBinding.bind; its own
   * fields reach the views inside that sub-layout.
   */
  @NonNull
  public final FreqTestBinding fTestLayout;

  @NonNull
  public final Button out1EditBtn;

  @NonNull
  public final Output1Binding out1Layout;

  @NonNull
  public final Button out2EditBtn;

  @NonNull
  public final Output2Binding out2Layout;

  @NonNull
  public final SwitchMaterial outWriteSwitch;

  @NonNull
  public final ScrollView scrollView2;

  private FragmentOutputsBinding(@NonNull ConstraintLayout rootView, @NonNull Button fTestEditBtn,
      @NonNull FreqTestBinding fTestLayout, @NonNull Button out1EditBtn,
      @NonNull Output1Binding out1Layout, @NonNull Button out2EditBtn,
      @NonNull Output2Binding out2Layout, @NonNull SwitchMaterial outWriteSwitch,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.fTestEditBtn = fTestEditBtn;
    this.fTestLayout = fTestLayout;
    this.out1EditBtn = out1EditBtn;
    this.out1Layout = out1Layout;
    this.out2EditBtn = out2EditBtn;
    this.out2Layout = out2Layout;
    this.outWriteSwitch = outWriteSwitch;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout root; attaching is done
    // separately so that bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_outputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.f_test_edit_btn;
      Button fTestEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (fTestEditBtn == null) {
        break missingId;
      }

      id = R.id.f_test_layout;
      View fTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (fTestLayout == null) {
        break missingId;
      }
      // Delegating to FreqTestBinding.bind means the included view must itself be a
      // ConstraintLayout holding the ids that class checks. A miss there throws from inside that
      // call, naming an id from the sub-layout, before the later outer lookups run.
      FreqTestBinding binding_fTestLayout = FreqTestBinding.bind(fTestLayout);

      id = R.id.out1_edit_btn;
      Button out1EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (out1EditBtn == null) {
        break missingId;
      }

      id = R.id.out1_layout;
      View out1Layout = ViewBindings.findChildViewById(rootView, id);
      if (out1Layout == null) {
        break missingId;
      }
      // Output1Binding.bind receives the included root found above; only the null check on that
      // root is done here.
      Output1Binding binding_out1Layout = Output1Binding.bind(out1Layout);

      id = R.id.out2_edit_btn;
      Button out2EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (out2EditBtn == null) {
        break missingId;
      }

      id = R.id.out2_layout;
      View out2Layout = ViewBindings.findChildViewById(rootView, id);
      if (out2Layout == null) {
        break missingId;
      }
      Output2Binding binding_out2Layout = Output2Binding.bind(out2Layout);

      id = R.id.out_write_switch;
      SwitchMaterial outWriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (outWriteSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all nested bindings were built.
      return new FragmentOutputsBinding((ConstraintLayout) rootView, fTestEditBtn,
          binding_fTestLayout, out1EditBtn, binding_out1Layout, out2EditBtn, binding_out2Layout,
          outWriteSwitch, scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
