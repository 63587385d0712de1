/*
 * Gives typed, non-null access to the seven child views of the activity_slider_ikama layout. It
 * follows the same inflate-then-bind path as the slide-prayer binding, but with a smaller set of
 * views. That set has a materialSliderValue text view and no plus, minus, minutes or prayer-time
 * views. Because all references are final and checked once in bind, callers can read any field
 * without a null check.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.talralix.salaty_tv.R;

public final class ActivitySliderIkamaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers can't replace the root that the child
   * fields were looked up from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adjustementPrayerMaxMin;

  @NonNull
  public final MaterialTextView materialSliderMax;

  @NonNull
  public final MaterialTextView materialSliderMin;

  @NonNull
  public final MaterialTextView materialSliderValue;

  @NonNull
  public final MaterialTextView materialTextViewSlider;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialButton sliderOk;

  /**
   * Only bind calls this, after confirming that each of the seven views exists.
   */
  private ActivitySliderIkamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjustementPrayerMaxMin, @NonNull MaterialTextView materialSliderMax,
      @NonNull MaterialTextView materialSliderMin, @NonNull MaterialTextView materialSliderValue,
      @NonNull MaterialTextView materialTextViewSlider, @NonNull Slider slider,
      @NonNull MaterialButton sliderOk) {
    this.rootView = rootView;
    this.adjustementPrayerMaxMin = adjustementPrayerMaxMin;
    this.materialSliderMax = materialSliderMax;
    this.materialSliderMin = materialSliderMin;
    this.materialSliderValue = materialSliderValue;
    this.materialTextViewSlider = materialTextViewSlider;
    this.slider = slider;
    this.sliderOk = sliderOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderIkamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderIkamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; attaching happens
    // separately, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_slider_ikama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderIkamaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view's id;
    // views later in the sequence are never looked up in that case.
    missingId: {
      id = R.id.adjustementPrayerMaxMin;
      LinearLayout adjustementPrayerMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (adjustementPrayerMaxMin == null) {
        break missingId;
      }

      id = R.id.materialSliderMax;
      MaterialTextView materialSliderMax = ViewBindings.findChildViewById(rootView, id);
      if (materialSliderMax == null) {
        break missingId;
      }

      id = R.id.materialSliderMin;
      MaterialTextView materialSliderMin = ViewBindings.findChildViewById(rootView, id);
      if (materialSliderMin == null) {
        break missingId;
      }

      id = R.id.materialSliderValue;
      MaterialTextView materialSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (materialSliderValue == null) {
        break missingId;
      }

      id = R.id.materialTextViewSlider;
      MaterialTextView materialTextViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (materialTextViewSlider == null) {
        break missingId;
      }

      id = R.id.slider;
      // The typed assignment casts the found view, so an element with this id that is not a Slider
      // throws ClassCastException instead of breaking out.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderOk;
      MaterialButton sliderOk = ViewBindings.findChildViewById(rootView, id);
      if (sliderOk == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be that type.
      return new ActivitySliderIkamaBinding((ConstraintLayout) rootView, adjustementPrayerMaxMin,
          materialSliderMax, materialSliderMin, materialSliderValue, materialTextViewSlider, slider,
          sliderOk);
    }
    // Turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
