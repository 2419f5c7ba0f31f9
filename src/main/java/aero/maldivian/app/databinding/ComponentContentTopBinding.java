/*
 * Gives typed access to the content header's banner image, title and subtitle. inflate places the
 * layout's views inside the given parent and binds against that parent, so the parent is the
 * binding's root. bind needs all three ids below the root and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentContentTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView contentBanner;

  @NonNull
  public final AppCompatTextView contentSubtitle;

  @NonNull
  public final AppCompatTextView contentTitle;

  private ComponentContentTopBinding(@NonNull View rootView,
      @NonNull AppCompatImageView contentBanner, @NonNull AppCompatTextView contentSubtitle,
      @NonNull AppCompatTextView contentTitle) {
    this.rootView = rootView;
    this.contentBanner = contentBanner;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent becomes both the container of the inflated views and the binding's root, so it
   * cannot be null.
   */
  @NonNull
  public static ComponentContentTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message parent before inflate is
    // reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches to parent, which is why bind gets
    // parent rather than inflate's return value.
    inflater.inflate(R.layout.component_content_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentContentTopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the view that was not found, and the
    // message is built from its resource name. Lookups stop at the first failure, so contentTitle
    // is not checked when contentSubtitle is missing.
    missingId: {
      id = R.id.contentBanner;
      AppCompatImageView contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.contentSubtitle;
      AppCompatTextView contentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      return new ComponentContentTopBinding(rootView, contentBanner, contentSubtitle, contentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
