/*
 * Binds the views of the activity_athan_box_portrait layout to typed fields. It has the same shape
 * as the landscape athan binding, except that the nested main_awekate subtree is bound with
 * MainAwekateBoxPortraitBinding. The LinearLayout root doubles as athKarrLayout. Callers inflate
 * through either overload or pass an existing root to bind. bind checks five children in order and
 * throws naming the first id it cannot find.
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

public final class ActivityAthanBoxPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout athKarrLayout;

  @NonNull
  public final ImageView athanImg;

  /**
   * Uses the portrait variant of the nested binding. If this layout is changed to include a
   * different box, this type must change with it.
   */
  @NonNull
  public final MainAwekateBoxPortraitBinding mainAwekate;

  @NonNull
  public final TextView nextPrayerTimerAthan;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView txtTitleAthan;

  private ActivityAthanBoxPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout athKarrLayout, @NonNull ImageView athanImg,
      @NonNull MainAwekateBoxPortraitBinding mainAwekate, @NonNull TextView nextPrayerTimerAthan,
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
  public static ActivityAthanBoxPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthanBoxPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. A requested attach
    // happens manually afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_athan_box_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthanBoxPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Takes the root itself as athKarrLayout. The cast happens first, so a non-LinearLayout root
      // fails with ClassCastException before any lookup.
      LinearLayout athKarrLayout = (LinearLayout) rootView;

      id = R.id.athanImg;
      ImageView athanImg = ViewBindings.findChildViewById(rootView, id);
      if (athanImg == null) {
        break missingId;
      }

      // A missing main_awekate breaks out with id still set to it, so the message names
      // main_awekate rather than a view inside it.
      id = R.id.main_awekate;
      View main_awekate = ViewBindings.findChildViewById(rootView, id);
      if (main_awekate == null) {
        break missingId;
      }
      // Builds the nested binding from the found subtree before the remaining top-level ids are
      // checked.
      MainAwekateBoxPortraitBinding mainAwekate = MainAwekateBoxPortraitBinding.bind(main_awekate);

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

      // Reached only after all five lookups succeed. rootView and athKarrLayout are passed as the
      // same object.
      return new ActivityAthanBoxPortraitBinding((LinearLayout) rootView, athKarrLayout, athanImg,
          mainAwekate, nextPrayerTimerAthan, ripple, txtTitleAthan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
