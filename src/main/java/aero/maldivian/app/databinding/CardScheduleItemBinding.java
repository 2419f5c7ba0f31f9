/*
 * Binds the card_schedule_item layout's nine views, under a LinearLayoutCompat root, to final
 * fields: a DividerView, a card, two plain views and five text views. inflate builds the tree and
 * passes its root to bind; bind resolves the views in a fixed order and constructs the binding
 * only once every lookup has succeeded. The first id with no matching view ends the search and is
 * reported by resource name in a NullPointerException. Fields are final and set once in the
 * private constructor.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.DividerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's own DividerView, so the view under this id must be of that class or a
   * subclass.
   */
  @NonNull
  public final DividerView connectorLine;

  @NonNull
  public final CardView contentCard;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dotArrival;

  /**
   * Like dotArrival, accepts any view class under its id.
   */
  @NonNull
  public final View dotDeparture;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView textArrivalTime;

  @NonNull
  public final AppCompatTextView textDepartureTime;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textFlightNo;

  private CardScheduleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DividerView connectorLine, @NonNull CardView contentCard,
      @NonNull View dotArrival, @NonNull View dotDeparture, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatTextView textArrivalTime, @NonNull AppCompatTextView textDepartureTime,
      @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textFlightNo) {
    this.rootView = rootView;
    this.connectorLine = connectorLine;
    this.contentCard = contentCard;
    this.dotArrival = dotArrival;
    this.dotDeparture = dotDeparture;
    this.itemTitle = itemTitle;
    this.textArrivalTime = textArrivalTime;
    this.textDepartureTime = textDepartureTime;
    this.textDuration = textDuration;
    this.textFlightNo = textFlightNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.card_schedule_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectorLine;
      // findChildViewById is generic; a view under this id that is not a DividerView throws
      // ClassCastException at this assignment instead of breaking out.
      DividerView connectorLine = ViewBindings.findChildViewById(rootView, id);
      if (connectorLine == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.dotArrival;
      View dotArrival = ViewBindings.findChildViewById(rootView, id);
      if (dotArrival == null) {
        break missingId;
      }

      id = R.id.dotDeparture;
      View dotDeparture = ViewBindings.findChildViewById(rootView, id);
      if (dotDeparture == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.textArrivalTime;
      AppCompatTextView textArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (textArrivalTime == null) {
        break missingId;
      }

      id = R.id.textDepartureTime;
      AppCompatTextView textDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (textDepartureTime == null) {
        break missingId;
      }

      // Example: if only textDuration is absent, the seven earlier lookups succeed, id is set
      // here, the break leaves the block, and textFlightNo is never looked up.
      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textFlightNo;
      AppCompatTextView textFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (textFlightNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new CardScheduleItemBinding((LinearLayoutCompat) rootView, connectorLine, contentCard,
          dotArrival, dotDeparture, itemTitle, textArrivalTime, textDepartureTime, textDuration,
          textFlightNo);
    }
    // id holds the last value set before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
