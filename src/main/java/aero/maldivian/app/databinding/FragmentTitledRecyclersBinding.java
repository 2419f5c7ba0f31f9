/*
 * Binds the fragment_titled_recyclers layout, which needs a collapsing toolbar, wrapped as a
 * ContentCollapsingtoolbarBinding, and one RecyclerView. inflate produces the tree and calls bind.
 * bind looks up both ids and returns the instance, or throws a NullPointerException naming
 * whichever id was missing first. getRoot returns the CoordinatorLayout handed to bind.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTitledRecyclersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding of a different type from the light-toolbar binding used under the
   * same id elsewhere, so the layouts are not interchangeable.
   */
  @NonNull
  public final ContentCollapsingtoolbarBinding navtoolbar;

  @NonNull
  public final RecyclerView recyclerView1;

  private FragmentTitledRecyclersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCollapsingtoolbarBinding navtoolbar, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.navtoolbar = navtoolbar;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitledRecyclersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the root is attached here with
   * addView instead of by the inflater.
   */
  @NonNull
  public static FragmentTitledRecyclersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_titled_recyclers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups are made. If navtoolbar is missing, recyclerView1 is never searched, and the
   * message names navtoolbar.
   */
  @NonNull
  public static FragmentTitledRecyclersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.navtoolbar;
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Created before recyclerView1 is checked, so it runs even when that lookup fails.
      ContentCollapsingtoolbarBinding binding_navtoolbar = ContentCollapsingtoolbarBinding.bind(navtoolbar);

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      return new FragmentTitledRecyclersBinding((CoordinatorLayout) rootView, binding_navtoolbar,
          recyclerView1);
    }
    // id holds whichever of the two ids failed, because each is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
