/*
 * Binds the views of the first_box layout to typed fields. These are a ConstraintLayout root,
 * three buttons, four text views and an image. Callers inflate through either overload or pass an
 * existing root to bind. bind looks up eight children in a fixed order, and only if all are
 * present does it cast the root and build the binding. The first absent id ends the search and is
 * reported by resource name in a NullPointerException.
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

public final class FirstBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestChoice;

  /**
   * This and the two buttons below are exposed as Button, so each matching element in first_box
   * must be a Button or a subclass.
   */
  @NonNull
  public final Button btnAddMasjid;

  @NonNull
  public final Button btnRestMasjid;

  @NonNull
  public final Button btnSearchMasjid;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final TextView welcome1;

  /**
   * Typed as ImageView. Only the lookup by id guarantees it exists; nothing here sets its image.
   */
  @NonNull
  public final ImageView wifi;

  private FirstBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bestChoice,
      @NonNull Button btnAddMasjid, @NonNull Button btnRestMasjid, @NonNull Button btnSearchMasjid,
      @NonNull TextView versionInfo, @NonNull TextView welcome, @NonNull TextView welcome1,
      @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.bestChoice = bestChoice;
    this.btnAddMasjid = btnAddMasjid;
    this.btnRestMasjid = btnRestMasjid;
    this.btnSearchMasjid = btnSearchMasjid;
    this.versionInfo = versionInfo;
    this.welcome = welcome;
    this.welcome1 = welcome1;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, while parent still supplies layout params. The manual addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.first_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bestChoice is checked first, so when several views are missing the exception names
      // bestChoice ahead of the rest.
      id = R.id.bestChoice;
      TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
      if (bestChoice == null) {
        break missingId;
      }

      id = R.id.btnAddMasjid;
      Button btnAddMasjid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMasjid == null) {
        break missingId;
      }

      id = R.id.btnRestMasjid;
      Button btnRestMasjid = ViewBindings.findChildViewById(rootView, id);
      if (btnRestMasjid == null) {
        break missingId;
      }

      id = R.id.btnSearchMasjid;
      Button btnSearchMasjid = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMasjid == null) {
        break missingId;
      }

      // The three button lookups above must all have succeeded to reach the text views. A missing
      // btnRestMasjid stops the search before versionInfo.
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

      id = R.id.welcome1;
      TextView welcome1 = ViewBindings.findChildViewById(rootView, id);
      if (welcome1 == null) {
        break missingId;
      }

      id = R.id.wifi;
      ImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups, so a wrong root type with all children
      // present throws ClassCastException here.
      return new FirstBoxBinding((ConstraintLayout) rootView, bestChoice, btnAddMasjid,
          btnRestMasjid, btnSearchMasjid, versionInfo, welcome, welcome1, wifi);
    }
    // getResourceName turns the stored int id into its full resource name, so the message points
    // at the layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
