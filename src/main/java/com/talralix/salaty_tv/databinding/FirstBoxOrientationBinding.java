/*
 * Binds the views of the first_box_orientation layout to typed fields. These are a
 * ConstraintLayout root, a landscape button and a portrait button, four text views and an image.
 * Both inflate overloads end in bind, which finds the seven children by id in declaration order.
 * The binding is built only when every child exists; otherwise bind throws naming the first id it
 * could not find.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class FirstBoxOrientationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestChoice;

  @NonNull
  public final TextView bestOrientation;

  /**
   * This and btnPortrait are the only buttons here, and both are required for bind to succeed.
   */
  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final Button btnPortrait;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final ImageView wifi;

  private FirstBoxOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestChoice, @NonNull TextView bestOrientation, @NonNull Button btnLandscape,
      @NonNull Button btnPortrait, @NonNull TextView versionInfo, @NonNull TextView welcome,
      @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.bestChoice = bestChoice;
    this.bestOrientation = bestOrientation;
    this.btnLandscape = btnLandscape;
    this.btnPortrait = btnPortrait;
    this.versionInfo = versionInfo;
    this.welcome = welcome;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstBoxOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstBoxOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually afterwards, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.first_box_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstBoxOrientationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bestChoice to wifi, and id always holds the one being tried. If
    // btnLandscape is missing, for instance, btnPortrait and the later views are never searched.
    missingId: {
      id = R.id.bestChoice;
      TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
      if (bestChoice == null) {
        break missingId;
      }

      id = R.id.bestOrientation;
      TextView bestOrientation = ViewBindings.findChildViewById(rootView, id);
      if (bestOrientation == null) {
        break missingId;
      }

      id = R.id.btnLandscape;
      Button btnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscape == null) {
        break missingId;
      }

      id = R.id.btnPortrait;
      Button btnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnPortrait == null) {
        break missingId;
      }

      id = R.id.versionInfo;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // wifi is checked last, so the message names it only when the six views before it were all
      // found.
      id = R.id.wifi;
      ImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all seven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FirstBoxOrientationBinding((ConstraintLayout) rootView, bestChoice, bestOrientation,
          btnLandscape, btnPortrait, versionInfo, welcome, wifi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
