/*
 * Binds one alert card layout, exposing its body text, date text, unread indicator image and a
 * plain view typed only as View. Callers inflate through either overload, and both end in bind.
 * bind resolves the four children by id in a fixed order and wraps them with the ConstraintLayout
 * root. The first id it cannot find is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatImageView unreadIndicator;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View view;

  private CardAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textBody, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatImageView unreadIndicator, @NonNull View view) {
    this.rootView = rootView;
    this.textBody = textBody;
    this.textDate = textDate;
    this.unreadIndicator = unreadIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only below, by
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.card_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAlertItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order textBody, textDate, unreadIndicator, view. For example, a layout
    // lacking both unreadIndicator and view reports unreadIndicator.
    missingId: {
      id = R.id.textBody;
      AppCompatTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textDate;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      AppCompatImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Each reference passed here has passed its null check, which is what the @NonNull fields
      // rely on.
      return new CardAlertItemBinding((ConstraintLayout) rootView, textBody, textDate,
          unreadIndicator, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
