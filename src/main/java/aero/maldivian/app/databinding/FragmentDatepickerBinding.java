/*
 * Holds the date picker screen's views: a calendar, departure and return TitledValueView boxes, a
 * date container, a divider and a toolbar. bind finds each child under the root in a fixed order.
 * For the toolbar, it wraps the found view in its own ComponentToolbarLightBinding, so callers
 * reach toolbar parts through navtoolbar rather than through a raw View. Any absent child stops
 * bind with a NullPointerException naming it.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.TitledValueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;

public final class FragmentDatepickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TitledValueView departureDateContainer;

  @NonNull
  public final View dividerBottom;

  /**
   * A nested binding for the included toolbar, not a view; it is built from the view found under
   * R.id.navtoolbar.
   */
  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  @NonNull
  public final TitledValueView returnDateContainer;

  private FragmentDatepickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull LinearLayout dateContainer,
      @NonNull TitledValueView departureDateContainer, @NonNull View dividerBottom,
      @NonNull ComponentToolbarLightBinding navtoolbar,
      @NonNull TitledValueView returnDateContainer) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateContainer = dateContainer;
    this.departureDateContainer = departureDateContainer;
    this.dividerBottom = dividerBottom;
    this.navtoolbar = navtoolbar;
    this.returnDateContainer = returnDateContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately, so bind
    // always receives the new root itself.
    View root = inflater.inflate(R.layout.fragment_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatepickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed check share the one throw below. id holds the ID
    // currently being checked, so the message names the first absent view.
    missingId: {
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.departureDateContainer;
      TitledValueView departureDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureDateContainer == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.navtoolbar;
      // Found as a plain View first, so the null check can report R.id.navtoolbar before the
      // nested bind runs on it.
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of bind unchanged and never
      // reaches the throw below.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      id = R.id.returnDateContainer;
      TitledValueView returnDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnDateContainer == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a CoordinatorLayout throws
      // ClassCastException after every child has been found.
      return new FragmentDatepickerBinding((CoordinatorLayout) rootView, calendarView,
          dateContainer, departureDateContainer, dividerBottom, binding_navtoolbar,
          returnDateContainer);
    }
    // For example, a layout lacking dividerBottom breaks at the fourth check. navtoolbar and
    // returnDateContainer are then never searched, and the message ends with the name of
    // R.id.dividerBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
