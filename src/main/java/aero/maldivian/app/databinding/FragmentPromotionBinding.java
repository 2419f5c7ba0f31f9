/*
 * Gives callers typed access to the fragment_promotion layout: an included toolbar held as its own
 * binding, a ProgressOverlay, and a WebView, all under a CoordinatorLayout root. inflate creates
 * the layout and passes its root to bind. bind resolves each child by id, wrapping the toolbar
 * before the other lookups, and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Here the id navtoolbar is bound through ComponentToolbarLightBinding, whereas fragment_mytrips
   * binds the same id through ContentCollapsingtoolbarBinding.
   */
  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final WebView promoBody;

  private FragmentPromotionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarLightBinding navtoolbar,
      @NonNull ProgressOverlay progressOverlay, @NonNull WebView promoBody) {
    this.rootView = rootView;
    this.navtoolbar = navtoolbar;
    this.progressOverlay = progressOverlay;
    this.promoBody = promoBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root is returned for bind; a given parent only
    // sets layout params.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.navtoolbar;
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // The included view is wrapped before progressOverlay is checked, so this step runs first.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      id = R.id.progressOverlay;
      // The generic lookup casts to ProgressOverlay on assignment; another view class at this id
      // throws ClassCastException.
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.promoBody;
      WebView promoBody = ViewBindings.findChildViewById(rootView, id);
      if (promoBody == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CoordinatorLayout.
      return new FragmentPromotionBinding((CoordinatorLayout) rootView, binding_navtoolbar,
          progressOverlay, promoBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
