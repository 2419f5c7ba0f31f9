/*
 * Binds the component_booking_titledvalue layout's bottom divider, title text and checked-text
 * value, under a platform LinearLayout root, to final fields. inflate builds the tree and hands
 * its root to bind, which resolves the three views by id in order and throws a
 * NullPointerException naming the first one missing. A returned binding always has all three
 * fields set.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentBookingTitledvalueBinding implements ViewBinding {
  /**
   * A platform LinearLayout, not the compat class; bind's cast fails for a LinearLayoutCompat
   * root, since the two are unrelated classes.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so any view class under this id is accepted.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatCheckedTextView textValue;

  private ComponentBookingTitledvalueBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatCheckedTextView textValue) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBookingTitledvalueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookingTitledvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_booking_titledvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookingTitledvalueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      // The view under this id must be an AppCompatCheckedTextView, or the implied cast throws
      // ClassCastException.
      AppCompatCheckedTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ComponentBookingTitledvalueBinding((LinearLayout) rootView, dividerBottom,
          textTitle, textValue);
    }
    // Only the first missing view in lookup order is named; dividerBottom is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
