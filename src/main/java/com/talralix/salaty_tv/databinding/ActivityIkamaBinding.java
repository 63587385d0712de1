/*
 * Holds typed references to the activity_ikama layout: a ConstraintLayout root with five
 * TextViews, an ImageView and an inner ConstraintLayout. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each of the seven ids in order and builds the holder
 * only when all are found. Otherwise it throws NullPointerException naming the first absent id, so
 * a returned instance never has a null field.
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

public final class ActivityIkamaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTimeAmpm;

  @NonNull
  public final TextView currentTimeInBlackScreen;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as a ConstraintLayout because bind assigns the lookup result to that type.
   */
  @NonNull
  public final ConstraintLayout linearLayoutTimeAmpm;

  @NonNull
  public final TextView salat;

  @NonNull
  public final TextView timeSeconds;

  @NonNull
  public final TextView txtJawael;

  /**
   * Private, so every instance comes from bind, after all seven lookups have returned views.
   */
  private ActivityIkamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTimeAmpm, @NonNull TextView currentTimeInBlackScreen,
      @NonNull ImageView imageView, @NonNull ConstraintLayout linearLayoutTimeAmpm,
      @NonNull TextView salat, @NonNull TextView timeSeconds, @NonNull TextView txtJawael) {
    this.rootView = rootView;
    this.currentTimeAmpm = currentTimeAmpm;
    this.currentTimeInBlackScreen = currentTimeInBlackScreen;
    this.imageView = imageView;
    this.linearLayoutTimeAmpm = linearLayoutTimeAmpm;
    this.salat = salat;
    this.timeSeconds = timeSeconds;
    this.txtJawael = txtJawael;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIkamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIkamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root, not parent, while parent still provides layout params.
    // attachToParent true adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ikama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIkamaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.current_time_ampm;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-view exception.
      TextView currentTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeAmpm == null) {
        break missingId;
      }

      id = R.id.current_time_in_black_screen;
      TextView currentTimeInBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeInBlackScreen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_time_ampm;
      // If a view of a different class sits under this id, the assignment cast fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout linearLayoutTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeAmpm == null) {
        break missingId;
      }

      id = R.id.salat;
      TextView salat = ViewBindings.findChildViewById(rootView, id);
      if (salat == null) {
        break missingId;
      }

      id = R.id.time_seconds;
      TextView timeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeSeconds == null) {
        break missingId;
      }

      id = R.id.txt_jawael;
      TextView txtJawael = ViewBindings.findChildViewById(rootView, id);
      if (txtJawael == null) {
        break missingId;
      }

      // The root cast comes last here, so ClassCastException for a non-ConstraintLayout root
      // arises only after all seven children are found.
      return new ActivityIkamaBinding((ConstraintLayout) rootView, currentTimeAmpm,
          currentTimeInBlackScreen, imageView, linearLayoutTimeAmpm, salat, timeSeconds, txtJawael);
    }
    // With, for example, time_seconds and txt_jawael both absent, the message ends with
    // com.talralix.salaty_tv:id/time_seconds, because checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
