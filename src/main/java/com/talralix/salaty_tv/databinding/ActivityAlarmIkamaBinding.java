/*
 * Holds typed references to the views of the activity_alarm_ikama layout: a ConstraintLayout root
 * with an ImageView, a TextView and a SeekArc. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id and either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;
import com.triggertrap.seekarc.SeekArc;

public final class ActivityAlarmIkamaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nextPrayerTimerIkamaAlarm;

  @NonNull
  public final SeekArc seekSleep;

  /**
   * Private, so bind is the only way to get an instance. Once bind returns, every field is
   * non-null and refers to a view inside rootView.
   */
  private ActivityAlarmIkamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nextPrayerTimerIkamaAlarm,
      @NonNull SeekArc seekSleep) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nextPrayerTimerIkamaAlarm = nextPrayerTimerIkamaAlarm;
    this.seekSleep = seekSleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmIkamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmIkamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent can
    // still supply layout params. Setting attachToParent to true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_ikama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmIkamaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextPrayerTimerIkamaAlarm;
      TextView nextPrayerTimerIkamaAlarm = ViewBindings.findChildViewById(rootView, id);
      if (nextPrayerTimerIkamaAlarm == null) {
        break missingId;
      }

      id = R.id.seek_sleep;
      SeekArc seekSleep = ViewBindings.findChildViewById(rootView, id);
      if (seekSleep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAlarmIkamaBinding((ConstraintLayout) rootView, imageView,
          nextPrayerTimerIkamaAlarm, seekSleep);
    }
    // getResourceName gives package:type/entry, so when only the SeekArc is absent the message
    // ends with com.talralix.salaty_tv:id/seek_sleep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
