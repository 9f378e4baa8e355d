/*
 * Wraps the fragment_more_set layout, whose root must be a ConstraintLayout, in an object that
 * holds eight TextViews, a Button and a SwitchMaterial found by id. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks the ten views up in a fixed order and either
 * returns a binding with all of them or throws a NullPointerException naming the first id it could
 * not find. The lookup helper's result is generic, so the declared type of each local decides what
 * type the view must have.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Instances never change after construction; a fragment that replaces its view tree needs a new
 * binding from inflate or bind.
 */
public final class FragmentMoreSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPipeDeterm;

  @NonNull
  public final TextView emptyPipeDetermTitle;

  @NonNull
  public final TextView groundErrDeterm;

  @NonNull
  public final TextView groundErrDetermTitle;

  @NonNull
  public final TextView groundErrReaction;

  @NonNull
  public final TextView groundErrReactionTitle;

  @NonNull
  public final TextView magnetImpactReact;

  @NonNull
  public final TextView magnetImpactReactTitle;

  @NonNull
  public final Button moreSetEditBtn;

  @NonNull
  public final SwitchMaterial moreSetWriteSwitch;

  /**
   * Private so that the only way in is bind, after every lookup has returned a view.
   */
  private FragmentMoreSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPipeDeterm, @NonNull TextView emptyPipeDetermTitle,
      @NonNull TextView groundErrDeterm, @NonNull TextView groundErrDetermTitle,
      @NonNull TextView groundErrReaction, @NonNull TextView groundErrReactionTitle,
      @NonNull TextView magnetImpactReact, @NonNull TextView magnetImpactReactTitle,
      @NonNull Button moreSetEditBtn, @NonNull SwitchMaterial moreSetWriteSwitch) {
    this.rootView = rootView;
    this.emptyPipeDeterm = emptyPipeDeterm;
    this.emptyPipeDetermTitle = emptyPipeDetermTitle;
    this.groundErrDeterm = groundErrDeterm;
    this.groundErrDetermTitle = groundErrDetermTitle;
    this.groundErrReaction = groundErrReaction;
    this.groundErrReactionTitle = groundErrReactionTitle;
    this.magnetImpactReact = magnetImpactReact;
    this.magnetImpactReactTitle = magnetImpactReactTitle;
    this.moreSetEditBtn = moreSetEditBtn;
    this.moreSetWriteSwitch = moreSetWriteSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root itself; addView attaches it
    // afterwards when asked, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's root ConstraintLayout; lookups search beneath it, and the
   * cast in the return happens only after every id was found.
   */
  @NonNull
  public static FragmentMoreSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_pipe_determ;
      TextView emptyPipeDeterm = ViewBindings.findChildViewById(rootView, id);
      if (emptyPipeDeterm == null) {
        break missingId;
      }

      id = R.id.empty_pipe_determ_title;
      TextView emptyPipeDetermTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyPipeDetermTitle == null) {
        break missingId;
      }

      id = R.id.ground_err_determ;
      TextView groundErrDeterm = ViewBindings.findChildViewById(rootView, id);
      if (groundErrDeterm == null) {
        break missingId;
      }

      id = R.id.ground_err_determ_title;
      TextView groundErrDetermTitle = ViewBindings.findChildViewById(rootView, id);
      if (groundErrDetermTitle == null) {
        break missingId;
      }

      id = R.id.ground_err_reaction;
      TextView groundErrReaction = ViewBindings.findChildViewById(rootView, id);
      if (groundErrReaction == null) {
        break missingId;
      }

      id = R.id.ground_err_reaction_title;
      TextView groundErrReactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (groundErrReactionTitle == null) {
        break missingId;
      }

      id = R.id.magnet_impact_react;
      TextView magnetImpactReact = ViewBindings.findChildViewById(rootView, id);
      if (magnetImpactReact == null) {
        break missingId;
      }

      id = R.id.magnet_impact_react_title;
      TextView magnetImpactReactTitle = ViewBindings.findChildViewById(rootView, id);
      if (magnetImpactReactTitle == null) {
        break missingId;
      }

      id = R.id.more_set_edit_btn;
      // Because the helper's result is generic, a view with this id that is not a Button fails at
      // this assignment with ClassCastException rather than returning null.
      Button moreSetEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreSetEditBtn == null) {
        break missingId;
      }

      id = R.id.more_set_write_switch;
      SwitchMaterial moreSetWriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreSetWriteSwitch == null) {
        break missingId;
      }

      return new FragmentMoreSetBinding((ConstraintLayout) rootView, emptyPipeDeterm,
          emptyPipeDetermTitle, groundErrDeterm, groundErrDetermTitle, groundErrReaction,
          groundErrReactionTitle, magnetImpactReact, magnetImpactReactTitle, moreSetEditBtn,
          moreSetWriteSwitch);
    }
    // id still holds the value set just before the failing lookup; for example, a missing
    // more_set_edit_btn leaves id at R.id.more_set_edit_btn, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
