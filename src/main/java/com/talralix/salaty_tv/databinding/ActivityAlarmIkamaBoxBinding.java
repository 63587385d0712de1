/*
 * Binds the views of the activity_alarm_ikama_box layout to typed final fields: a ConstraintLayout
 * root, an image, a countdown text view and a SeekArc. Both inflate overloads end in bind, which
 * looks up each child by id and builds the object only when all three are found.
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

public final class ActivityAlarmIkamaBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nextPrayerTimerIkamaAlarm;

  @NonNull
  public final SeekArc seekSleep;

  private ActivityAlarmIkamaBoxBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAlarmIkamaBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmIkamaBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without
    // attaching the view. The attach is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_ikama_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmIkamaBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if imageView is found but nextPrayerTimerIkamaAlarm is not, the message
    // names that id and seek_sleep is never checked.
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

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException here
      // instead of the missing-view exception.
      return new ActivityAlarmIkamaBoxBinding((ConstraintLayout) rootView, imageView,
          nextPrayerTimerIkamaAlarm, seekSleep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
