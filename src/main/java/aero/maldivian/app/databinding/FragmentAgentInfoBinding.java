/*
 * Gives typed access to the views of the fragment_agent_info layout, whose root is a
 * CoordinatorLayout holding a contact container, a banner image, title and subtitle texts, a
 * MapView and an included toolbar. Callers get an instance from inflate, which passes the new root
 * to bind, or call bind on an existing tree. bind checks the six children in declaration order and
 * stops at the first absent one; the included toolbar is wrapped in its own
 * ComponentToolbarLightBinding rather than exposed as a plain view.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

public final class FragmentAgentInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerContact;

  @NonNull
  public final AppCompatImageView contentBanner;

  @NonNull
  public final AppCompatTextView contentSubtitle;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final MapView map;

  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  private FragmentAgentInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerContact, @NonNull AppCompatImageView contentBanner,
      @NonNull AppCompatTextView contentSubtitle, @NonNull AppCompatTextView contentTitle,
      @NonNull MapView map, @NonNull ComponentToolbarLightBinding navtoolbar) {
    this.rootView = rootView;
    this.containerContact = containerContact;
    this.contentBanner = contentBanner;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
    this.map = map;
    this.navtoolbar = navtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerContact;
      LinearLayout containerContact = ViewBindings.findChildViewById(rootView, id);
      if (containerContact == null) {
        break missingId;
      }

      id = R.id.contentBanner;
      AppCompatImageView contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.contentSubtitle;
      AppCompatTextView contentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navtoolbar;
      // Fetched as a plain View because the included layout is bound separately below.
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own children; this runs before the constructor, so a binding is only
      // returned once the toolbar has been bound too.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      return new FragmentAgentInfoBinding((CoordinatorLayout) rootView, containerContact,
          contentBanner, contentSubtitle, contentTitle, map, binding_navtoolbar);
    }
    // Reached only through a break, with id holding the last value assigned, e.g. R.id.map when
    // contentTitle was found but the MapView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
