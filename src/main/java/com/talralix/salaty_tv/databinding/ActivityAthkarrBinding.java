/*
 * Binds the activity_athkarr layout, a LinearLayout root, to eleven typed fields. These are a
 * divider view, two ConstraintLayout sections, a nested MainAwekateBinding, six TextViews, and
 * athKarrLayout, which is the root itself. inflate builds the layout and gives its root to bind.
 * bind checks each id in turn, wraps the view under main_awekate in its own binding, and throws
 * NullPointerException naming the first id not found. Because the constructor is private, every
 * instance comes from a bind call that succeeded.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

public final class ActivityAthkarrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View Horizline;

  /**
   * This is the same object as rootView and getRoot(), assigned from a cast of the root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout athKarrLayout;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final MainAwekateBinding mainAwekate;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final TextView nextPrayerTopAthkar;

  @NonNull
  public final TextView timeTopAthkar;

  @NonNull
  public final TextView txtAthkar;

  @NonNull
  public final TextView txtBigAthkar;

  @NonNull
  public final TextView txtBigAthkarKufi;

  @NonNull
  public final TextView txtTitleAthkar;

  /**
   * Private, so only bind builds instances, and it does so only after all ten lookups return
   * views.
   */
  private ActivityAthkarrBinding(@NonNull LinearLayout rootView, @NonNull View Horizline,
      @NonNull LinearLayout athKarrLayout, @NonNull ConstraintLayout headerView,
      @NonNull MainAwekateBinding mainAwekate, @NonNull ConstraintLayout middleView,
      @NonNull TextView nextPrayerTopAthkar, @NonNull TextView timeTopAthkar,
      @NonNull TextView txtAthkar, @NonNull TextView txtBigAthkar,
      @NonNull TextView txtBigAthkarKufi, @NonNull TextView txtTitleAthkar) {
    this.rootView = rootView;
    this.Horizline = Horizline;
    this.athKarrLayout = athKarrLayout;
    this.headerView = headerView;
    this.mainAwekate = mainAwekate;
    this.middleView = middleView;
    this.nextPrayerTopAthkar = nextPrayerTopAthkar;
    this.timeTopAthkar = timeTopAthkar;
    this.txtAthkar = txtAthkar;
    this.txtBigAthkar = txtBigAthkar;
    this.txtBigAthkarKufi = txtBigAthkarKufi;
    this.txtTitleAthkar = txtTitleAthkar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAthkarrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthkarrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root instead of parent, while parent still gives layout params.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_athkarr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthkarrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Horizline is the first lookup. If it is missing, the block exits before the root cast, so
      // a wrong root type never shows up as a ClassCastException in that case.
      id = R.id.Horizline;
      View Horizline = ViewBindings.findChildViewById(rootView, id);
      if (Horizline == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a non-LinearLayout root throws ClassCastException
      // only once Horizline has been found.
      LinearLayout athKarrLayout = (LinearLayout) rootView;

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main_awekate;
      View mainAwekate = ViewBindings.findChildViewById(rootView, id);
      if (mainAwekate == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence, so a failure inside it stops
      // bind before middle_view and the later ids are checked.
      MainAwekateBinding binding_mainAwekate = MainAwekateBinding.bind(mainAwekate);

      id = R.id.middle_view;
      ConstraintLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.nextPrayerTopAthkar;
      TextView nextPrayerTopAthkar = ViewBindings.findChildViewById(rootView, id);
      if (nextPrayerTopAthkar == null) {
        break missingId;
      }

      id = R.id.timeTopAthkar;
      TextView timeTopAthkar = ViewBindings.findChildViewById(rootView, id);
      if (timeTopAthkar == null) {
        break missingId;
      }

      id = R.id.txtAthkar;
      TextView txtAthkar = ViewBindings.findChildViewById(rootView, id);
      if (txtAthkar == null) {
        break missingId;
      }

      id = R.id.txtBigAthkar;
      TextView txtBigAthkar = ViewBindings.findChildViewById(rootView, id);
      if (txtBigAthkar == null) {
        break missingId;
      }

      id = R.id.txtBigAthkarKufi;
      TextView txtBigAthkarKufi = ViewBindings.findChildViewById(rootView, id);
      if (txtBigAthkarKufi == null) {
        break missingId;
      }

      id = R.id.txtTitleAthkar;
      TextView txtTitleAthkar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAthkar == null) {
        break missingId;
      }

      return new ActivityAthkarrBinding((LinearLayout) rootView, Horizline, athKarrLayout,
          headerView, binding_mainAwekate, middleView, nextPrayerTopAthkar, timeTopAthkar,
          txtAthkar, txtBigAthkar, txtBigAthkarKufi, txtTitleAthkar);
    }
    // The message names only the first missing id. With both txtAthkar and txtTitleAthkar absent,
    // it ends with com.talralix.salaty_tv:id/txtAthkar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
