/*
 * Binds the card_paxinfo_item layout's chevron image and a TitledValueView under a
 * ConstraintLayout root. inflate builds the tree and bind resolves both children by id; a missing
 * one raises a NullPointerException naming it, so any returned binding has both fields set.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.TitledValueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPaxinfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TitledValueView titledPaxInfo;

  private CardPaxinfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull TitledValueView titledPaxInfo) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.titledPaxInfo = titledPaxInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaxinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaxinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only lends layout params, and the addView below must
    // have a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_paxinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaxinfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron;
      // findChildViewById is generic, so a view under this id of another class fails the implied
      // cast with ClassCastException rather than returning null.
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.titledPaxInfo;
      TitledValueView titledPaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (titledPaxInfo == null) {
        break missingId;
      }

      // The root cast throws if the layout's top view is not a ConstraintLayout.
      return new CardPaxinfoItemBinding((ConstraintLayout) rootView, chevron, titledPaxInfo);
    }
    // If both views are missing, only chevron is named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
