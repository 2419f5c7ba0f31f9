/*
 * Gives typed access to the fragment_booking_search layout: a call-to-action button, an included
 * toolbar, a ProgressOverlay and a WebView under a CoordinatorLayout root. inflate builds the tree
 * and passes its root to bind, which fills the fields after checking each required child by id;
 * the toolbar include gets its own nested binding.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.ProgressOverlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentBookingSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonCTA;

  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final WebView webView;

  private FragmentBookingSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonCTA, @NonNull ComponentToolbarLightBinding navtoolbar,
      @NonNull CoordinatorLayout parentContainer, @NonNull ProgressOverlay progressOverlay,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonCTA = buttonCTA;
    this.navtoolbar = navtoolbar;
    this.parentContainer = parentContainer;
    this.progressOverlay = progressOverlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView does it when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // Nested binding for the included toolbar, built before the remaining lookups; it is
      // discarded if a later view is missing.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      // A root that is not a CoordinatorLayout fails here with a ClassCastException, after the
      // button and toolbar have been found.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBookingSearchBinding((CoordinatorLayout) rootView, buttonCTA,
          binding_navtoolbar, parentContainer, progressOverlay, webView);
    }
    // For example, a layout without a WebView gives a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
