/*
 * Bundles the views of the fragment_connections layout into one object, so callers reach each
 * widget through a typed final field instead of searching the tree by ID themselves. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up all eleven
 * required children, stops at the first one that is absent, and otherwise hands them with the root
 * to the private constructor. After that the binding holds only fixed references, so reading a
 * field does no further searching.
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

/** A view-binding class for the layout resource 'fragment_connections.xml'. */
@SuppressWarnings("unused")
public final class FragmentConnectionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout whose
   * outermost element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView baudrate;

  @NonNull
  public final TextView baudrateTitle;

  /**
   * Typed as SwitchMaterial, so if the view under con_write_switch is of another class, bind fails
   * at the assignment with ClassCastException instead of returning a binding.
   */
  @NonNull
  public final SwitchMaterial conWriteSwitch;

  @NonNull
  public final Button connEditBtn;

  @NonNull
  public final TextView interbyteDelay;

  @NonNull
  public final TextView interbyteDelayTitle;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final TextView timeoutTitle;

  @NonNull
  public final TextView warningResetText;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * each field is written once here and never reassigned.
   */
  private FragmentConnectionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressTitle, @NonNull TextView baudrate, @NonNull TextView baudrateTitle,
      @NonNull SwitchMaterial conWriteSwitch, @NonNull Button connEditBtn,
      @NonNull TextView interbyteDelay, @NonNull TextView interbyteDelayTitle,
      @NonNull TextView timeout, @NonNull TextView timeoutTitle,
      @NonNull TextView warningResetText) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.baudrate = baudrate;
    this.baudrateTitle = baudrateTitle;
    this.conWriteSwitch = conWriteSwitch;
    this.connEditBtn = connEditBtn;
    this.interbyteDelay = interbyteDelay;
    this.interbyteDelayTitle = interbyteDelayTitle;
    this.timeout = timeout;
    this.timeoutTitle = timeoutTitle;
    this.warningResetText = warningResetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and stays
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, while still passing parent so the root's layout
    // parameters are built for that container; attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.fragment_connections, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null here this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block because the locals inside go out of scope at a break;
    // after a break it still holds the ID being looked up, which names the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.baudrate;
      TextView baudrate = ViewBindings.findChildViewById(rootView, id);
      if (baudrate == null) {
        break missingId;
      }

      id = R.id.baudrate_title;
      TextView baudrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (baudrateTitle == null) {
        break missingId;
      }

      id = R.id.con_write_switch;
      SwitchMaterial conWriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (conWriteSwitch == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, so with conn_edit_btn absent the first five succeed,
      // id stays at R.id.conn_edit_btn, and that entry is reported even if later IDs are missing
      // too.
      id = R.id.conn_edit_btn;
      Button connEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (connEditBtn == null) {
        break missingId;
      }

      id = R.id.interbyte_delay;
      TextView interbyteDelay = ViewBindings.findChildViewById(rootView, id);
      if (interbyteDelay == null) {
        break missingId;
      }

      id = R.id.interbyte_delay_title;
      TextView interbyteDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (interbyteDelayTitle == null) {
        break missingId;
      }

      id = R.id.timeout;
      TextView timeout = ViewBindings.findChildViewById(rootView, id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.timeout_title;
      TextView timeoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeoutTitle == null) {
        break missingId;
      }

      id = R.id.warning_reset_text;
      TextView warningResetText = ViewBindings.findChildViewById(rootView, id);
      if (warningResetText == null) {
        break missingId;
      }

      return new FragmentConnectionsBinding((ConstraintLayout) rootView, address, addressTitle,
          baudrate, baudrateTitle, conWriteSwitch, connEditBtn, interbyteDelay, interbyteDelayTitle,
          timeout, timeoutTitle, warningResetText);
    }
    // getResourceName gives the package-qualified name, for example
    // "ru.dorrotec.monitorvzljot2:id/address", so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
