/*
 * Binds the component_booking_passengervalue layout's two floating action buttons, a counter text,
 * a checked-text subtitle and a title, under a ConstraintLayout root, to final fields. inflate
 * builds the tree and passes its root to bind; bind looks up the five views in order and
 * constructs the binding only when every one is found. The first id with no matching view is
 * reported by resource name in a NullPointerException. The constructor is private, so instances
 * come only through bind.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ComponentBookingPassengervalueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * counterAdd and counterRemove are both FloatingActionButton and sit under separate ids, so each
   * needs its own lookup.
   */
  @NonNull
  public final FloatingActionButton counterAdd;

  @NonNull
  public final FloatingActionButton counterRemove;

  @NonNull
  public final AppCompatTextView textCounter;

  /**
   * Typed as AppCompatCheckedTextView, so the view under this id must be of that class, not a
   * plain text view.
   */
  @NonNull
  public final AppCompatCheckedTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  private ComponentBookingPassengervalueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton counterAdd, @NonNull FloatingActionButton counterRemove,
      @NonNull AppCompatTextView textCounter, @NonNull AppCompatCheckedTextView textSubtitle,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.counterAdd = counterAdd;
    this.counterRemove = counterRemove;
    this.textCounter = textCounter;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBookingPassengervalueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookingPassengervalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens only through addView below, with a parent
    // that must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_booking_passengervalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookingPassengervalueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counterAdd;
      FloatingActionButton counterAdd = ViewBindings.findChildViewById(rootView, id);
      if (counterAdd == null) {
        break missingId;
      }

      id = R.id.counterRemove;
      FloatingActionButton counterRemove = ViewBindings.findChildViewById(rootView, id);
      if (counterRemove == null) {
        break missingId;
      }

      id = R.id.textCounter;
      AppCompatTextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      // A plain text view under this id would fail the implied cast with ClassCastException
      // instead of breaking out as missing.
      AppCompatCheckedTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ComponentBookingPassengervalueBinding((ConstraintLayout) rootView, counterAdd,
          counterRemove, textCounter, textSubtitle, textTitle);
    }
    // Example: with counterRemove and textTitle both absent, only counterRemove is named, because
    // its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
