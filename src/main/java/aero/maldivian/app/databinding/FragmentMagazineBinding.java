/*
 * Gives callers typed access to the fourteen child views of the fragment_magazine layout and to
 * its CoordinatorLayout root. inflate builds the layout without attaching it, attaches it by hand
 * when asked, and then passes the root to bind. bind resolves each child by id in the same order
 * as the constructor parameters. One missing child stops binding with a NullPointerException that
 * carries its resource name. Callers use the returned object in place of their own findViewById
 * calls, and its fields are fixed once it is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMagazineBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way in; it returns the CoordinatorLayout that bind cast
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * Typed as plain View, so any view class found at this id binds without a cast failure.
   */
  @NonNull
  public final View blurryBackground;

  @NonNull
  public final AppCompatImageView blurryBackgroundImage;

  @NonNull
  public final AppCompatTextView buttonOtherIssues;

  /**
   * Typed as ConstraintLayout whatever the name suggests. bind assigns the generic lookup result
   * to this type, so a view of another class at this id throws ClassCastException during binding.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final CardView magazineBannerWrap;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View scrim;

  @NonNull
  public final AppCompatTextView titleMagazine;

  @NonNull
  public final AppCompatTextView titleRecycler1;

  @NonNull
  public final AppCompatTextView titleRecycler2;

  @NonNull
  public final AppCompatTextView titleSeeAll;

  private FragmentMagazineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull View blurryBackground,
      @NonNull AppCompatImageView blurryBackgroundImage,
      @NonNull AppCompatTextView buttonOtherIssues, @NonNull ConstraintLayout linearLayoutCompat,
      @NonNull CardView magazineBannerWrap, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull View scrim, @NonNull AppCompatTextView titleMagazine,
      @NonNull AppCompatTextView titleRecycler1, @NonNull AppCompatTextView titleRecycler2,
      @NonNull AppCompatTextView titleSeeAll) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.blurryBackground = blurryBackground;
    this.blurryBackgroundImage = blurryBackgroundImage;
    this.buttonOtherIssues = buttonOtherIssues;
    this.linearLayoutCompat = linearLayoutCompat;
    this.magazineBannerWrap = magazineBannerWrap;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.scrim = scrim;
    this.titleMagazine = titleMagazine;
    this.titleRecycler1 = titleRecycler1;
    this.titleRecycler2 = titleRecycler2;
    this.titleSeeAll = titleSeeAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; attachToParent must stay false because there is nothing to add the
    // view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself, which bind
    // needs; the parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_magazine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in constructor-parameter order, so with several views absent only the earliest
    // is reported. For example, if both scrim and titleSeeAll are missing, the message names
    // scrim.
    missingId: {
      id = R.id.bannerImage;
      // findChildViewById is generic, so its result is cast to AppCompatImageView on assignment. A
      // view of a different class at this id throws ClassCastException instead of taking the
      // break.
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.blurryBackground;
      View blurryBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurryBackground == null) {
        break missingId;
      }

      id = R.id.blurryBackgroundImage;
      AppCompatImageView blurryBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (blurryBackgroundImage == null) {
        break missingId;
      }

      id = R.id.buttonOtherIssues;
      AppCompatTextView buttonOtherIssues = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherIssues == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.magazineBannerWrap;
      CardView magazineBannerWrap = ViewBindings.findChildViewById(rootView, id);
      if (magazineBannerWrap == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.titleMagazine;
      AppCompatTextView titleMagazine = ViewBindings.findChildViewById(rootView, id);
      if (titleMagazine == null) {
        break missingId;
      }

      id = R.id.titleRecycler1;
      AppCompatTextView titleRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycler1 == null) {
        break missingId;
      }

      id = R.id.titleRecycler2;
      AppCompatTextView titleRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycler2 == null) {
        break missingId;
      }

      id = R.id.titleSeeAll;
      AppCompatTextView titleSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (titleSeeAll == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires a
      // CoordinatorLayout root and throws ClassCastException otherwise.
      return new FragmentMagazineBinding((CoordinatorLayout) rootView, bannerImage, blurryBackground,
          blurryBackgroundImage, buttonOtherIssues, linearLayoutCompat, magazineBannerWrap,
          nestedScrollView, recyclerView1, recyclerView2, scrim, titleMagazine, titleRecycler1,
          titleRecycler2, titleSeeAll);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
