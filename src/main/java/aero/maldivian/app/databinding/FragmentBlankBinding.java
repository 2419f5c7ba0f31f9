/*
 * Gives typed access to the twelve views of the fragment_blank layout: an ArcProgressView, ten
 * text views and a Toolbar under a CoordinatorLayout root. Instances come from inflate, which
 * inflates the layout and passes the root to bind, or from bind applied to an already inflated
 * tree. bind resolves the children one by one in field order; the first id with no matching view
 * ends the lookup and becomes the subject of a NullPointerException, so no partially filled
 * binding is ever built.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.ArcProgressView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ArcProgressView progressView;

  @NonNull
  public final AppCompatTextView textFlightNo;

  @NonNull
  public final AppCompatTextView textStatus;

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
  public final Toolbar toolbar;

  /**
   * Private: instances exist only through bind, which passes the root and every looked-up view in
   * this parameter order.
   */
  private FragmentBlankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ArcProgressView progressView, @NonNull AppCompatTextView textFlightNo,
      @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView textTitleDest,
      @NonNull AppCompatTextView textTitleDestDetail, @NonNull AppCompatTextView textTitleFrm,
      @NonNull AppCompatTextView textTitleFrmDetail, @NonNull AppCompatTextView timeArrival,
      @NonNull AppCompatTextView timeDeparture, @NonNull AppCompatTextView titleFlightNum,
      @NonNull AppCompatTextView titleStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.textFlightNo = textFlightNo;
    this.textStatus = textStatus;
    this.textTitleDest = textTitleDest;
    this.textTitleDestDetail = textTitleDestDetail;
    this.textTitleFrm = textTitleFrm;
    this.textTitleFrmDetail = textTitleFrmDetail;
    this.timeArrival = timeArrival;
    this.timeDeparture = timeDeparture;
    this.titleFlightNum = titleFlightNum;
    this.titleStatus = titleStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: addView below adds the root, and bind then runs
    // on it either way.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; the id assigned just before each check is what the error path
      // reports.
      id = R.id.progressView;
      ArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textFlightNo;
      AppCompatTextView textFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (textFlightNo == null) {
        break missingId;
      }

      id = R.id.textStatus;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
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

      // Last lookup; reaching the return below means all twelve views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field order.
      return new FragmentBlankBinding((CoordinatorLayout) rootView, progressView, textFlightNo,
          textStatus, textTitleDest, textTitleDestDetail, textTitleFrm, textTitleFrmDetail,
          timeArrival, timeDeparture, titleFlightNum, titleStatus, toolbar);
    }
    // Translates id into its resource entry name, e.g. one ending in id/titleStatus if only that
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
