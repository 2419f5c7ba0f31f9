/*
 * Binds the booking card layout, whose root is a CardView, to typed fields. These cover three
 * material buttons, an overflow image button, a button bar, a constraint Group, a highlight border
 * frame and fifteen text views for booking number, check-in, flight, departure, passenger count,
 * origin and destination. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id in declaration order, reuses the root itself as contentCard, and constructs the
 * binding only once every lookup has succeeded. A missing child makes bind throw a
 * NullPointerException naming that child's resource id.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardBookingItemBinding implements ViewBinding {
  /**
   * rootView and contentCard hold the same CardView instance, both taken from the root passed to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three MaterialButtons and the overflow image button are exposed directly. This class
   * attaches no listeners, so click handling is left to callers.
   */
  @NonNull
  public final MaterialButton buttonCheckin;

  @NonNull
  public final MaterialButton buttonFlightStatus;

  @NonNull
  public final MaterialButton buttonManageBooking;

  @NonNull
  public final AppCompatImageButton buttonManageBookingOverflow;

  @NonNull
  public final LinearLayout buttonbarBookings;

  /**
   * Not a separate child: bind assigns the root itself here, so getRoot() and contentCard return
   * the same object.
   */
  @NonNull
  public final CardView contentCard;

  /**
   * A ConstraintLayout Group is a helper view, yet it is found by id and null-checked like any
   * other child.
   */
  @NonNull
  public final Group groupExpandedComponents;

  @NonNull
  public final FrameLayout highlightborder;

  @NonNull
  public final AppCompatTextView textBookingNo;

  /**
   * The compact and extended check-in texts are separate views, bound independently; both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView textCheckinOpenCompact;

  @NonNull
  public final AppCompatTextView textCheckinOpenExtended;

  @NonNull
  public final AppCompatTextView textDepartureDate;

  @NonNull
  public final AppCompatTextView textDepartureTime;

  @NonNull
  public final AppCompatTextView textFlightNo;

  @NonNull
  public final AppCompatTextView textPassengerCount;

  @NonNull
  public final AppCompatTextView textTitleDest;

  @NonNull
  public final AppCompatTextView textTitleDestDetail;

  @NonNull
  public final AppCompatTextView textTitleFrm;

  @NonNull
  public final AppCompatTextView textTitleFrmDetail;

  @NonNull
  public final AppCompatTextView titleBookingNo;

  @NonNull
  public final AppCompatTextView titleDeparture;

  @NonNull
  public final AppCompatTextView titleFlightNum;

  @NonNull
  public final AppCompatTextView titlePassengerCount;

  /**
   * Takes 24 views in the same order as the field declarations. Many parameters share the type
   * AppCompatTextView, so swapping two arguments would still compile but wire the wrong text to a
   * field. Any change must keep bind's call in step with this order.
   */
  private CardBookingItemBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonCheckin,
      @NonNull MaterialButton buttonFlightStatus, @NonNull MaterialButton buttonManageBooking,
      @NonNull AppCompatImageButton buttonManageBookingOverflow,
      @NonNull LinearLayout buttonbarBookings, @NonNull CardView contentCard,
      @NonNull Group groupExpandedComponents, @NonNull FrameLayout highlightborder,
      @NonNull AppCompatTextView textBookingNo,
      @NonNull AppCompatTextView textCheckinOpenCompact,
      @NonNull AppCompatTextView textCheckinOpenExtended,
      @NonNull AppCompatTextView textDepartureDate,
      @NonNull AppCompatTextView textDepartureTime, @NonNull AppCompatTextView textFlightNo,
      @NonNull AppCompatTextView textPassengerCount, @NonNull AppCompatTextView textTitleDest,
      @NonNull AppCompatTextView textTitleDestDetail,
      @NonNull AppCompatTextView textTitleFrm, @NonNull AppCompatTextView textTitleFrmDetail,
      @NonNull AppCompatTextView titleBookingNo, @NonNull AppCompatTextView titleDeparture,
      @NonNull AppCompatTextView titleFlightNum,
      @NonNull AppCompatTextView titlePassengerCount) {
    this.rootView = rootView;
    this.buttonCheckin = buttonCheckin;
    this.buttonFlightStatus = buttonFlightStatus;
    this.buttonManageBooking = buttonManageBooking;
    this.buttonManageBookingOverflow = buttonManageBookingOverflow;
    this.buttonbarBookings = buttonbarBookings;
    this.contentCard = contentCard;
    this.groupExpandedComponents = groupExpandedComponents;
    this.highlightborder = highlightborder;
    this.textBookingNo = textBookingNo;
    this.textCheckinOpenCompact = textCheckinOpenCompact;
    this.textCheckinOpenExtended = textCheckinOpenExtended;
    this.textDepartureDate = textDepartureDate;
    this.textDepartureTime = textDepartureTime;
    this.textFlightNo = textFlightNo;
    this.textPassengerCount = textPassengerCount;
    this.textTitleDest = textTitleDest;
    this.textTitleDestDetail = textTitleDestDetail;
    this.textTitleFrm = textTitleFrm;
    this.textTitleFrmDetail = textTitleFrmDetail;
    this.titleBookingNo = titleBookingNo;
    this.titleDeparture = titleDeparture;
    this.titleFlightNum = titleFlightNum;
    this.titlePassengerCount = titlePassengerCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then attached by hand below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_booking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBookingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field declaration order. For example, with textFlightNo and titleDeparture
    // both absent, id still holds R.id.textFlightNo when the block exits, and that name is
    // reported.
    missingId: {
      id = R.id.buttonCheckin;
      MaterialButton buttonCheckin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckin == null) {
        break missingId;
      }

      id = R.id.buttonFlightStatus;
      MaterialButton buttonFlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlightStatus == null) {
        break missingId;
      }

      id = R.id.buttonManageBooking;
      MaterialButton buttonManageBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageBooking == null) {
        break missingId;
      }

      id = R.id.buttonManageBookingOverflow;
      AppCompatImageButton buttonManageBookingOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageBookingOverflow == null) {
        break missingId;
      }

      id = R.id.buttonbarBookings;
      LinearLayout buttonbarBookings = ViewBindings.findChildViewById(rootView, id);
      if (buttonbarBookings == null) {
        break missingId;
      }

      // Needs no lookup or null check. findChildViewById looks only beneath the root, so
      // contentCard is taken from rootView directly. A root that is not a CardView throws
      // ClassCastException here, before any later lookup.
      CardView contentCard = (CardView) rootView;

      // id is reassigned before each lookup, so at any break it names the view just found missing.
      id = R.id.groupExpandedComponents;
      Group groupExpandedComponents = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandedComponents == null) {
        break missingId;
      }

      id = R.id.highlightborder;
      FrameLayout highlightborder = ViewBindings.findChildViewById(rootView, id);
      if (highlightborder == null) {
        break missingId;
      }

      id = R.id.textBookingNo;
      AppCompatTextView textBookingNo = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNo == null) {
        break missingId;
      }

      id = R.id.textCheckinOpenCompact;
      AppCompatTextView textCheckinOpenCompact = ViewBindings.findChildViewById(rootView, id);
      if (textCheckinOpenCompact == null) {
        break missingId;
      }

      id = R.id.textCheckinOpenExtended;
      AppCompatTextView textCheckinOpenExtended = ViewBindings.findChildViewById(rootView, id);
      if (textCheckinOpenExtended == null) {
        break missingId;
      }

      id = R.id.textDepartureDate;
      AppCompatTextView textDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (textDepartureDate == null) {
        break missingId;
      }

      id = R.id.textDepartureTime;
      AppCompatTextView textDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (textDepartureTime == null) {
        break missingId;
      }

      id = R.id.textFlightNo;
      AppCompatTextView textFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (textFlightNo == null) {
        break missingId;
      }

      id = R.id.textPassengerCount;
      AppCompatTextView textPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerCount == null) {
        break missingId;
      }

      id = R.id.textTitleDest;
      AppCompatTextView textTitleDest = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDest == null) {
        break missingId;
      }

      id = R.id.textTitleDestDetail;
      AppCompatTextView textTitleDestDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDestDetail == null) {
        break missingId;
      }

      id = R.id.textTitleFrm;
      AppCompatTextView textTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFrm == null) {
        break missingId;
      }

      id = R.id.textTitleFrmDetail;
      AppCompatTextView textTitleFrmDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFrmDetail == null) {
        break missingId;
      }

      id = R.id.titleBookingNo;
      AppCompatTextView titleBookingNo = ViewBindings.findChildViewById(rootView, id);
      if (titleBookingNo == null) {
        break missingId;
      }

      id = R.id.titleDeparture;
      AppCompatTextView titleDeparture = ViewBindings.findChildViewById(rootView, id);
      if (titleDeparture == null) {
        break missingId;
      }

      id = R.id.titleFlightNum;
      AppCompatTextView titleFlightNum = ViewBindings.findChildViewById(rootView, id);
      if (titleFlightNum == null) {
        break missingId;
      }

      id = R.id.titlePassengerCount;
      AppCompatTextView titlePassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (titlePassengerCount == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in contentCard, so two
      // constructor arguments refer to one CardView.
      return new CardBookingItemBinding((CardView) rootView, buttonCheckin, buttonFlightStatus,
          buttonManageBooking, buttonManageBookingOverflow, buttonbarBookings,
          contentCard, groupExpandedComponents, highlightborder, textBookingNo,
          textCheckinOpenCompact, textCheckinOpenExtended, textDepartureDate, textDepartureTime,
          textFlightNo, textPassengerCount, textTitleDest, textTitleDestDetail, textTitleFrm,
          textTitleFrmDetail, titleBookingNo, titleDeparture, titleFlightNum, titlePassengerCount);
    }
    // When a break fires, no binding is created. The caller gets a NullPointerException whose
    // message ends with the entry name, for example id/highlightborder when the border frame is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
