/*
 * Gives typed access to the activity_splash_screen layout: one image view, two text views and the
 * root itself. inflate builds the tree and hands it to bind. bind looks up the three children by
 * id and builds the binding. The root is a LinearLayout that is stored twice, as the private root
 * and as the public mainLayout.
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

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRounded;

  /**
   * The same object that getRoot returns, because bind takes it from the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textView;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The resource id icon_Rounded maps to the field iconRounded.
      id = R.id.icon_Rounded;
      ImageView iconRounded = ViewBindings.findChildViewById(rootView, id);
      if (iconRounded == null) {
        break missingId;
      }

      // This one isn't looked up, since the lookup searches only beneath the root and would never
      // return the root itself. Because it's a plain cast, it needs no id and can't break out of
      // the block.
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

      // The same root reference is passed twice: once as the private root and once as mainLayout.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, iconRounded, mainLayout,
          textInfo, textView);
    }
    // Reached only after a break, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
