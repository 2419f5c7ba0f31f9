/*
 * Gives callers typed access to the views of the fragment_historypicker layout, so they use fields
 * instead of repeated id lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or calls bind on a root view it already has. bind looks up all six required
 * children by id in a fixed order. It constructs the binding only when every lookup succeeds, and
 * the first missing view ends the call with a NullPointerException naming that id. Every field is
 * final, so the object never changes after construction.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHistorypickerBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way in; it returns the RelativeLayout that bind cast the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatImageView buttonDismiss;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentHistorypickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull AppCompatImageView buttonDismiss,
      @NonNull ConstraintLayout header, @NonNull View headerDivider,
      @NonNull LinearLayoutCompat itemContainer, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonDismiss = buttonDismiss;
    this.header = header;
    this.headerDivider = headerDivider;
    this.itemContainer = itemContainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorypickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves nothing to attach to, so attachToParent is fixed at false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root and not the
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_historypicker, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorypickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonClear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDismiss;
      AppCompatImageView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayoutCompat itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class fails here
      // with ClassCastException.
      return new FragmentHistorypickerBinding((RelativeLayout) rootView, buttonClear,
          buttonDismiss, header, headerDivider, itemContainer, textTitle);
    }
    // Only the first missing view reaches this point, because later lookups are skipped;
    // getResourceName turns its numeric id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
