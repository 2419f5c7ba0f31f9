/*
 * Holds direct references to the views of the fragment_schedule_outer layout, so callers do not
 * have to look each one up again. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called on its own for a tree inflated elsewhere. It finds each required
 * child by id, wraps the placeholder child in a ContentScheduleOverlayBinding and builds the
 * immutable instance. If any required child is missing, construction stops with a
 * NullPointerException naming that id, so every field is non-null once an instance exists.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.ProgressOverlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentScheduleOuterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view object that bind received,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout airportSelectorArrival;

  @NonNull
  public final LinearLayout airportSelectorDeparture;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView arrivalAirport;

  @NonNull
  public final AppCompatTextView departureAirport;

  /**
   * Holds a nested binding rather than a raw view, so the overlay's own children are reached
   * through this object.
   */
  @NonNull
  public final ContentScheduleOverlayBinding placeholder;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentScheduleOuterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout airportSelectorArrival,
      @NonNull LinearLayout airportSelectorDeparture, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatTextView arrivalAirport, @NonNull AppCompatTextView departureAirport,
      @NonNull ContentScheduleOverlayBinding placeholder,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerView1,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.airportSelectorArrival = airportSelectorArrival;
    this.airportSelectorDeparture = airportSelectorDeparture;
    this.appBarLayout = appBarLayout;
    this.arrivalAirport = arrivalAirport;
    this.departureAirport = departureAirport;
    this.placeholder = placeholder;
    this.progressOverlay = progressOverlay;
    this.recyclerView1 = recyclerView1;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentScheduleOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   * The inflater receives parent but never attaches the root itself, so parent is used only to
   * build layout params, and attaching happens here before bind runs.
   */
  @NonNull
  public static FragmentScheduleOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. For example, if both toolbar and
   * webView are absent, the exception names only toolbar, because webView is never searched.
   */
  @NonNull
  public static FragmentScheduleOuterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.airportSelectorArrival;
      LinearLayout airportSelectorArrival = ViewBindings.findChildViewById(rootView, id);
      if (airportSelectorArrival == null) {
        break missingId;
      }

      id = R.id.airportSelectorDeparture;
      LinearLayout airportSelectorDeparture = ViewBindings.findChildViewById(rootView, id);
      if (airportSelectorDeparture == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrivalAirport;
      AppCompatTextView arrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirport == null) {
        break missingId;
      }

      id = R.id.departureAirport;
      AppCompatTextView departureAirport = ViewBindings.findChildViewById(rootView, id);
      if (departureAirport == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The wrap runs right after its own lookup, before the later views are checked, so it still
      // happens when a view further down turns out to be missing.
      ContentScheduleOverlayBinding binding_placeholder = ContentScheduleOverlayBinding.bind(placeholder);

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when every child
      // was found.
      return new FragmentScheduleOuterBinding((CoordinatorLayout) rootView, airportSelectorArrival,
          airportSelectorDeparture, appBarLayout, arrivalAirport, departureAirport,
          binding_placeholder, progressOverlay, recyclerView1, toolbar, webView);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null. The
    // local String shares the label's name, but labels and variables are separate namespaces in
    // Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
