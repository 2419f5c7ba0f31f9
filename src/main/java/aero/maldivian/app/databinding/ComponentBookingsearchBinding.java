/*
 * Gives typed access to the booking search inputs and their error text. inflate adds the layout's
 * views into the supplied parent and then binds against that parent, so the parent itself is the
 * binding's root. bind requires all three ids below that root and otherwise throws, naming the
 * first one it fails to find.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class ComponentBookingsearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textError;

  @NonNull
  public final TextInputLayout tiBookingReference;

  @NonNull
  public final TextInputLayout tiLastName;

  private ComponentBookingsearchBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textError, @NonNull TextInputLayout tiBookingReference,
      @NonNull TextInputLayout tiLastName) {
    this.rootView = rootView;
    this.textError = textError;
    this.tiBookingReference = tiBookingReference;
    this.tiLastName = tiLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory here because the inflated views are added to it and it becomes the root;
   * null is rejected at once with the message parent.
   */
  @NonNull
  public static ComponentBookingsearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, which
    // is why bind receives parent rather than inflate's return value.
    inflater.inflate(R.layout.component_bookingsearch, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentBookingsearchBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this block with id still set to the view that was missing.
    // For example, if tiBookingReference is absent, the message names it and tiLastName is never
    // looked up.
    missingId: {
      id = R.id.textError;
      AppCompatTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.tiBookingReference;
      TextInputLayout tiBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (tiBookingReference == null) {
        break missingId;
      }

      id = R.id.tiLastName;
      TextInputLayout tiLastName = ViewBindings.findChildViewById(rootView, id);
      if (tiLastName == null) {
        break missingId;
      }

      return new ComponentBookingsearchBinding(rootView, textError, tiBookingReference, tiLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
