/*
 * Looks up fifteen TextViews under a ConstraintLayout root and keeps them in final fields: seven
 * pairs of a Title view and a Cur view, plus a header. inflate builds the output2 layout and hands
 * its root to bind, and bind can also take a view inflated elsewhere. bind checks the ids one at a
 * time in a fixed order. It calls the private constructor only when all fifteen are found, and
 * otherwise throws a NullPointerException naming the first missing id.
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
 * Binds output2, either inflated alone or bound to the included view inside fragment_outputs. The
 * root must be a ConstraintLayout holding all fifteen TextViews.
 */
public final class Output2Binding implements ViewBinding {
  /**
   * This is the view bind received, kept with its ConstraintLayout type and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Cur field is paired with the Title field that follows it, for kp, act level, f cur, f
   * max, link, pulse dur and type. Each is set once in the constructor and is final.
   */
  @NonNull
  public final TextView kpOut2Cur;

  @NonNull
  public final TextView kpOut2Title;

  @NonNull
  public final TextView out2ActLevelCur;

  @NonNull
  public final TextView out2ActLevelTitle;

  @NonNull
  public final TextView out2FCurCur;

  @NonNull
  public final TextView out2FCurTitle;

  @NonNull
  public final TextView out2FMaxCur;

  @NonNull
  public final TextView out2FMaxTitle;

  @NonNull
  public final TextView out2LinkCur;

  @NonNull
  public final TextView out2LinkTitle;

  @NonNull
  public final TextView out2PulseDurCur;

  @NonNull
  public final TextView out2PulseDurTitle;

  @NonNull
  public final TextView out2TypeCur;

  @NonNull
  public final TextView out2TypeTitle;

  /**
   * Found through output_header, the same unprefixed id that Output1Binding uses. The search runs
   * only under this binding's root, so a header inside an output1 layout elsewhere is never picked
   * up.
   */
  @NonNull
  public final TextView outputHeader;

  /**
   * The constructor is private, so bind is the only way to build an instance. Because all fifteen
   * parameters are TextViews, a swapped pair would compile, so the call in bind must keep this
   * order.
   */
  private Output2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView kpOut2Cur,
      @NonNull TextView kpOut2Title, @NonNull TextView out2ActLevelCur,
      @NonNull TextView out2ActLevelTitle, @NonNull TextView out2FCurCur,
      @NonNull TextView out2FCurTitle, @NonNull TextView out2FMaxCur,
      @NonNull TextView out2FMaxTitle, @NonNull TextView out2LinkCur,
      @NonNull TextView out2LinkTitle, @NonNull TextView out2PulseDurCur,
      @NonNull TextView out2PulseDurTitle, @NonNull TextView out2TypeCur,
      @NonNull TextView out2TypeTitle, @NonNull TextView outputHeader) {
    this.rootView = rootView;
    this.kpOut2Cur = kpOut2Cur;
    this.kpOut2Title = kpOut2Title;
    this.out2ActLevelCur = out2ActLevelCur;
    this.out2ActLevelTitle = out2ActLevelTitle;
    this.out2FCurCur = out2FCurCur;
    this.out2FCurTitle = out2FCurTitle;
    this.out2FMaxCur = out2FMaxCur;
    this.out2FMaxTitle = out2FMaxTitle;
    this.out2LinkCur = out2LinkCur;
    this.out2LinkTitle = out2LinkTitle;
    this.out2PulseDurCur = out2PulseDurCur;
    this.out2PulseDurTitle = out2PulseDurTitle;
    this.out2TypeCur = out2TypeCur;
    this.out2TypeTitle = out2TypeTitle;
    this.outputHeader = outputHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Output2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Output2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters, and
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.output2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id ends in a NullPointerException. If every id is present but the root is not a
   * ConstraintLayout, the cast throws a ClassCastException instead.
   */
  @NonNull
  public static Output2Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block, and its id is the one named in the error.
    missingId: {
      // Each Cur view is searched for before its Title view, so if kp_out2_cur and kp_out2_title
      // were both absent, the message would name only kp_out2_cur.
      id = R.id.kp_out2_cur;
      TextView kpOut2Cur = ViewBindings.findChildViewById(rootView, id);
      if (kpOut2Cur == null) {
        break missingId;
      }

      id = R.id.kp_out2_title;
      TextView kpOut2Title = ViewBindings.findChildViewById(rootView, id);
      if (kpOut2Title == null) {
        break missingId;
      }

      id = R.id.out2_act_level_cur;
      TextView out2ActLevelCur = ViewBindings.findChildViewById(rootView, id);
      if (out2ActLevelCur == null) {
        break missingId;
      }

      id = R.id.out2_act_level_title;
      TextView out2ActLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2ActLevelTitle == null) {
        break missingId;
      }

      id = R.id.out2_f_cur_cur;
      TextView out2FCurCur = ViewBindings.findChildViewById(rootView, id);
      if (out2FCurCur == null) {
        break missingId;
      }

      id = R.id.out2_f_cur_title;
      TextView out2FCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2FCurTitle == null) {
        break missingId;
      }

      id = R.id.out2_f_max_cur;
      TextView out2FMaxCur = ViewBindings.findChildViewById(rootView, id);
      if (out2FMaxCur == null) {
        break missingId;
      }

      id = R.id.out2_f_max_title;
      TextView out2FMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2FMaxTitle == null) {
        break missingId;
      }

      id = R.id.out2_link_cur;
      TextView out2LinkCur = ViewBindings.findChildViewById(rootView, id);
      if (out2LinkCur == null) {
        break missingId;
      }

      id = R.id.out2_link_title;
      TextView out2LinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2LinkTitle == null) {
        break missingId;
      }

      id = R.id.out2_pulse_dur_cur;
      TextView out2PulseDurCur = ViewBindings.findChildViewById(rootView, id);
      if (out2PulseDurCur == null) {
        break missingId;
      }

      id = R.id.out2_pulse_dur_title;
      TextView out2PulseDurTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2PulseDurTitle == null) {
        break missingId;
      }

      id = R.id.out2_type_cur;
      TextView out2TypeCur = ViewBindings.findChildViewById(rootView, id);
      if (out2TypeCur == null) {
        break missingId;
      }

      id = R.id.out2_type_title;
      TextView out2TypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (out2TypeTitle == null) {
        break missingId;
      }

      id = R.id.output_header;
      TextView outputHeader = ViewBindings.findChildViewById(rootView, id);
      if (outputHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the argument order follows the
      // constructor's parameter order exactly.
      return new Output2Binding((ConstraintLayout) rootView, kpOut2Cur, kpOut2Title,
          out2ActLevelCur, out2ActLevelTitle, out2FCurCur, out2FCurTitle, out2FMaxCur,
          out2FMaxTitle, out2LinkCur, out2LinkTitle, out2PulseDurCur, out2PulseDurTitle,
          out2TypeCur, out2TypeTitle, outputHeader);
    }
    // Builds the message from the full resource name of id, which ends in id/output_header if the
    // header is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
