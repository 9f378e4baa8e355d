/*
 * Binds the dialog_f_test layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate overloads build the view tree and then hand it to bind, which looks up
 * thirteen child views by ID, casts the root to ScrollView and passes everything to the private
 * constructor. Afterwards callers read and write the views through the public final fields; the
 * binding only keeps references to them. If any ID is absent, bind throws NullPointerException
 * naming that ID rather than returning a partial binding.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Each instance wraps one inflated view tree, and every field is set once in the constructor.
 */
public final class DialogFTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dFTest1Cur;

  /**
   * dFTest1New and dFTest2New are the only EditText fields and dFTestStateSpinner is the only
   * Spinner; the other children are TextViews.
   */
  @NonNull
  public final EditText dFTest1New;

  @NonNull
  public final TextView dFTest1Title;

  @NonNull
  public final TextView dFTest2Cur;

  @NonNull
  public final EditText dFTest2New;

  @NonNull
  public final TextView dFTest2Title;

  @NonNull
  public final TextView dFTestDash1;

  @NonNull
  public final TextView dFTestDash2;

  @NonNull
  public final TextView dFTestHeader;

  @NonNull
  public final TextView dFTestStateCur;

  @NonNull
  public final Spinner dFTestStateSpinner;

  @NonNull
  public final TextView dFTestStateTitle;

  @NonNull
  public final TextView dOutDash3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFTestBinding(@NonNull ScrollView rootView, @NonNull TextView dFTest1Cur,
      @NonNull EditText dFTest1New, @NonNull TextView dFTest1Title, @NonNull TextView dFTest2Cur,
      @NonNull EditText dFTest2New, @NonNull TextView dFTest2Title, @NonNull TextView dFTestDash1,
      @NonNull TextView dFTestDash2, @NonNull TextView dFTestHeader,
      @NonNull TextView dFTestStateCur, @NonNull Spinner dFTestStateSpinner,
      @NonNull TextView dFTestStateTitle, @NonNull TextView dOutDash3) {
    this.rootView = rootView;
    this.dFTest1Cur = dFTest1Cur;
    this.dFTest1New = dFTest1New;
    this.dFTest1Title = dFTest1Title;
    this.dFTest2Cur = dFTest2Cur;
    this.dFTest2New = dFTest2New;
    this.dFTest2Title = dFTest2Title;
    this.dFTestDash1 = dFTestDash1;
    this.dFTestDash2 = dFTestDash2;
    this.dFTestHeader = dFTestHeader;
    this.dFTestStateCur = dFTestStateCur;
    this.dFTestStateSpinner = dFTestStateSpinner;
    this.dFTestStateTitle = dFTestStateTitle;
    this.dOutDash3 = dOutDash3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, typed as ScrollView rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialogFTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; any attaching is done by hand below, so bind always receives the ScrollView.
    View root = inflater.inflate(R.layout.dialog_f_test, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFTestBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.d_f_test1_cur;
      // findChildViewById returns null when no view with this ID is found under rootView, which
      // triggers the break.
      TextView dFTest1Cur = ViewBindings.findChildViewById(rootView, id);
      if (dFTest1Cur == null) {
        break missingId;
      }

      id = R.id.d_f_test1_new;
      EditText dFTest1New = ViewBindings.findChildViewById(rootView, id);
      if (dFTest1New == null) {
        break missingId;
      }

      id = R.id.d_f_test1_title;
      TextView dFTest1Title = ViewBindings.findChildViewById(rootView, id);
      if (dFTest1Title == null) {
        break missingId;
      }

      id = R.id.d_f_test2_cur;
      TextView dFTest2Cur = ViewBindings.findChildViewById(rootView, id);
      if (dFTest2Cur == null) {
        break missingId;
      }

      id = R.id.d_f_test2_new;
      EditText dFTest2New = ViewBindings.findChildViewById(rootView, id);
      if (dFTest2New == null) {
        break missingId;
      }

      id = R.id.d_f_test2_title;
      TextView dFTest2Title = ViewBindings.findChildViewById(rootView, id);
      if (dFTest2Title == null) {
        break missingId;
      }

      id = R.id.d_f_test_dash1;
      TextView dFTestDash1 = ViewBindings.findChildViewById(rootView, id);
      if (dFTestDash1 == null) {
        break missingId;
      }

      id = R.id.d_f_test_dash2;
      TextView dFTestDash2 = ViewBindings.findChildViewById(rootView, id);
      if (dFTestDash2 == null) {
        break missingId;
      }

      id = R.id.d_f_test_header;
      TextView dFTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (dFTestHeader == null) {
        break missingId;
      }

      id = R.id.d_f_test_state_cur;
      TextView dFTestStateCur = ViewBindings.findChildViewById(rootView, id);
      if (dFTestStateCur == null) {
        break missingId;
      }

      id = R.id.d_f_test_state_spinner;
      Spinner dFTestStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dFTestStateSpinner == null) {
        break missingId;
      }

      id = R.id.d_f_test_state_title;
      TextView dFTestStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dFTestStateTitle == null) {
        break missingId;
      }

      id = R.id.d_out_dash3;
      TextView dOutDash3 = ViewBindings.findChildViewById(rootView, id);
      if (dOutDash3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView; it runs only after all
      // thirteen lookups succeed.
      return new DialogFTestBinding((ScrollView) rootView, dFTest1Cur, dFTest1New, dFTest1Title,
          dFTest2Cur, dFTest2New, dFTest2Title, dFTestDash1, dFTestDash2, dFTestHeader,
          dFTestStateCur, dFTestStateSpinner, dFTestStateTitle, dOutDash3);
    }
    // getResourceName yields "package:type/entry", e.g. "ru.dorrotec.monitorvzljot2:id/d_out_dash3",
    // so the message names the layout ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if d_f_test_dash2 is absent, the lookups stop there and the message names that
    // ID, even though later views such as d_f_test_header are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
