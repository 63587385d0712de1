/*
 * Binds the activity_athan_portrait layout to typed fields. It matches ActivityAthanBinding field
 * for field, except that the view under main_awekate is wrapped in MainAwekatePortraitBinding.
 * inflate builds the layout and passes its root to bind. bind uses that LinearLayout root as
 * athKarrLayout, finds the image, timer text, ripple and title by id, and throws
 * NullPointerException naming the first id it cannot find. A fully built instance therefore has no
 * null fields.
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

public final class ActivityAthanPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final LinearLayout athKarrLayout;

  @NonNull
  public final ImageView athanImg;

  /**
   * Portrait binding type for the nested view, built from the child with id main_awekate.
   */
  @NonNull
  public final MainAwekatePortraitBinding mainAwekate;

  @NonNull
  public final TextView nextPrayerTimerAthan;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView txtTitleAthan;

  private ActivityAthanPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout athKarrLayout, @NonNull ImageView athanImg,
      @NonNull MainAwekatePortraitBinding mainAwekate, @NonNull TextView nextPrayerTimerAthan,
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
  public static ActivityAthanPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthanPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root, not parent, and parent can still provide layout
    // params. attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_athan_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthanPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view exception.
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
      // The id is the same as in the landscape layout; only the wrapper type differs, and this
      // class is tied to it by the layout it inflates.
      MainAwekatePortraitBinding binding_mainAwekate = MainAwekatePortraitBinding.bind(mainAwekate);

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

      return new ActivityAthanPortraitBinding((LinearLayout) rootView, athKarrLayout, athanImg,
          binding_mainAwekate, nextPrayerTimerAthan, ripple, txtTitleAthan);
    }
    // For example, if athanImg is absent, the message ends with
    // com.talralix.salaty_tv:id/athanImg, and the nested bind never runs because the block exits
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
