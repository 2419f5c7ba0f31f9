/*
 * Binds the card_searchlist_item layout's title and body text views, under a LinearLayoutCompat
 * root, to final fields. inflate builds the tree and passes its root to bind, which finds each
 * text view by id and throws a NullPointerException naming the first one missing. A returned
 * binding has both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSearchlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textTitle;

  private CardSearchlistItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textBody, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.card_searchlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchlistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // textBody is looked up first, so when both views are absent the error names textBody.
      id = R.id.textBody;
      AppCompatTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new CardSearchlistItemBinding((LinearLayoutCompat) rootView, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
