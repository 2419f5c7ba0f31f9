/*
 * Collects the flight status screen's views into one object: route, flight number, time, status,
 * equipment and hop texts, an ArcProgressView, a WebView, a reminder button and label, and a
 * toolbar wrapped in its own ComponentToolbarLightBinding. Callers get an instance only from
 * inflate or bind; inflate creates the tree from R.layout.fragment_flight_status and hands it to
 * bind. bind searches for nineteen children in a fixed order and throws a NullPointerException
 * naming the first missing one. A returned binding therefore has every field set.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.ArcProgressView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentFlightStatusBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; parentContainer points at the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonAddReminder;

  @NonNull
  public final AppCompatTextView labelReminder;

  /**
   * Nested binding for the included toolbar rather than a View; the toolbar's views are reached
   * through this object.
   */
  @NonNull
  public final ComponentToolbarLightBinding navtoolbar;

  /**
   * Public alias of rootView, filled by casting the root in bind instead of by a search.
   */
  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final ArcProgressView progressView;

  @NonNull
  public final AppCompatTextView textEquipment;

  @NonNull
  public final AppCompatTextView textFlightNo;

  @NonNull
  public final AppCompatTextView textFlightTime;

  @NonNull
  public final AppCompatTextView textHops;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView textStatusTime;

  @NonNull
  public final AppCompatTextView textTitleDest;

  @NonNull
  public final AppCompatTextView textTitleDestDetail;

  @NonNull
  public final AppCompatTextView textTitleFrm;

  @NonNull
  public final AppCompatTextView textTitleFrmDetail;

  @NonNull
  public final AppCompatTextView timeArrival;

  @NonNull
  public final AppCompatTextView timeDeparture;

  @NonNull
  public final AppCompatTextView titleFlightNum;

  @NonNull
  public final AppCompatTextView titleStatus;

  @NonNull
  public final WebView webView;

  /**
   * Twenty-one parameters in the same order as the fields. bind must pass them in exactly this
   * order, because many share the AppCompatTextView type and a swap would still compile.
   */
  private FragmentFlightStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonAddReminder, @NonNull AppCompatTextView labelReminder,
      @NonNull ComponentToolbarLightBinding navtoolbar,
      @NonNull CoordinatorLayout parentContainer, @NonNull ArcProgressView progressView,
      @NonNull AppCompatTextView textEquipment, @NonNull AppCompatTextView textFlightNo,
      @NonNull AppCompatTextView textFlightTime, @NonNull AppCompatTextView textHops,
      @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView textStatusTime,
      @NonNull AppCompatTextView textTitleDest, @NonNull AppCompatTextView textTitleDestDetail,
      @NonNull AppCompatTextView textTitleFrm, @NonNull AppCompatTextView textTitleFrmDetail,
      @NonNull AppCompatTextView timeArrival, @NonNull AppCompatTextView timeDeparture,
      @NonNull AppCompatTextView titleFlightNum, @NonNull AppCompatTextView titleStatus,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonAddReminder = buttonAddReminder;
    this.labelReminder = labelReminder;
    this.navtoolbar = navtoolbar;
    this.parentContainer = parentContainer;
    this.progressView = progressView;
    this.textEquipment = textEquipment;
    this.textFlightNo = textFlightNo;
    this.textFlightTime = textFlightTime;
    this.textHops = textHops;
    this.textStatus = textStatus;
    this.textStatusTime = textStatusTime;
    this.textTitleDest = textTitleDest;
    this.textTitleDestDetail = textTitleDestDetail;
    this.textTitleFrm = textTitleFrm;
    this.textTitleFrmDetail = textTitleFrmDetail;
    this.timeArrival = timeArrival;
    this.timeDeparture = timeDeparture;
    this.titleFlightNum = titleFlightNum;
    this.titleStatus = titleStatus;
    this.webView = webView;
  }

  /**
   * Required by ViewBinding; returns the view passed to bind, which is also parentContainer.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and its layout_
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself, which bind needs. The
    // parent, if given, is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_flight_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check writes id first, so a break carries out the ID of the first absent view. The
    // searches run in the order the constructor takes its views.
    missingId: {
      id = R.id.buttonAddReminder;
      MaterialButton buttonAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReminder == null) {
        break missingId;
      }

      id = R.id.labelReminder;
      AppCompatTextView labelReminder = ViewBindings.findChildViewById(rootView, id);
      if (labelReminder == null) {
        break missingId;
      }

      id = R.id.navtoolbar;
      // Searched as a plain View, so a missing toolbar is reported by the throw below under
      // R.id.navtoolbar.
      View navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (navtoolbar == null) {
        break missingId;
      }
      // Only the nested binding is kept; an exception thrown inside it propagates out of bind
      // unchanged.
      ComponentToolbarLightBinding binding_navtoolbar = ComponentToolbarLightBinding.bind(navtoolbar);

      // Cast without a null check; a root of another type throws ClassCastException, not the
      // NullPointerException below.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

      id = R.id.progressView;
      ArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textEquipment;
      AppCompatTextView textEquipment = ViewBindings.findChildViewById(rootView, id);
      if (textEquipment == null) {
        break missingId;
      }

      id = R.id.textFlightNo;
      AppCompatTextView textFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (textFlightNo == null) {
        break missingId;
      }

      id = R.id.textFlightTime;
      AppCompatTextView textFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (textFlightTime == null) {
        break missingId;
      }

      id = R.id.textHops;
      AppCompatTextView textHops = ViewBindings.findChildViewById(rootView, id);
      if (textHops == null) {
        break missingId;
      }

      id = R.id.textStatus;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textStatusTime;
      AppCompatTextView textStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTime == null) {
        break missingId;
      }

      id = R.id.textTitleDest;
      AppCompatTextView textTitleDest = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDest == null) {
        break missingId;
      }

      id = R.id.textTitleDestDetail;
      AppCompatTextView textTitleDestDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDestDetail == null) {
        break missingId;
      }

      id = R.id.textTitleFrm;
      AppCompatTextView textTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFrm == null) {
        break missingId;
      }

      id = R.id.textTitleFrmDetail;
      AppCompatTextView textTitleFrmDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFrmDetail == null) {
        break missingId;
      }

      id = R.id.timeArrival;
      AppCompatTextView timeArrival = ViewBindings.findChildViewById(rootView, id);
      if (timeArrival == null) {
        break missingId;
      }

      id = R.id.timeDeparture;
      AppCompatTextView timeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (timeDeparture == null) {
        break missingId;
      }

      id = R.id.titleFlightNum;
      AppCompatTextView titleFlightNum = ViewBindings.findChildViewById(rootView, id);
      if (titleFlightNum == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      AppCompatTextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nineteen null checks passed, so every argument is non-null.
      return new FragmentFlightStatusBinding((CoordinatorLayout) rootView, buttonAddReminder,
          labelReminder, binding_navtoolbar, parentContainer, progressView, textEquipment,
          textFlightNo, textFlightTime, textHops, textStatus, textStatusTime, textTitleDest,
          textTitleDestDetail, textTitleFrm, textTitleFrmDetail, timeArrival, timeDeparture,
          titleFlightNum, titleStatus, webView);
    }
    // Example: if the layout lacks textHops, the first seven checks pass and the eighth breaks
    // with id set to R.id.textHops. The eleven later views are never searched, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
