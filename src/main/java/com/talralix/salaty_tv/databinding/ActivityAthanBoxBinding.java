/*
 * Binds the views of the activity_athan_box layout to typed fields, including a nested
 * MainAwekateBoxBinding built from the main_awekate subtree. The root must be a LinearLayout and
 * also fills athKarrLayout, so getRoot() and athKarrLayout return the same object. Both inflate
 * overloads end in bind, which checks children in a fixed order and throws for the first one it
 * cannot find.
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
import com.skyfishjy.library.RippleBackground;

public final class ActivityAthanBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout athKarrLayout;

  @NonNull
  public final ImageView athanImg;

  /**
   * Wraps the included main_awekate subtree, so its inner views are reached through this field
   * instead of directly.
   */
  @NonNull
  public final MainAwekateBoxBinding mainAwekate;

  @NonNull
  public final TextView nextPrayerTimerAthan;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView txtTitleAthan;

  private ActivityAthanBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout athKarrLayout, @NonNull ImageView athanImg,
      @NonNull MainAwekateBoxBinding mainAwekate, @NonNull TextView nextPrayerTimerAthan,
      @NonNull RippleBackground ripple, @NonNull TextView txtTitleAthan) {
    this.rootView = rootView;
    this.athKarrLayout = athKarrLayout;
    this.athanImg = athanImg;
    this.mainAwekate = mainAwekate;
    this.nextPrayerTimerAthan = nextPrayerTimerAthan;
    this.ripple = ripple;
    this.txtTitleAthan = txtTitleAthan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAthanBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthanBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_athan_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthanBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a LinearLayout throws
      // ClassCastException before a missing view could be reported.
      LinearLayout athKarrLayout = (LinearLayout) rootView;

      id = R.id.athanImg;
      ImageView athanImg = ViewBindings.findChildViewById(rootView, id);
      if (athanImg == null) {
        break missingId;
      }

      id = R.id.main_awekate;
      // The view is fetched as a plain View because only the nested binding built from it next
      // needs its concrete type.
      View main_awekate = ViewBindings.findChildViewById(rootView, id);
      if (main_awekate == null) {
        break missingId;
      }
      MainAwekateBoxBinding mainAwekate = MainAwekateBoxBinding.bind(main_awekate);

      id = R.id.nextPrayerTimerAthan;
      TextView nextPrayerTimerAthan = ViewBindings.findChildViewById(rootView, id);
      if (nextPrayerTimerAthan == null) {
        break missingId;
      }

      id = R.id.ripple;
      RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.txtTitleAthan;
      TextView txtTitleAthan = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAthan == null) {
        break missingId;
      }

      return new ActivityAthanBoxBinding((LinearLayout) rootView, athKarrLayout, athanImg,
          mainAwekate, nextPrayerTimerAthan, ripple, txtTitleAthan);
    }
    // getResourceName turns the last stored id, which is the first one not found, into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
