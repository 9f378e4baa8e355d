/*
 * Holds the seven TextViews of the freq_test layout under a ConstraintLayout root. inflate builds
 * that layout, and bind looks the views up by id in a fixed order, throwing a NullPointerException
 * with the resource name of the first missing id. FragmentOutputsBinding.bind also calls bind here
 * on the view it finds by f_test_layout, so that view tree must carry the same ids.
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
 * Each field is the view with the matching id beneath the root; the constructor is private, so
 * only bind creates instances.
 */
public final class FreqTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fTest1Cur;

  @NonNull
  public final TextView fTest1Title;

  @NonNull
  public final TextView fTest2Cur;

  @NonNull
  public final TextView fTest2Title;

  @NonNull
  public final TextView fTestHeader;

  @NonNull
  public final TextView fTestStateCur;

  @NonNull
  public final TextView fTestStateTitle;

  private FreqTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fTest1Cur,
      @NonNull TextView fTest1Title, @NonNull TextView fTest2Cur, @NonNull TextView fTest2Title,
      @NonNull TextView fTestHeader, @NonNull TextView fTestStateCur,
      @NonNull TextView fTestStateTitle) {
    this.rootView = rootView;
    this.fTest1Cur = fTest1Cur;
    this.fTest1Title = fTest1Title;
    this.fTest2Cur = fTest2Cur;
    this.fTest2Title = fTest2Title;
    this.fTestHeader = fTestHeader;
    this.fTestStateCur = fTestStateCur;
    this.fTestStateTitle = fTestStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreqTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreqTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, and parent is
    // still used for layout parameters.
    View root = inflater.inflate(R.layout.freq_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, since it is cast after the lookups; when called
   * from FragmentOutputsBinding, it is the view found there by f_test_layout.
   */
  @NonNull
  public static FreqTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for which id is reported: with f_test_2_cur and f_test_header both
      // absent, the error names f_test_2_cur because it is searched first.
      id = R.id.f_test_1_cur;
      TextView fTest1Cur = ViewBindings.findChildViewById(rootView, id);
      if (fTest1Cur == null) {
        break missingId;
      }

      id = R.id.f_test_1_title;
      TextView fTest1Title = ViewBindings.findChildViewById(rootView, id);
      if (fTest1Title == null) {
        break missingId;
      }

      id = R.id.f_test_2_cur;
      TextView fTest2Cur = ViewBindings.findChildViewById(rootView, id);
      if (fTest2Cur == null) {
        break missingId;
      }

      id = R.id.f_test_2_title;
      TextView fTest2Title = ViewBindings.findChildViewById(rootView, id);
      if (fTest2Title == null) {
        break missingId;
      }

      id = R.id.f_test_header;
      TextView fTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (fTestHeader == null) {
        break missingId;
      }

      id = R.id.f_test_state_cur;
      TextView fTestStateCur = ViewBindings.findChildViewById(rootView, id);
      if (fTestStateCur == null) {
        break missingId;
      }

      id = R.id.f_test_state_title;
      TextView fTestStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTestStateTitle == null) {
        break missingId;
      }

      return new FreqTestBinding((ConstraintLayout) rootView, fTest1Cur, fTest1Title, fTest2Cur,
          fTest2Title, fTestHeader, fTestStateCur, fTestStateTitle);
    }
    // Turns the int id left by the failing lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
