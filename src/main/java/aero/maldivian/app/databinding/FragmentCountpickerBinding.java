/*
 * Binds the count picker layout to one object with a final field per view: a RelativeLayout root
 * holding cancel and confirm buttons, a title, and three TitledCounterView counters. The inflate
 * methods create the tree and hand it to bind. bind looks up all six children and either builds
 * the binding or throws a NullPointerException that names the first absent one.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.TitledCounterView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentCountpickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfim;

  @NonNull
  public final TitledCounterView counterAdult;

  @NonNull
  public final TitledCounterView counterChildren;

  @NonNull
  public final TitledCounterView counterInfant;

  @NonNull
  public final AppCompatCheckedTextView textTitle;

  private FragmentCountpickerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfim,
      @NonNull TitledCounterView counterAdult, @NonNull TitledCounterView counterChildren,
      @NonNull TitledCounterView counterInfant, @NonNull AppCompatCheckedTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfim = buttonConfim;
    this.counterAdult = counterAdult;
    this.counterChildren = counterChildren;
    this.counterInfant = counterInfant;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached. By LayoutInflater's rules, its layout_ attributes
    // then have no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_countpicker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; the
    // inflater itself is never asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountpickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. If buttonCancel
    // and buttonConfim exist but counterAdult does not, the block exits at the third check.
    // counterChildren and the later views are never looked up, and the message uses
    // R.id.counterAdult.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfim;
      MaterialButton buttonConfim = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfim == null) {
        break missingId;
      }

      id = R.id.counterAdult;
      TitledCounterView counterAdult = ViewBindings.findChildViewById(rootView, id);
      if (counterAdult == null) {
        break missingId;
      }

      id = R.id.counterChildren;
      TitledCounterView counterChildren = ViewBindings.findChildViewById(rootView, id);
      if (counterChildren == null) {
        break missingId;
      }

      id = R.id.counterInfant;
      TitledCounterView counterInfant = ViewBindings.findChildViewById(rootView, id);
      if (counterInfant == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatCheckedTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a RelativeLayout throws
      // ClassCastException here even when all six children were found.
      return new FragmentCountpickerBinding((RelativeLayout) rootView, buttonCancel, buttonConfim,
          counterAdult, counterChildren, counterInfant, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
