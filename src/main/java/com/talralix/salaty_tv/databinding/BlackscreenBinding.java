/*
 * Gives typed access to the blackscreen layout: three text views and two ConstraintLayout
 * containers under a ConstraintLayout root. inflate produces the tree and passes it to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all five are found.
 * Snake-case ids such as current_time_in_black_screen become camel-case fields such as
 * currentTimeInBlackScreen.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class BlackscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container found by id beneath the root, not the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final TextView currentTimeAmpm;

  @NonNull
  public final TextView currentTimeInBlackScreen;

  /**
   * Typed as ConstraintLayout, so code using it must treat it as one, whatever its name suggests.
   */
  @NonNull
  public final ConstraintLayout linearLayoutTimeAmpm;

  @NonNull
  public final TextView timeSeconds;

  /**
   * Private, so only bind creates instances, after checking every view.
   */
  private BlackscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerContainer, @NonNull TextView currentTimeAmpm,
      @NonNull TextView currentTimeInBlackScreen,
      @NonNull ConstraintLayout linearLayoutTimeAmpm, @NonNull TextView timeSeconds) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.currentTimeAmpm = currentTimeAmpm;
    this.currentTimeInBlackScreen = currentTimeInBlackScreen;
    this.linearLayoutTimeAmpm = linearLayoutTimeAmpm;
    this.timeSeconds = timeSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params are built for it; the view is only added to parent
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.blackscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackscreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is reassigned before every lookup, a missing time_seconds, for instance, leaves
    // id equal to R.id.time_seconds when control leaves the block.
    missingId: {
      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.current_time_ampm;
      TextView currentTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeAmpm == null) {
        break missingId;
      }

      id = R.id.current_time_in_black_screen;
      TextView currentTimeInBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeInBlackScreen == null) {
        break missingId;
      }

      id = R.id.linearLayout_time_ampm;
      // The typed assignment casts the found view, so an element with this id that is not a
      // ConstraintLayout throws ClassCastException instead of reaching the null check.
      ConstraintLayout linearLayoutTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeAmpm == null) {
        break missingId;
      }

      id = R.id.time_seconds;
      TextView timeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeSeconds == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new BlackscreenBinding((ConstraintLayout) rootView, centerContainer, currentTimeAmpm,
          currentTimeInBlackScreen, linearLayoutTimeAmpm, timeSeconds);
    }
    // Turns the id into its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
