/*
 * Gives typed access to a loading overlay made of an animation view, a title and a text line
 * inside a ConstraintLayout. inflate builds the layout and binds its root. bind uses that root as
 * the overlay container and looks up the animation, text and title views below it. If one is
 * absent, it throws a NullPointerException naming the first one missing.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ContentLoaderOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout overlayContainer;

  /**
   * A LottieAnimationView from the Lottie library; the animation it plays is set in the layout or
   * by callers, not here.
   */
  @NonNull
  public final LottieAnimationView overlayImage;

  @NonNull
  public final AppCompatTextView overlayText;

  @NonNull
  public final AppCompatTextView overlayTitle;

  private ContentLoaderOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayContainer, @NonNull LottieAnimationView overlayImage,
      @NonNull AppCompatTextView overlayText, @NonNull AppCompatTextView overlayTitle) {
    this.rootView = rootView;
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
  public static ContentLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the overlay's own root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.content_loader_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoaderOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout overlayContainer = (ConstraintLayout) rootView;

      // Lookup order is image, text, then title. If several are missing, id holds the first
      // failure when the block is left, and that name goes into the message.
      id = R.id.overlayImage;
      LottieAnimationView overlayImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root is passed twice, as rootView and as overlayContainer, so getRoot and
      // overlayContainer return the same view.
      return new ContentLoaderOverlayBinding((ConstraintLayout) rootView, overlayContainer,
          overlayImage, overlayText, overlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
