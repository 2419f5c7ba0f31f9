/*
 * Gives typed access to the booking widget's views. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each required child by id and binds the nested inner
 * section through its own binding. If a required view is absent, bind throws a
 * NullPointerException naming it. Every field is set once in the constructor and never reassigned.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ComponentBookingWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonManageBooking;

  @NonNull
  public final MaterialButton buttonSearchHistory;

  @NonNull
  public final FrameLayout highlightborder;

  /**
   * Binding of the nested section, built in bind from the view with id inner; that section's
   * children are reached as inner's fields, not through this class.
   */
  @NonNull
  public final ComponentBookingwidgetInnerBinding inner;

  @NonNull
  public final TabLayout tabLayout;

  private ComponentBookingWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonManageBooking, @NonNull MaterialButton buttonSearchHistory,
      @NonNull FrameLayout highlightborder, @NonNull ComponentBookingwidgetInnerBinding inner,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.buttonManageBooking = buttonManageBooking;
    this.buttonSearchHistory = buttonSearchHistory;
    this.highlightborder = highlightborder;
    this.inner = inner;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ComponentBookingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // a given parent only supplies layout params. Attaching is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_booking_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookingWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id always holds the
    // last id tried, so when several views are absent the message names the first one in this
    // lookup order.
    missingId: {
      id = R.id.buttonManageBooking;
      MaterialButton buttonManageBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageBooking == null) {
        break missingId;
      }

      id = R.id.buttonSearchHistory;
      MaterialButton buttonSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchHistory == null) {
        break missingId;
      }

      id = R.id.highlightborder;
      FrameLayout highlightborder = ViewBindings.findChildViewById(rootView, id);
      if (highlightborder == null) {
        break missingId;
      }

      id = R.id.inner;
      View inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      // Binding the inner section here means a view missing inside it throws from the nested bind
      // before tabLayout is checked.
      ComponentBookingwidgetInnerBinding innerBinding = ComponentBookingwidgetInnerBinding.bind(inner);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ComponentBookingWidgetBinding((FrameLayout) rootView, buttonManageBooking,
          buttonSearchHistory, highlightborder, innerBinding, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
