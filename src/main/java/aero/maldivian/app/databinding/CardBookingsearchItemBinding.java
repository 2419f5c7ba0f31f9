/*
 * Binds a booking search result row: a chevron image and four TitledValueView fields named for
 * departure, destination, from and return, under a ConstraintLayout root. Both inflate overloads
 * go through bind, which looks each child up by id. bind builds the holder only when all five are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.TitledValueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBookingsearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TitledValueView is this app's own view type. The binding only holds the reference and sets no
   * titles or values on it.
   */
  @NonNull
  public final TitledValueView bookingItemDeparture;

  @NonNull
  public final TitledValueView bookingItemDest;

  @NonNull
  public final TitledValueView bookingItemFrom;

  @NonNull
  public final TitledValueView bookingItemReturn;

  /**
   * The chevron is bound as an image view and, like every other field here, bind requires it to be
   * present.
   */
  @NonNull
  public final AppCompatImageView chevron;

  private CardBookingsearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitledValueView bookingItemDeparture, @NonNull TitledValueView bookingItemDest,
      @NonNull TitledValueView bookingItemFrom, @NonNull TitledValueView bookingItemReturn,
      @NonNull AppCompatImageView chevron) {
    this.rootView = rootView;
    this.bookingItemDeparture = bookingItemDeparture;
    this.bookingItemDest = bookingItemDest;
    this.bookingItemFrom = bookingItemFrom;
    this.bookingItemReturn = bookingItemReturn;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBookingsearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBookingsearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here on purpose: it happens below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.card_bookingsearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBookingsearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in field order. For example, if only chevron is absent, the four
    // TitledValueViews are found first and the message then names chevron.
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

      id = R.id.bookingItemReturn;
      TitledValueView bookingItemReturn = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemReturn == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded, so the five fields and the root are all
      // non-null. The cast still needs a ConstraintLayout root.
      return new CardBookingsearchItemBinding((ConstraintLayout) rootView, bookingItemDeparture,
          bookingItemDest, bookingItemFrom, bookingItemReturn, chevron);
    }
    // The resource name gives the readable package:type/entry form of id rather than the raw
    // integer, which makes the missing view easy to spot in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
