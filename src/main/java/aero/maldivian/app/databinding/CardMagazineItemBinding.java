/*
 * Binds the card_magazine_item layout's banner image, banner wrapper card and title text, plus its
 * ConstraintLayout root, to final fields. inflate creates the tree and passes it to bind, which
 * looks up each child by id and throws on the first one absent. Unlike the other fields,
 * linearLayoutCompat is not looked up at all: bind takes it from the root view itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardMagazineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final CardView magazineBannerWrap;

  @NonNull
  public final AppCompatTextView textTitle;

  private CardMagazineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull ConstraintLayout linearLayoutCompat,
      @NonNull CardView magazineBannerWrap, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.linearLayoutCompat = linearLayoutCompat;
    this.magazineBannerWrap = magazineBannerWrap;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMagazineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMagazineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_magazine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMagazineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Taken from rootView instead of searched among its children, so no id is recorded for it
      // and it can never be the view named in the missing-id error; the cast throws if the root is
      // not a ConstraintLayout.
      ConstraintLayout linearLayoutCompat = (ConstraintLayout) rootView;

      id = R.id.magazineBannerWrap;
      CardView magazineBannerWrap = ViewBindings.findChildViewById(rootView, id);
      if (magazineBannerWrap == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root view.
      return new CardMagazineItemBinding((ConstraintLayout) rootView, bannerImage,
          linearLayoutCompat, magazineBannerWrap, textTitle);
    }
    // id still holds the lookup that returned null; for example, if bannerImage is found but the
    // wrapper is not, the message names magazineBannerWrap and textTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
