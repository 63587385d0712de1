/*
 * Binds the activity_athan layout to typed fields. Its LinearLayout root also serves as
 * athKarrLayout, and it holds an image, two TextViews, a RippleBackground and a nested
 * MainAwekateBinding. inflate produces the root and hands it to bind. bind checks the ids in a
 * fixed order, wraps the view found under main_awekate in its own binding, and throws
 * NullPointerException as soon as one lookup returns null. Callers reach the views inside
 * main_awekate through the mainAwekate field rather than through this class.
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

public final class ActivityAthanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), because bind assigns both from one cast of
   * the root.
   */
  @NonNull
  public final LinearLayout athKarrLayout;

  @NonNull
  public final ImageView athanImg;

  /**
   * Built from the view found under id main_awekate, so it exists only if that lookup succeeded.
   */
  @NonNull
  public final MainAwekateBinding mainAwekate;

  @NonNull
  public final TextView nextPrayerTimerAthan;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView txtTitleAthan;

  private ActivityAthanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout athKarrLayout, @NonNull ImageView athanImg,
      @NonNull MainAwekateBinding mainAwekate, @NonNull TextView nextPrayerTimerAthan,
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
  public static ActivityAthanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root rather than parent, and parent still supplies layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_athan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done here; the root itself is used. A root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout athKarrLayout = (LinearLayout) rootView;

      id = R.id.athanImg;
      ImageView athanImg = ViewBindings.findChildViewById(rootView, id);
      if (athanImg == null) {
        break missingId;
      }

      id = R.id.main_awekate;
      View mainAwekate = ViewBindings.findChildViewById(rootView, id);
      if (mainAwekate == null) {
        break missingId;
      }
      // Runs only after the main_awekate view is found. Nothing here catches an exception from the
      // nested bind, so it reaches the caller.
      MainAwekateBinding binding_mainAwekate = MainAwekateBinding.bind(mainAwekate);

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

      return new ActivityAthanBinding((LinearLayout) rootView, athKarrLayout, athanImg,
          binding_mainAwekate, nextPrayerTimerAthan, ripple, txtTitleAthan);
    }
    // Checks run in declaration order, so if both ripple and txtTitleAthan are absent, the message
    // names ripple and txtTitleAthan is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
