/*
 * Looks up fifteen TextViews under a ConstraintLayout root and keeps them in final fields: seven
 * pairs, each with a Title view and a Cur view, plus a header. inflate builds the output1 layout
 * and passes its root to bind, and bind can also be given a view inflated elsewhere. bind checks
 * the ids one by one in a fixed order. It calls the private constructor only when all fifteen are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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
 * Binds output1, either inflated alone or bound to the included view inside fragment_outputs. The
 * root must be a ConstraintLayout holding all fifteen TextViews.
 */
public final class Output1Binding implements ViewBinding {
  /**
   * This is the same view that bind received, held with its ConstraintLayout type and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Cur field sits beside its Title field, for kp, act level, f cur, f max, link, pulse dur
   * and type. All of them are assigned once in the constructor and never change.
   */
  @NonNull
  public final TextView kpOut1Cur;

  @NonNull
  public final TextView kpOut1Title;

  @NonNull
  public final TextView out1ActLevelCur;

  @NonNull
  public final TextView out1ActLevelTitle;

  @NonNull
  public final TextView out1FCurCur;

  @NonNull
  public final TextView out1FCurTitle;

  @NonNull
  public final TextView out1FMaxCur;

  @NonNull
  public final TextView out1FMaxTitle;

  @NonNull
  public final TextView out1LinkCur;

  @NonNull
  public final TextView out1LinkTitle;

  @NonNull
  public final TextView out1PulseDurCur;

  @NonNull
  public final TextView out1PulseDurTitle;

  @NonNull
  public final TextView out1TypeCur;

  @NonNull
  public final TextView out1TypeTitle;

  /**
   * Looked up by output_header, an id without the out1 prefix that Output2Binding also uses. Each
   * binding searches only under its own root, so the two headers do not clash when both layouts
   * sit in one parent.
   */
  @NonNull
  public final TextView outputHeader;

  /**
   * The constructor is private, so only bind builds instances. Its fifteen TextView parameters can
   * be swapped without a compile error, so the call in bind must keep this order.
   */
  private Output1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView kpOut1Cur,
      @NonNull TextView kpOut1Title, @NonNull TextView out1ActLevelCur,
      @NonNull TextView out1ActLevelTitle, @NonNull TextView out1FCurCur,
      @NonNull TextView out1FCurTitle, @NonNull TextView out1FMaxCur,
      @NonNull TextView out1FMaxTitle, @NonNull TextView out1LinkCur,
      @NonNull TextView out1LinkTitle, @NonNull TextView out1PulseDurCur,
      @NonNull TextView out1PulseDurTitle, @NonNull TextView out1TypeCur,
      @NonNull TextView out1TypeTitle, @NonNull TextView outputHeader) {
    this.rootView = rootView;
    this.kpOut1Cur = kpOut1Cur;
    this.kpOut1Title = kpOut1Title;
    this.out1ActLevelCur = out1ActLevelCur;
    this.out1ActLevelTitle = out1ActLevelTitle;
    this.out1FCurCur = out1FCurCur;
    this.out1FCurTitle = out1FCurTitle;
    this.out1FMaxCur = out1FMaxCur;
    this.out1FMaxTitle = out1FMaxTitle;
    this.out1LinkCur = out1LinkCur;
    this.out1LinkTitle = out1LinkTitle;
    this.out1PulseDurCur = out1PulseDurCur;
    this.out1PulseDurTitle = out1PulseDurTitle;
    this.out1TypeCur = out1TypeCur;
    this.out1TypeTitle = out1TypeTitle;
    this.outputHeader = outputHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Output1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Output1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters, and
    // attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.output1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException when an id is missing, and with a ClassCastException at the
   * cast when all ids exist but the root is not a ConstraintLayout.
   */
  @NonNull
  public static Output1Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block, and its id is the one named in the error.
    missingId: {
      // Each Cur view is looked up before its Title view, so if both kp_out1_cur and kp_out1_title
      // were missing, only kp_out1_cur would be reported.
      id = R.id.kp_out1_cur;
      TextView kpOut1Cur = ViewBindings.findChildViewById(rootView, id);
      if (kpOut1Cur == null) {
        break missingId;
      }

      id = R.id.kp_out1_title;
      TextView kpOut1Title = ViewBindings.findChildViewById(rootView, id);
      if (kpOut1Title == null) {
        break missingId;
      }

      id = R.id.out1_act_level_cur;
      TextView out1ActLevelCur = ViewBindings.findChildViewById(rootView, id);
      if (out1ActLevelCur == null) {
        break missingId;
      }

      id = R.id.out1_act_level_title;
      TextView out1ActLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1ActLevelTitle == null) {
        break missingId;
      }

      id = R.id.out1_f_cur_cur;
      TextView out1FCurCur = ViewBindings.findChildViewById(rootView, id);
      if (out1FCurCur == null) {
        break missingId;
      }

      id = R.id.out1_f_cur_title;
      TextView out1FCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1FCurTitle == null) {
        break missingId;
      }

      id = R.id.out1_f_max_cur;
      TextView out1FMaxCur = ViewBindings.findChildViewById(rootView, id);
      if (out1FMaxCur == null) {
        break missingId;
      }

      id = R.id.out1_f_max_title;
      TextView out1FMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1FMaxTitle == null) {
        break missingId;
      }

      id = R.id.out1_link_cur;
      TextView out1LinkCur = ViewBindings.findChildViewById(rootView, id);
      if (out1LinkCur == null) {
        break missingId;
      }

      id = R.id.out1_link_title;
      TextView out1LinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1LinkTitle == null) {
        break missingId;
      }

      id = R.id.out1_pulse_dur_cur;
      TextView out1PulseDurCur = ViewBindings.findChildViewById(rootView, id);
      if (out1PulseDurCur == null) {
        break missingId;
      }

      id = R.id.out1_pulse_dur_title;
      TextView out1PulseDurTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1PulseDurTitle == null) {
        break missingId;
      }

      id = R.id.out1_type_cur;
      TextView out1TypeCur = ViewBindings.findChildViewById(rootView, id);
      if (out1TypeCur == null) {
        break missingId;
      }

      id = R.id.out1_type_title;
      TextView out1TypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (out1TypeTitle == null) {
        break missingId;
      }

      id = R.id.output_header;
      TextView outputHeader = ViewBindings.findChildViewById(rootView, id);
      if (outputHeader == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the arguments match the constructor's
      // parameters in order, one for one.
      return new Output1Binding((ConstraintLayout) rootView, kpOut1Cur, kpOut1Title,
          out1ActLevelCur, out1ActLevelTitle, out1FCurCur, out1FCurTitle, out1FMaxCur,
          out1FMaxTitle, out1LinkCur, out1LinkTitle, out1PulseDurCur, out1PulseDurTitle,
          out1TypeCur, out1TypeTitle, outputHeader);
    }
    // Reports the full resource name of id, which ends in id/output_header when the header is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
