/*
 * Binds the views of the fragment_search_recyclers layout: a toolbar wrapped in its own
 * ComponentToolbarLightBinding, two RecyclerViews, a NestedScrollView and a search container
 * holding an edit text. Both inflate overloads end in bind, which checks each id in a fixed order
 * and returns the instance only when all six are present. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id. getRoot returns the
 * ConstraintLayout passed to bind.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchRecyclersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named like an AppBarLayout, this field holds a nested ComponentToolbarLightBinding
   * built from the view found under that id.
   */
  @NonNull
  public final ComponentToolbarLightBinding appBarLayout;

  /**
   * Both lists are required. The two lists are kept as distinct fields, so code that fills them
   * must pick the matching one.
   */
  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final NestedScrollView scrollNested;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatEditText searchInputEdittext;

  private FragmentSearchRecyclersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarLightBinding appBarLayout, @NonNull RecyclerView recyclerView0,
      @NonNull RecyclerView recyclerView1, @NonNull NestedScrollView scrollNested,
      @NonNull FrameLayout searchContainer, @NonNull AppCompatEditText searchInputEdittext) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView0 = recyclerView0;
    this.recyclerView1 = recyclerView1;
    this.scrollNested = scrollNested;
    this.searchContainer = searchContainer;
    this.searchInputEdittext = searchInputEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecyclersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must not be null, since the root is added to it by hand after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentSearchRecyclersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_recyclers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each miss breaks out with id already set. For example, if searchContainer is missing, the
   * checks for recyclerView0, recyclerView1 and scrollNested have passed, searchInputEdittext is
   * never looked up, and the message names searchContainer.
   */
  @NonNull
  public static FragmentSearchRecyclersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining five lookups, so it exists even if a
      // later check fails and the instance is discarded.
      ComponentToolbarLightBinding binding_appBarLayout = ComponentToolbarLightBinding.bind(appBarLayout);

      id = R.id.recyclerView0;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.scrollNested;
      NestedScrollView scrollNested = ViewBindings.findChildViewById(rootView, id);
      if (scrollNested == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchInputEdittext;
      AppCompatEditText searchInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchInputEdittext == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout; any other type fails here
      // with ClassCastException.
      return new FragmentSearchRecyclersBinding((ConstraintLayout) rootView, binding_appBarLayout,
          recyclerView0, recyclerView1, scrollNested, searchContainer, searchInputEdittext);
    }
    // The resource name is resolved only on this failure path, so lookups that succeed never touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
