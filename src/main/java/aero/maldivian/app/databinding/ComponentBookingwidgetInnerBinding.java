/*
 * Gives typed access to the inner booking-widget section: six booking items, two flight-search
 * items, a pair of radio buttons with their RadioGroup, and two constraint Groups. It is reached
 * either through inflate, which builds the layout and binds its root, or through the booking
 * widget binding above, which finds this section's view and calls bind on it. bind looks up all
 * thirteen ids in a fixed order. If any is missing it throws a NullPointerException naming the
 * first one absent.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.TitledValueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentBookingwidgetInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The booking and flight-search items share the TitledValueView type from the app's views
   * package; their behaviour lives in that class.
   */
  @NonNull
  public final TitledValueView bookingItemDeparture;

  @NonNull
  public final TitledValueView bookingItemDest;

  @NonNull
  public final TitledValueView bookingItemFrom;

  @NonNull
  public final TitledValueView bookingItemNationality;

  @NonNull
  public final TitledValueView bookingItemPassengers;

  @NonNull
  public final TitledValueView bookingItemReturn;

  /**
   * The buttons and their RadioGroup are bound separately, so a caller can act on a single button
   * or on the group as a whole.
   */
  @NonNull
  public final AppCompatRadioButton bookingRadioOneWay;

  @NonNull
  public final AppCompatRadioButton bookingRadioReturn;

  @NonNull
  public final RadioGroup bookingReturnSelector;

  @NonNull
  public final TitledValueView flightsearchItemDest;

  @NonNull
  public final TitledValueView flightsearchItemFrom;

  /**
   * Group is a ConstraintLayout helper: a visibility or elevation set on it is applied to each
   * view it references. Which views those are is fixed in the layout, not here.
   */
  @NonNull
  public final Group groupBookingItems;

  @NonNull
  public final Group groupFlightsearchItems;

  /**
   * Every argument arrives non-null from bind, and the constructor only stores them. Because
   * several arguments share a type, the order of this parameter list must match the call in bind
   * exactly, or fields are silently swapped.
   */
  private ComponentBookingwidgetInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitledValueView bookingItemDeparture, @NonNull TitledValueView bookingItemDest,
      @NonNull TitledValueView bookingItemFrom, @NonNull TitledValueView bookingItemNationality,
      @NonNull TitledValueView bookingItemPassengers, @NonNull TitledValueView bookingItemReturn,
      @NonNull AppCompatRadioButton bookingRadioOneWay,
      @NonNull AppCompatRadioButton bookingRadioReturn, @NonNull RadioGroup bookingReturnSelector,
      @NonNull TitledValueView flightsearchItemDest,
      @NonNull TitledValueView flightsearchItemFrom, @NonNull Group groupBookingItems,
      @NonNull Group groupFlightsearchItems) {
    this.rootView = rootView;
    this.bookingItemDeparture = bookingItemDeparture;
    this.bookingItemDest = bookingItemDest;
    this.bookingItemFrom = bookingItemFrom;
    this.bookingItemNationality = bookingItemNationality;
    this.bookingItemPassengers = bookingItemPassengers;
    this.bookingItemReturn = bookingItemReturn;
    this.bookingRadioOneWay = bookingRadioOneWay;
    this.bookingRadioReturn = bookingRadioReturn;
    this.bookingReturnSelector = bookingReturnSelector;
    this.flightsearchItemDest = flightsearchItemDest;
    this.flightsearchItemFrom = flightsearchItemFrom;
    this.groupBookingItems = groupBookingItems;
    this.groupFlightsearchItems = groupFlightsearchItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the section with no parent, so the root has no container layout params until someone
   * adds it to a view.
   */
  @NonNull
  public static ComponentBookingwidgetInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookingwidgetInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root, which bind expects. A
    // given parent only supplies layout params, and attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_bookingwidget_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookingwidgetInnerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on failure, leaving id set to the view just
    // tried. For example, if bookingRadioReturn and groupBookingItems are both absent, the message
    // names bookingRadioReturn because it comes first.
    missingId: {
      id = R.id.bookingItemDeparture;
      TitledValueView bookingItemDeparture = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemDeparture == null) {
        break missingId;
      }

      id = R.id.bookingItemDest;
      TitledValueView bookingItemDest = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemDest == null) {
        break missingId;
      }

      id = R.id.bookingItemFrom;
      TitledValueView bookingItemFrom = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemFrom == null) {
        break missingId;
      }

      id = R.id.bookingItemNationality;
      TitledValueView bookingItemNationality = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemNationality == null) {
        break missingId;
      }

      id = R.id.bookingItemPassengers;
      TitledValueView bookingItemPassengers = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemPassengers == null) {
        break missingId;
      }

      id = R.id.bookingItemReturn;
      TitledValueView bookingItemReturn = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemReturn == null) {
        break missingId;
      }

      id = R.id.bookingRadioOneWay;
      AppCompatRadioButton bookingRadioOneWay = ViewBindings.findChildViewById(rootView, id);
      if (bookingRadioOneWay == null) {
        break missingId;
      }

      id = R.id.bookingRadioReturn;
      AppCompatRadioButton bookingRadioReturn = ViewBindings.findChildViewById(rootView, id);
      if (bookingRadioReturn == null) {
        break missingId;
      }

      id = R.id.bookingReturnSelector;
      RadioGroup bookingReturnSelector = ViewBindings.findChildViewById(rootView, id);
      if (bookingReturnSelector == null) {
        break missingId;
      }

      id = R.id.flightsearchItemDest;
      TitledValueView flightsearchItemDest = ViewBindings.findChildViewById(rootView, id);
      if (flightsearchItemDest == null) {
        break missingId;
      }

      id = R.id.flightsearchItemFrom;
      TitledValueView flightsearchItemFrom = ViewBindings.findChildViewById(rootView, id);
      if (flightsearchItemFrom == null) {
        break missingId;
      }

      id = R.id.groupBookingItems;
      // The lookup searches the views below rootView, so the Group must be declared among them
      // like the widgets it references.
      Group groupBookingItems = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingItems == null) {
        break missingId;
      }

      id = R.id.groupFlightsearchItems;
      Group groupFlightsearchItems = ViewBindings.findChildViewById(rootView, id);
      if (groupFlightsearchItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The booking widget binding
      // depends on this too, because it passes the view with id inner straight into bind.
      return new ComponentBookingwidgetInnerBinding((ConstraintLayout) rootView,
          bookingItemDeparture, bookingItemDest, bookingItemFrom, bookingItemNationality,
          bookingItemPassengers, bookingItemReturn, bookingRadioOneWay, bookingRadioReturn,
          bookingReturnSelector, flightsearchItemDest, flightsearchItemFrom, groupBookingItems,
          groupFlightsearchItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
