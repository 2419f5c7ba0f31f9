/*
 * Binds six views of the card_promo_or_agent_item layout, under a LinearLayoutCompat root, to
 * final fields. Callers get an instance from inflate, which builds the tree and passes its root to
 * bind, or from bind on an existing tree. bind looks the views up in a fixed order and stops at
 * the first id with no matching view, throwing a NullPointerException that names it. The
 * constructor is private, so every instance comes through bind and has all six fields non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPromoOrAgentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Typed as the platform LinearLayout, not the compat class used for the root; the two are
   * unrelated classes, so the view under this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  private CardPromoOrAgentItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView contentCard, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView itemTitle, @NonNull LinearLayout textContainer,
      @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.textContainer = textContainer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromoOrAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout params then come from the view
    // it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromoOrAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_promo_or_agent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromoOrAgentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // itemTitle and textTitle are separate ids and separate lookups; both must exist in the
      // layout.
      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // A view found under this id that is not a LinearLayout makes the implied cast throw
      // ClassCastException.
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CardPromoOrAgentItemBinding((LinearLayoutCompat) rootView, contentCard, imageView,
          itemTitle, textContainer, textSubtitle, textTitle);
    }
    // Lookup order decides the message: with both imageView and textSubtitle missing, only
    // imageView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
