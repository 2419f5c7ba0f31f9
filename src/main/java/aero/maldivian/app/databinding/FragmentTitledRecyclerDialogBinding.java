/*
 * Binds the views of the fragment_titled_recycler_dialog layout. These are a RecyclerView, a
 * toolbar held as a ComponentToolbarLightBinding, and an empty-state overlay with its image, title
 * and subtitle. inflate builds the tree and defers to bind. bind resolves every id in order and
 * constructs the instance, or throws a NullPointerException naming the first id that could not be
 * found. All six references are final and non-null, and getRoot returns the CoordinatorLayout
 * given to bind.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTitledRecyclerDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four empty-state fields are separate references to the overlay and to the views it
   * contains. Showing or hiding the overlay and filling its text is left to callers.
   */
  @NonNull
  public final AppCompatImageView emptystateImage;

  @NonNull
  public final ConstraintLayout emptystateOverlay;

  @NonNull
  public final AppCompatTextView emptystateSubtitle;

  @NonNull
  public final AppCompatTextView emptystateTitle;

  /**
   * Holds a nested binding, so toolbar widgets are reached through its fields rather than through
   * this class.
   */
  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  @NonNull
  public final RecyclerView recyclerView1;

  private FragmentTitledRecyclerDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView emptystateImage,
      @NonNull ConstraintLayout emptystateOverlay,
      @NonNull AppCompatTextView emptystateSubtitle, @NonNull AppCompatTextView emptystateTitle,
      @NonNull ComponentToolbarLightBinding navtoolbar, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.emptystateImage = emptystateImage;
    this.emptystateOverlay = emptystateOverlay;
    this.emptystateSubtitle = emptystateSubtitle;
    this.emptystateTitle = emptystateTitle;
    this.navtoolbar = navtoolbar;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the two-argument path that calls addView is never taken.
   */
  @NonNull
  public static FragmentTitledRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true ends in a NullPointerException from addView,
   * before bind runs.
   */
  @NonNull
  public static FragmentTitledRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_titled_recycler_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order. For example, if emptystate_overlay is missing, the image
   * has been found, the subtitle, title, toolbar and list are skipped, and the message reports
   * emptystate_overlay.
   */
  @NonNull
  public static FragmentTitledRecyclerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptystate_image;
      AppCompatImageView emptystateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptystateImage == null) {
        break missingId;
      }

      id = R.id.emptystate_overlay;
      ConstraintLayout emptystateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (emptystateOverlay == null) {
        break missingId;
      }

      id = R.id.emptystate_subtitle;
      AppCompatTextView emptystateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptystateSubtitle == null) {
        break missingId;
      }

      id = R.id.emptystate_title;
      AppCompatTextView emptystateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptystateTitle == null) {
        break missingId;
      }

      id = R.id.navtoolbar;
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Built immediately after its lookup, so it is created even when the recyclerView1 check
      // that follows fails.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // CoordinatorLayout.
      return new FragmentTitledRecyclerDialogBinding((CoordinatorLayout) rootView, emptystateImage,
          emptystateOverlay, emptystateSubtitle, emptystateTitle, binding_navtoolbar, recyclerView1);
    }
    // getResourceName turns the failing int id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
