/*
 * Binds the main_awekate_minutes_ikama layout: five digital TextViews, five ikama TextViews, five
 * LinearLayout containers and the LinearLayout root. Unlike MainAwekateBinding it has no am/pm
 * views. Both inflate overloads end in bind, which resolves the fifteen child ids in a fixed
 * order. It then either returns an instance whose final fields are all set, or throws on the first
 * id it cannot find.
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

public final class MainAwekateMinutesIkamaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digital_* ids here are the same R.id constants used by the other layouts, so bind only
   * checks that they exist beneath the root it is given.
   */
  @NonNull
  public final TextView digitalAser;

  @NonNull
  public final TextView digitalDhohr;

  @NonNull
  public final TextView digitalIsha;

  @NonNull
  public final TextView digitalMaghreb;

  @NonNull
  public final TextView digitalSobh;

  /**
   * The five ikama TextViews are looked up after all five digital ones, so a layout missing both a
   * digital and an ikama view reports the digital one.
   */
  @NonNull
  public final TextView ikamaAser;

  @NonNull
  public final TextView ikamaDhohr;

  @NonNull
  public final TextView ikamaIsha;

  @NonNull
  public final TextView ikamaMagreb;

  @NonNull
  public final TextView ikamaSobh;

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

  @NonNull
  public final LinearLayout mainAwekate;

  /**
   * Private constructor: only bind creates instances, after every argument has passed its null
   * check.
   */
  private MainAwekateMinutesIkamaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView digitalAser, @NonNull TextView digitalDhohr, @NonNull TextView digitalIsha,
      @NonNull TextView digitalMaghreb, @NonNull TextView digitalSobh, @NonNull TextView ikamaAser,
      @NonNull TextView ikamaDhohr, @NonNull TextView ikamaIsha, @NonNull TextView ikamaMagreb,
      @NonNull TextView ikamaSobh, @NonNull LinearLayout layoutAsr,
      @NonNull LinearLayout layoutDhor, @NonNull LinearLayout layoutIsha,
      @NonNull LinearLayout layoutMagred, @NonNull LinearLayout layoutSobh,
      @NonNull LinearLayout mainAwekate) {
    this.rootView = rootView;
    this.digitalAser = digitalAser;
    this.digitalDhohr = digitalDhohr;
    this.digitalIsha = digitalIsha;
    this.digitalMaghreb = digitalMaghreb;
    this.digitalSobh = digitalSobh;
    this.ikamaAser = ikamaAser;
    this.ikamaDhohr = ikamaDhohr;
    this.ikamaIsha = ikamaIsha;
    this.ikamaMagreb = ikamaMagreb;
    this.ikamaSobh = ikamaSobh;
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
   * With no parent, the inflater cannot resolve the root's layout_* attributes into layout params.
   */
  @NonNull
  public static MainAwekateMinutesIkamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAwekateMinutesIkamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives correct layout params while deferring the add.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_awekate_minutes_ikama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAwekateMinutesIkamaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single error exit: any failed lookup breaks out with id still
    // set to that lookup's constant.
    missingId: {
      id = R.id.digital_aser;
      TextView digitalAser = ViewBindings.findChildViewById(rootView, id);
      if (digitalAser == null) {
        break missingId;
      }

      id = R.id.digital_dhohr;
      TextView digitalDhohr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDhohr == null) {
        break missingId;
      }

      id = R.id.digital_isha;
      TextView digitalIsha = ViewBindings.findChildViewById(rootView, id);
      if (digitalIsha == null) {
        break missingId;
      }

      id = R.id.digital_maghreb;
      TextView digitalMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (digitalMaghreb == null) {
        break missingId;
      }

      id = R.id.digital_sobh;
      TextView digitalSobh = ViewBindings.findChildViewById(rootView, id);
      if (digitalSobh == null) {
        break missingId;
      }

      // Example: with all digital views present but ikama_aser missing, id is R.id.ikama_aser at
      // the break. The thrown message names ikama_aser, not any later missing id such as
      // ikama_sobh.
      id = R.id.ikama_aser;
      TextView ikamaAser = ViewBindings.findChildViewById(rootView, id);
      if (ikamaAser == null) {
        break missingId;
      }

      id = R.id.ikama_dhohr;
      TextView ikamaDhohr = ViewBindings.findChildViewById(rootView, id);
      if (ikamaDhohr == null) {
        break missingId;
      }

      id = R.id.ikama_isha;
      TextView ikamaIsha = ViewBindings.findChildViewById(rootView, id);
      if (ikamaIsha == null) {
        break missingId;
      }

      id = R.id.ikama_magreb;
      TextView ikamaMagreb = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMagreb == null) {
        break missingId;
      }

      id = R.id.ikama_sobh;
      TextView ikamaSobh = ViewBindings.findChildViewById(rootView, id);
      if (ikamaSobh == null) {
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

      // mainAwekate is the root cast to LinearLayout, not a separate lookup, so it is the same
      // object as getRoot(). A non-LinearLayout root throws ClassCastException here.
      LinearLayout mainAwekate = (LinearLayout) rootView;

      return new MainAwekateMinutesIkamaBinding((LinearLayout) rootView, digitalAser, digitalDhohr,
          digitalIsha, digitalMaghreb, digitalSobh, ikamaAser, ikamaDhohr, ikamaIsha, ikamaMagreb,
          ikamaSobh, layoutAsr, layoutDhor, layoutIsha, layoutMagred, layoutSobh, mainAwekate);
    }
    // Only reached via break; the NullPointerException carries the resource name of the first
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
