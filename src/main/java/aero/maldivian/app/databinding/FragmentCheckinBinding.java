/*
 * Wraps the check-in screen's inflated view tree in one object whose final fields hold its child
 * views, so callers need no lookups of their own. Both inflate methods create the tree and pass it
 * to bind; callers holding an inflated root can call bind directly. bind finds each required child
 * and either builds the binding or throws a NullPointerException naming the first one absent.
 */
package aero.maldivian.app.databinding;

import aero.maldivian.app.R;
import aero.maldivian.app.views.ProgressOverlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentCheckinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonCTA;

  @NonNull
  public final AppCompatTextView checkinPrompt;

  @NonNull
  public final LinearLayoutCompat containerSearch;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each looked-up
   * view.
   */
  private FragmentCheckinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonCTA, @NonNull AppCompatTextView checkinPrompt,
      @NonNull LinearLayoutCompat containerSearch, @NonNull AppCompatImageView overlayImage,
      @NonNull CoordinatorLayout parentLayout, @NonNull ProgressOverlay progressOverlay,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonCTA = buttonCTA;
    this.checkinPrompt = checkinPrompt;
    this.containerSearch = containerSearch;
    this.overlayImage = overlayImage;
    this.parentLayout = parentLayout;
    this.progressOverlay = progressOverlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which bind
    // needs. The parent, if given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_checkin, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so breaking out of this block leaves id on
    // the first view not found. Views are checked in this fixed order, and all later ones are
    // skipped.
    missingId: {
      id = R.id.buttonCTA;
      MaterialButton buttonCTA = ViewBindings.findChildViewById(rootView, id);
      if (buttonCTA == null) {
        break missingId;
      }

      id = R.id.checkinPrompt;
      AppCompatTextView checkinPrompt = ViewBindings.findChildViewById(rootView, id);
      if (checkinPrompt == null) {
        break missingId;
      }

      id = R.id.container_search;
      LinearLayoutCompat containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than searched for. A root of
      // another type throws ClassCastException here, not the exception below.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCheckinBinding((CoordinatorLayout) rootView, buttonCTA, checkinPrompt,
          containerSearch, overlayImage, parentLayout, progressOverlay, webView);
    }
    // Reached only through a break. For example, if only webView is absent, id is R.id.webView and
    // the message ends with its full package:id/webView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
