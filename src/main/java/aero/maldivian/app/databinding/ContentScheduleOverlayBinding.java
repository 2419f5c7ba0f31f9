/*
 * Gives typed access to the views of the content_schedule_overlay layout, which needs only an
 * image and a text child under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which resolves the two children by id and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ContentScheduleOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final AppCompatTextView overlayText;

  private ContentScheduleOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayContainer, @NonNull AppCompatImageView overlayImage,
      @NonNull AppCompatTextView overlayText) {
    this.rootView = rootView;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScheduleOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScheduleOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when asked, and a true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.content_schedule_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScheduleOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with a
      // ClassCastException before any id is checked.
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

      return new ContentScheduleOverlayBinding((ConstraintLayout) rootView, overlayContainer,
          overlayImage, overlayText);
    }
    // getResourceName gives the full name, e.g. one ending in id/overlayText when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
