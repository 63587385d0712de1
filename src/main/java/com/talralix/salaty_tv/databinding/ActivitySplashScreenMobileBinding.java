/*
 * Gives typed access to the activity_splash_screen_mobile layout. Its members match the
 * splash-screen binding exactly, so code can read iconRounded, textInfo, textView and mainLayout
 * the same way from either binding. inflate builds the tree and passes it to bind. bind checks the
 * three children in order and treats the root LinearLayout itself as mainLayout.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class ActivitySplashScreenMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRounded;

  /**
   * Refers to the root view, not a separate child, so changes made through mainLayout and through
   * getRoot affect the same object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textView;

  /**
   * Private, so an instance only exists after bind has found all three child views.
   */
  private ActivitySplashScreenMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRounded, @NonNull LinearLayout mainLayout,
      @NonNull TextView textInfo, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconRounded = iconRounded;
    this.mainLayout = mainLayout;
    this.textInfo = textInfo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done with addView after inflation, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenMobileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the missing view for the
    // error message below.
    missingId: {
      id = R.id.icon_Rounded;
      ImageView iconRounded = ViewBindings.findChildViewById(rootView, id);
      if (iconRounded == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child-view search doesn't include the root; if the
      // layout's root is not a LinearLayout, this throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivitySplashScreenMobileBinding((LinearLayout) rootView, iconRounded,
          mainLayout, textInfo, textView);
    }
    // The resource name includes package and entry, so the message tells which layout element is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
