/*
 * Gives the enquiry form screen one object holding its views: six TextInputLayout fields, an error
 * text, a call-to-action button, a toolbar bound through its own ComponentToolbarLightBinding, and
 * the root. Both inflate methods create the tree and pass it to bind, which searches for each
 * child in a fixed order. bind builds the binding only when all are present; otherwise it throws a
 * NullPointerException with the first missing view's resource name.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEnquiryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonCTA;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.navtoolbar.
   */
  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  /**
   * Public alias of the private rootView; bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final AppCompatTextView textError;

  @NonNull
  public final TextInputLayout tiBookingReference;

  @NonNull
  public final TextInputLayout tiContact;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiIdentification;

  @NonNull
  public final TextInputLayout tiLastName;

  @NonNull
  public final TextInputLayout tiQuery;

  /**
   * Private, so instances only come out of bind after every looked-up view has passed its null
   * check.
   */
  private FragmentEnquiryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonCTA, @NonNull ComponentToolbarLightBinding navtoolbar,
      @NonNull CoordinatorLayout parentContainer, @NonNull AppCompatTextView textError,
      @NonNull TextInputLayout tiBookingReference, @NonNull TextInputLayout tiContact,
      @NonNull TextInputLayout tiEmail, @NonNull TextInputLayout tiIdentification,
      @NonNull TextInputLayout tiLastName, @NonNull TextInputLayout tiQuery) {
    this.rootView = rootView;
    this.buttonCTA = buttonCTA;
    this.navtoolbar = navtoolbar;
    this.parentContainer = parentContainer;
    this.textError = textError;
    this.tiBookingReference = tiBookingReference;
    this.tiContact = tiContact;
    this.tiEmail = tiEmail;
    this.tiIdentification = tiIdentification;
    this.tiLastName = tiLastName;
    this.tiQuery = tiQuery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if any, only shapes the root's layout
    // params, and attaching happens below, so bind always gets the new root. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that failed, and later
    // views are not searched.
    missingId: {
      id = R.id.buttonCTA;
      MaterialButton buttonCTA = ViewBindings.findChildViewById(rootView, id);
      if (buttonCTA == null) {
        break missingId;
      }

      id = R.id.navtoolbar;
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // The raw toolbar view is not stored; only this nested binding is. Any exception from it
      // propagates past the throw below.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      // No lookup or null check here: the root is cast directly, throwing ClassCastException if it
      // is not a CoordinatorLayout.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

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

      id = R.id.tiContact;
      TextInputLayout tiContact = ViewBindings.findChildViewById(rootView, id);
      if (tiContact == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiIdentification;
      TextInputLayout tiIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tiIdentification == null) {
        break missingId;
      }

      id = R.id.tiLastName;
      TextInputLayout tiLastName = ViewBindings.findChildViewById(rootView, id);
      if (tiLastName == null) {
        break missingId;
      }

      id = R.id.tiQuery;
      TextInputLayout tiQuery = ViewBindings.findChildViewById(rootView, id);
      if (tiQuery == null) {
        break missingId;
      }

      return new FragmentEnquiryBinding((CoordinatorLayout) rootView, buttonCTA, binding_navtoolbar,
          parentContainer, textError, tiBookingReference, tiContact, tiEmail, tiIdentification,
          tiLastName, tiQuery);
    }
    // Example: if every view through tiEmail is found but tiIdentification is missing, id is
    // R.id.tiIdentification. tiLastName and tiQuery are skipped, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
