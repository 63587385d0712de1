/*
 * Gives typed access to the analog_clock layout: four AppCompatImageView children named face,
 * hour, minute and second inside a RelativeLayout root. inflate builds the tree and hands it to
 * bind. bind looks up the four children in order and builds the binding only when all of them are
 * found. Every field is final, so the image views stay the same objects for the life of the
 * binding.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class AnalogClockBinding implements ViewBinding {
  /**
   * Reached through getRoot; holds the RelativeLayout that the four image views were found under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final AppCompatImageView hour;

  @NonNull
  public final AppCompatImageView minute;

  @NonNull
  public final AppCompatImageView second;

  /**
   * Private, so only bind can create an instance, and only with non-null views.
   */
  private AnalogClockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView face,
      @NonNull AppCompatImageView hour, @NonNull AppCompatImageView minute,
      @NonNull AppCompatImageView second) {
    this.rootView = rootView;
    this.face = face;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means no layout params from a container are applied to the root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.analog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each lookup means that, for example, a missing minute view leaves id equal
    // to R.id.minute and second is never searched for.
    missingId: {
      id = R.id.face;
      AppCompatImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.hour;
      AppCompatImageView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatImageView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new AnalogClockBinding((RelativeLayout) rootView, face, hour, minute, second);
    }
    // Converts the failing id into its resource name so the thrown exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
