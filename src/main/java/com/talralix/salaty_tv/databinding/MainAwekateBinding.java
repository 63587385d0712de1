/*
 * Holds typed references to the views of the main_awekate layout: ten TextViews in value and am/pm
 * pairs, five LinearLayout containers, and the root itself. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing view to bind. Every path ends in bind,
 * which resolves each id in a fixed order and builds the object only if all fifteen child views
 * are found. The fields are final, so a caller that replaces the view tree must call bind again to
 * get matching references.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class MainAwekateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView digitalAser;

  @NonNull
  public final TextView digitalAserAmpm;

  @NonNull
  public final TextView digitalDhohr;

  @NonNull
  public final TextView digitalDhohrAmpm;

  @NonNull
  public final TextView digitalIsha;

  @NonNull
  public final TextView digitalIshaAmpm;

  @NonNull
  public final TextView digitalMaghreb;

  @NonNull
  public final TextView digitalMaghrebAmpm;

  @NonNull
  public final TextView digitalSobh;

  @NonNull
  public final TextView digitalSobhAmpm;

  @NonNull
  public final LinearLayout layoutAsr;

  @NonNull
  public final LinearLayout layoutDhor;

  @NonNull
  public final LinearLayout layoutIsha;

  @NonNull
  public final LinearLayout layoutMagred;

  @NonNull
  public final LinearLayout layoutSobh;

  /**
   * Not looked up by id: bind fills it with the root cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainAwekate;

  /**
   * Private so instances come only from bind, which has already null-checked each argument.
   */
  private MainAwekateBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalAser,
      @NonNull TextView digitalAserAmpm, @NonNull TextView digitalDhohr,
      @NonNull TextView digitalDhohrAmpm, @NonNull TextView digitalIsha,
      @NonNull TextView digitalIshaAmpm, @NonNull TextView digitalMaghreb,
      @NonNull TextView digitalMaghrebAmpm, @NonNull TextView digitalSobh,
      @NonNull TextView digitalSobhAmpm, @NonNull LinearLayout layoutAsr,
      @NonNull LinearLayout layoutDhor, @NonNull LinearLayout layoutIsha,
      @NonNull LinearLayout layoutMagred, @NonNull LinearLayout layoutSobh,
      @NonNull LinearLayout mainAwekate) {
    this.rootView = rootView;
    this.digitalAser = digitalAser;
    this.digitalAserAmpm = digitalAserAmpm;
    this.digitalDhohr = digitalDhohr;
    this.digitalDhohrAmpm = digitalDhohrAmpm;
    this.digitalIsha = digitalIsha;
    this.digitalIshaAmpm = digitalIshaAmpm;
    this.digitalMaghreb = digitalMaghreb;
    this.digitalMaghrebAmpm = digitalMaghrebAmpm;
    this.digitalSobh = digitalSobh;
    this.digitalSobhAmpm = digitalSobhAmpm;
    this.layoutAsr = layoutAsr;
    this.layoutDhor = layoutDhor;
    this.layoutIsha = layoutIsha;
    this.layoutMagred = layoutMagred;
    this.layoutSobh = layoutSobh;
    this.mainAwekate = mainAwekate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_* attributes into layout params
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static MainAwekateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAwekateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving the add to the next line. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_awekate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAwekateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup writes id before searching, so on break the variable still holds the id that
    // failed. Lookups stop at the first missing view, and later ids are never checked.
    missingId: {
      id = R.id.digital_aser;
      TextView digitalAser = ViewBindings.findChildViewById(rootView, id);
      if (digitalAser == null) {
        break missingId;
      }

      // Example: if digital_aser is found but digital_aser_ampm is not, the break leaves id equal
      // to R.id.digital_aser_ampm, and the exception message names that resource.
      id = R.id.digital_aser_ampm;
      TextView digitalAserAmpm = ViewBindings.findChildViewById(rootView, id);
      if (digitalAserAmpm == null) {
        break missingId;
      }

      id = R.id.digital_dhohr;
      TextView digitalDhohr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDhohr == null) {
        break missingId;
      }

      id = R.id.digital_dhohr_ampm;
      TextView digitalDhohrAmpm = ViewBindings.findChildViewById(rootView, id);
      if (digitalDhohrAmpm == null) {
        break missingId;
      }

      id = R.id.digital_isha;
      TextView digitalIsha = ViewBindings.findChildViewById(rootView, id);
      if (digitalIsha == null) {
        break missingId;
      }

      id = R.id.digital_isha_ampm;
      TextView digitalIshaAmpm = ViewBindings.findChildViewById(rootView, id);
      if (digitalIshaAmpm == null) {
        break missingId;
      }

      id = R.id.digital_maghreb;
      TextView digitalMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (digitalMaghreb == null) {
        break missingId;
      }

      id = R.id.digital_maghreb_ampm;
      TextView digitalMaghrebAmpm = ViewBindings.findChildViewById(rootView, id);
      if (digitalMaghrebAmpm == null) {
        break missingId;
      }

      id = R.id.digital_sobh;
      TextView digitalSobh = ViewBindings.findChildViewById(rootView, id);
      if (digitalSobh == null) {
        break missingId;
      }

      id = R.id.digital_sobh_ampm;
      TextView digitalSobhAmpm = ViewBindings.findChildViewById(rootView, id);
      if (digitalSobhAmpm == null) {
        break missingId;
      }

      id = R.id.layout_asr;
      LinearLayout layoutAsr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsr == null) {
        break missingId;
      }

      id = R.id.layout_dhor;
      LinearLayout layoutDhor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDhor == null) {
        break missingId;
      }

      id = R.id.layout_isha;
      LinearLayout layoutIsha = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsha == null) {
        break missingId;
      }

      id = R.id.layout_magred;
      LinearLayout layoutMagred = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagred == null) {
        break missingId;
      }

      id = R.id.layout_sobh;
      LinearLayout layoutSobh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSobh == null) {
        break missingId;
      }

      // The root itself is not searched for by id; it is cast and stored twice, as rootView and as
      // mainAwekate. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainAwekate = (LinearLayout) rootView;

      return new MainAwekateBinding((LinearLayout) rootView, digitalAser, digitalAserAmpm,
          digitalDhohr, digitalDhohrAmpm, digitalIsha, digitalIshaAmpm, digitalMaghreb,
          digitalMaghrebAmpm, digitalSobh, digitalSobhAmpm, layoutAsr, layoutDhor, layoutIsha,
          layoutMagred, layoutSobh, mainAwekate);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
