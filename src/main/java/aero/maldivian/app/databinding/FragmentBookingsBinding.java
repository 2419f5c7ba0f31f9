/*
 * Gives typed access to the fragment_bookings layout: a BookingSelectorWidget, two RecyclerViews
 * with their titles, two constraint Groups, a NestedScrollView and a Toolbar under a
 * CoordinatorLayout root. inflate produces the tree and passes its root to bind; bind may also be
 * used on a tree inflated elsewhere. Each of the nine children is looked up by id in field order,
 * and the first absent one aborts binding with a NullPointerException naming it, so callers either
 * get every view or none.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.BookingSelectorWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BookingSelectorWidget bookingWidget;

  @NonNull
  public final Group groupPromos;

  @NonNull
  public final Group groupUpcomingTrips;

  @NonNull
  public final RecyclerView recyclerPromotions;

  @NonNull
  public final RecyclerView recyclerUpcoming;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titlePromotions;

  @NonNull
  public final AppCompatTextView titleUpcomingTrips;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBookingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BookingSelectorWidget bookingWidget, @NonNull Group groupPromos,
      @NonNull Group groupUpcomingTrips, @NonNull RecyclerView recyclerPromotions,
      @NonNull RecyclerView recyclerUpcoming, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView titlePromotions, @NonNull AppCompatTextView titleUpcomingTrips,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingWidget = bookingWidget;
    this.groupPromos = groupPromos;
    this.groupUpcomingTrips = groupUpcomingTrips;
    this.recyclerPromotions = recyclerPromotions;
    this.recyclerUpcoming = recyclerUpcoming;
    this.scrollView = scrollView;
    this.titlePromotions = titlePromotions;
    this.titleUpcomingTrips = titleUpcomingTrips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so bind always runs on the inflated root, never on
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so a layout lacking several views reports bookingWidget when it is among
      // them.
      id = R.id.bookingWidget;
      BookingSelectorWidget bookingWidget = ViewBindings.findChildViewById(rootView, id);
      if (bookingWidget == null) {
        break missingId;
      }

      id = R.id.groupPromos;
      // findChildViewById's result is typed by the local variable; a view of another type under
      // this id throws ClassCastException here instead of taking the missing-view path.
      Group groupPromos = ViewBindings.findChildViewById(rootView, id);
      if (groupPromos == null) {
        break missingId;
      }

      id = R.id.groupUpcomingTrips;
      Group groupUpcomingTrips = ViewBindings.findChildViewById(rootView, id);
      if (groupUpcomingTrips == null) {
        break missingId;
      }

      id = R.id.recyclerPromotions;
      RecyclerView recyclerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotions == null) {
        break missingId;
      }

      id = R.id.recyclerUpcoming;
      RecyclerView recyclerUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpcoming == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlePromotions;
      AppCompatTextView titlePromotions = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotions == null) {
        break missingId;
      }

      id = R.id.titleUpcomingTrips;
      AppCompatTextView titleUpcomingTrips = ViewBindings.findChildViewById(rootView, id);
      if (titleUpcomingTrips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups have succeeded.
      return new FragmentBookingsBinding((CoordinatorLayout) rootView, bookingWidget, groupPromos,
          groupUpcomingTrips, recyclerPromotions, recyclerUpcoming, scrollView, titlePromotions,
          titleUpcomingTrips, toolbar);
    }
    // id still holds the id of the failed lookup, e.g. R.id.scrollView when the first five were
    // found, giving a name ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
