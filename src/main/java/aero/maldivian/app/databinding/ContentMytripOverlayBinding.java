/*
 * Gives typed access to the views of the content_mytrip_overlay layout. Either inflate overload
 * inflates the layout, optionally adds the root to a parent, and hands the root to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks up each required child by id in a fixed
 * order and throws on the first one it cannot find, so the constructor only ever receives non-null
 * views.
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

import com.google.android.material.button.MaterialButton;

public final class ContentMytripOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton overlayButtonCTA;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final AppCompatTextView overlayText;

  @NonNull
  public final AppCompatTextView overlayTitle;

  private ContentMytripOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton overlayButtonCTA, @NonNull ConstraintLayout overlayContainer,
      @NonNull AppCompatImageView overlayImage, @NonNull AppCompatTextView overlayText,
      @NonNull AppCompatTextView overlayTitle) {
    this.rootView = rootView;
    this.overlayButtonCTA = overlayButtonCTA;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.overlayText = overlayText;
    this.overlayTitle = overlayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMytripOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMytripOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below; passing parent still lets
    // the inflater give the root layout params from it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_mytrip_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMytripOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.overlayButtonCTA;
      MaterialButton overlayButtonCTA = ViewBindings.findChildViewById(rootView, id);
      if (overlayButtonCTA == null) {
        break missingId;
      }

      // Cast after the button check: a root lacking overlayButtonCTA reports that id even if it is
      // not a ConstraintLayout.
      ConstraintLayout overlayContainer = (ConstraintLayout) rootView;

      id = R.id.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlayText;
      AppCompatTextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      AppCompatTextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      return new ContentMytripOverlayBinding((ConstraintLayout) rootView, overlayButtonCTA,
          overlayContainer, overlayImage, overlayText, overlayTitle);
    }
    // Turns the numeric id into its resource name, so a missing overlayTitle yields a message
    // ending in id/overlayTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
