/*
 * Gives callers typed access to the fragment_mytrips layout under a CoordinatorLayout root. Five
 * of its fields are views, and two hold bindings of included layouts. bind first resolves each
 * included layout by id as a plain View and wraps it with that layout's own binding class, then
 * looks up the remaining views in order. A missing id at this level stops binding with a
 * NullPointerException naming it. inflate creates the layout, attaches it by hand on request, and
 * delegates to bind.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentMytripsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding produced from the included view with this id, not the view itself.
   */
  @NonNull
  public final ContentMytripOverlayBinding mytripoverlay;

  @NonNull
  public final ContentCollapsingtoolbarBinding navtoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton recyclerButtonCTA;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPast;

  @NonNull
  public final AppCompatTextView titlePastTrips;

  private FragmentMytripsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMytripOverlayBinding mytripoverlay,
      @NonNull ContentCollapsingtoolbarBinding navtoolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton recyclerButtonCTA,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewPast,
      @NonNull AppCompatTextView titlePastTrips) {
    this.rootView = rootView;
    this.mytripoverlay = mytripoverlay;
    this.navtoolbar = navtoolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerButtonCTA = recyclerButtonCTA;
    this.recyclerView = recyclerView;
    this.recyclerViewPast = recyclerViewPast;
    this.titlePastTrips = titlePastTrips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMytripsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMytripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so bind receives the layout root itself; manual attachment
    // follows.
    View root = inflater.inflate(R.layout.fragment_mytrips, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMytripsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Looked up as a plain View because it is wrapped by a binding class rather than stored
      // directly.
      id = R.id.mytripoverlay;
      View mytripoverlay = ViewBindings.findChildViewById(rootView, id);
      if (mytripoverlay == null) {
        break missingId;
      }
      // The wrapping runs before navtoolbar is looked up, so anything this call throws surfaces
      // ahead of the checks that follow.
      ContentMytripOverlayBinding binding_mytripoverlay = ContentMytripOverlayBinding.bind(mytripoverlay);

      id = R.id.navtoolbar;
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Wraps the view found at id navtoolbar in ContentCollapsingtoolbarBinding; the promotion
      // layout binds the same id with a different class.
      ContentCollapsingtoolbarBinding binding_navtoolbar = ContentCollapsingtoolbarBinding.bind(navtoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerButtonCTA;
      // The generic lookup casts to MaterialButton on assignment, so a view of another class at
      // this id throws ClassCastException.
      MaterialButton recyclerButtonCTA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerButtonCTA == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPast;
      RecyclerView recyclerViewPast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPast == null) {
        break missingId;
      }

      id = R.id.titlePastTrips;
      AppCompatTextView titlePastTrips = ViewBindings.findChildViewById(rootView, id);
      if (titlePastTrips == null) {
        break missingId;
      }

      // The two wrapped bindings are passed instead of their raw views. The root must be a
      // CoordinatorLayout or the cast throws.
      return new FragmentMytripsBinding((CoordinatorLayout) rootView, binding_mytripoverlay,
          binding_navtoolbar, nestedScrollView, recyclerButtonCTA, recyclerView, recyclerViewPast,
          titlePastTrips);
    }
    // id names whichever lookup failed first, included layouts included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
