/*
 * Gives callers typed access to the ten controls of the fragment_more layout: eight
 * AppCompatTextView entries and two SwitchCompat toggles, under a NestedScrollView root. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind. bind finds each
 * control by id in a fixed order and builds the binding only when all are present. The first
 * absent id ends the call with a NullPointerException that names it. The resulting object only
 * holds these references and never changes them.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way in; it returns the NestedScrollView that bind cast the
   * root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnCallCenter;

  @NonNull
  public final AppCompatTextView btnEnquiry;

  @NonNull
  public final AppCompatTextView btnFAQ;

  @NonNull
  public final AppCompatTextView btnMoreAgents;

  @NonNull
  public final AppCompatTextView btnMoreFacebook;

  @NonNull
  public final AppCompatTextView btnMoreInstagram;

  @NonNull
  public final AppCompatTextView btnMoreTwitter;

  @NonNull
  public final AppCompatTextView btnMoreViber;

  /**
   * The two switch fields are camel case, but bind looks them up under the underscored ids
   * switch_notifications and switch_save_info, so the layout must use those ids.
   */
  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchSaveInfo;

  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnCallCenter, @NonNull AppCompatTextView btnEnquiry,
      @NonNull AppCompatTextView btnFAQ, @NonNull AppCompatTextView btnMoreAgents,
      @NonNull AppCompatTextView btnMoreFacebook, @NonNull AppCompatTextView btnMoreInstagram,
      @NonNull AppCompatTextView btnMoreTwitter, @NonNull AppCompatTextView btnMoreViber,
      @NonNull SwitchCompat switchNotifications, @NonNull SwitchCompat switchSaveInfo) {
    this.rootView = rootView;
    this.btnCallCenter = btnCallCenter;
    this.btnEnquiry = btnEnquiry;
    this.btnFAQ = btnFAQ;
    this.btnMoreAgents = btnMoreAgents;
    this.btnMoreFacebook = btnMoreFacebook;
    this.btnMoreInstagram = btnMoreInstagram;
    this.btnMoreTwitter = btnMoreTwitter;
    this.btnMoreViber = btnMoreViber;
    this.switchNotifications = switchNotifications;
    this.switchSaveInfo = switchSaveInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root comes back directly; when a parent is
    // supplied it is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // If more than one view is missing, only the first in this order is reported. For example, a
    // layout lacking both btnFAQ and switch_save_info fails naming btnFAQ.
    missingId: {
      id = R.id.btnCallCenter;
      // The generic lookup casts to AppCompatTextView on assignment; a different view class at
      // this id throws ClassCastException rather than breaking out.
      AppCompatTextView btnCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter == null) {
        break missingId;
      }

      id = R.id.btnEnquiry;
      AppCompatTextView btnEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnEnquiry == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      AppCompatTextView btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnMoreAgents;
      AppCompatTextView btnMoreAgents = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAgents == null) {
        break missingId;
      }

      id = R.id.btnMoreFacebook;
      AppCompatTextView btnMoreFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreFacebook == null) {
        break missingId;
      }

      id = R.id.btnMoreInstagram;
      AppCompatTextView btnMoreInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInstagram == null) {
        break missingId;
      }

      id = R.id.btnMoreTwitter;
      AppCompatTextView btnMoreTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTwitter == null) {
        break missingId;
      }

      id = R.id.btnMoreViber;
      AppCompatTextView btnMoreViber = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreViber == null) {
        break missingId;
      }

      // The id here differs from the field name; see the switch fields above.
      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switch_save_info;
      SwitchCompat switchSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must be a NestedScrollView or the
      // cast throws ClassCastException.
      return new FragmentMoreBinding((NestedScrollView) rootView, btnCallCenter, btnEnquiry,
          btnFAQ, btnMoreAgents, btnMoreFacebook, btnMoreInstagram, btnMoreTwitter, btnMoreViber,
          switchNotifications, switchSaveInfo);
    }
    // Converts the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
