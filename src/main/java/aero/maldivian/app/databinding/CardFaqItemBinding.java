/*
 * Holds typed references to the card, divider and three text views of the card_faq_item layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an already inflated tree to bind directly. bind
 * resolves each child by id, and the private constructor stores the results in final fields that
 * are never reassigned. A tree lacking any of the five ids, or whose root is not a
 * LinearLayoutCompat, fails inside bind, so a half-filled binding is never returned.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFaqItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; its declared type is why bind casts the incoming view to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView faqCard;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View titleDivider;

  private CardFaqItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView faqCard,
      @NonNull AppCompatTextView textBody, @NonNull AppCompatTextView textCategory,
      @NonNull AppCompatTextView textTitle, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.faqCard = faqCard;
    this.textBody = textBody;
    this.textCategory = textCategory;
    this.textTitle = textTitle;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.card_faq_item, parent, false);
    // When attachToParent is true a non-null parent is required, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFaqItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.faqCard;
      CardView faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.textBody;
      AppCompatTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textCategory;
      AppCompatTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new CardFaqItemBinding((LinearLayoutCompat) rootView, faqCard, textBody, textCategory,
          textTitle, titleDivider);
    }
    // Only the first missing id in lookup order is reported, converted from its int value to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
