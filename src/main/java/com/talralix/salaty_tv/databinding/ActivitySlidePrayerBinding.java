/*
 * Gives typed access to the eleven child views of the activity_slide_prayer layout, so callers
 * don't repeat id lookups and casts. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each view by id and only then calls the private constructor. A tree inflated
 * elsewhere can go straight to bind. Every reference is final, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.talralix.salaty_tv.R;

public final class ActivitySlidePrayerBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, the accessor the ViewBinding
   * interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind never passes null, so every
   * field holds a view that was found in the tree.
   */
  @NonNull
  public final LinearLayout adjustementPrayer;

  @NonNull
  public final LinearLayout adjustementPrayerMaxMin;

  @NonNull
  public final MaterialTextView materialSliderMax;

  @NonNull
  public final MaterialTextView materialSliderMin;

  @NonNull
  public final MaterialTextView materialSliderMinutes;

  @NonNull
  public final MaterialTextView materialTextViewSlider;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView prayerTimeTextView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialButton sliderOk;

  /**
   * Private, so the only way to get an instance is bind (directly or through inflate), which has
   * already checked every argument.
   */
  private ActivitySlidePrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjustementPrayer, @NonNull LinearLayout adjustementPrayerMaxMin,
      @NonNull MaterialTextView materialSliderMax, @NonNull MaterialTextView materialSliderMin,
      @NonNull MaterialTextView materialSliderMinutes,
      @NonNull MaterialTextView materialTextViewSlider, @NonNull Button minusButton,
      @NonNull Button plusButton, @NonNull TextView prayerTimeTextView, @NonNull Slider slider,
      @NonNull MaterialButton sliderOk) {
    this.rootView = rootView;
    this.adjustementPrayer = adjustementPrayer;
    this.adjustementPrayerMaxMin = adjustementPrayerMaxMin;
    this.materialSliderMax = materialSliderMax;
    this.materialSliderMin = materialSliderMin;
    this.materialSliderMinutes = materialSliderMinutes;
    this.materialTextViewSlider = materialTextViewSlider;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.prayerTimeTextView = prayerTimeTextView;
    this.slider = slider;
    this.sliderOk = sliderOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidePrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against; use the three-argument form when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlidePrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent, while
    // attaching is left to the explicit addView below; if attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_slide_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlidePrayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that was not found; if
    // slider is absent, for example, id equals R.id.slider when the block exits, and the later
    // checks are skipped.
    missingId: {
      id = R.id.adjustementPrayer;
      // The lookup searches beneath rootView and its result takes the type of the variable it is
      // assigned to, so a view of the wrong class fails with ClassCastException here, not with a
      // null.
      LinearLayout adjustementPrayer = ViewBindings.findChildViewById(rootView, id);
      if (adjustementPrayer == null) {
        break missingId;
      }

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

      id = R.id.materialSliderMinutes;
      MaterialTextView materialSliderMinutes = ViewBindings.findChildViewById(rootView, id);
      if (materialSliderMinutes == null) {
        break missingId;
      }

      id = R.id.materialTextViewSlider;
      MaterialTextView materialTextViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (materialTextViewSlider == null) {
        break missingId;
      }

      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.prayerTimeTextView;
      TextView prayerTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeTextView == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderOk;
      MaterialButton sliderOk = ViewBindings.findChildViewById(rootView, id);
      if (sliderOk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all eleven children are present.
      return new ActivitySlidePrayerBinding((ConstraintLayout) rootView, adjustementPrayer,
          adjustementPrayerMaxMin, materialSliderMax, materialSliderMin, materialSliderMinutes,
          materialTextViewSlider, minusButton, plusButton, prayerTimeTextView, slider, sliderOk);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the missing view instead of leaving a null to surface later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
