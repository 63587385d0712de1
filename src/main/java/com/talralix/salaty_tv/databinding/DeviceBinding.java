/*
 * Gives typed access to the device layout: two buttons, an image view and a text view under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds the four children
 * by id in order and passes them to the private constructor. All fields are final and non-null
 * once a binding exists.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class DeviceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; unlike the splash-screen bindings, there is no public field
   * that also exposes the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectDevicetype;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView iconRounded;

  @NonNull
  public final TextView textInfo;

  /**
   * Only reachable through bind, so every argument has already been confirmed present.
   */
  private DeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectDevicetype,
      @NonNull Button btnSubmit, @NonNull ImageView iconRounded, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnSelectDevicetype = btnSelectDevicetype;
    this.btnSubmit = btnSubmit;
    this.iconRounded = iconRounded;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the current lookup target, so if btnSubmit is missing, for example, id equals
    // R.id.btnSubmit after the break and the image and text views are not looked up.
    missingId: {
      id = R.id.btnSelectDevicetype;
      Button btnSelectDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDevicetype == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The resource id icon_Rounded corresponds to the field iconRounded.
      id = R.id.icon_Rounded;
      ImageView iconRounded = ViewBindings.findChildViewById(rootView, id);
      if (iconRounded == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DeviceBinding((LinearLayout) rootView, btnSelectDevicetype, btnSubmit, iconRounded,
          textInfo);
    }
    // Builds the message from the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
