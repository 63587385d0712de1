/*
 * Binds the views of the activity_athkarr_box layout to typed fields. These are a LinearLayout
 * root, a Horizline view, two ConstraintLayout sections, several text views and a nested
 * MainAwekateBoxBinding for the main_awekate subtree. The root doubles as athKarrLayout. Both
 * inflate overloads end in bind, which checks ten ids in the order they are declared and throws
 * for the first one absent. The caller only holds the returned binding once every view is present.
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

public final class ActivityAthkarrBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View Horizline;

  @NonNull
  public final LinearLayout athKarrLayout;

  /**
   * Exposed as a ConstraintLayout, so the layout's header_view element must be that type or the
   * assignment from the lookup fails.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final MainAwekateBoxBinding mainAwekate;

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

  /**
   * A separate text view from txtBigAthkar. Each is looked up under its own id, and both must
   * exist.
   */
  @NonNull
  public final TextView txtBigAthkarKufi;

  @NonNull
  public final TextView txtTitleAthkar;

  private ActivityAthkarrBoxBinding(@NonNull LinearLayout rootView, @NonNull View Horizline,
      @NonNull LinearLayout athKarrLayout, @NonNull ConstraintLayout headerView,
      @NonNull MainAwekateBoxBinding mainAwekate, @NonNull ConstraintLayout middleView,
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
  public static ActivityAthkarrBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthkarrBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent passed only for layout params. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_athkarr_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthkarrBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Horizline is checked before the root cast. A root missing Horizline therefore reports it
      // even if the root is not a LinearLayout.
      id = R.id.Horizline;
      View Horizline = ViewBindings.findChildViewById(rootView, id);
      if (Horizline == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A ViewGroup root of another type that does contain
      // Horizline fails here with ClassCastException.
      LinearLayout athKarrLayout = (LinearLayout) rootView;

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main_awekate;
      View main_awekate = ViewBindings.findChildViewById(rootView, id);
      if (main_awekate == null) {
        break missingId;
      }
      // The nested binding is built as soon as main_awekate is found, before middle_view and the
      // text views are checked.
      MainAwekateBoxBinding mainAwekate = MainAwekateBoxBinding.bind(main_awekate);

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

      // Reached only when all ten lookups succeed. The same root object fills both rootView and
      // athKarrLayout.
      return new ActivityAthkarrBoxBinding((LinearLayout) rootView, Horizline, athKarrLayout,
          headerView, mainAwekate, middleView, nextPrayerTopAthkar, timeTopAthkar, txtAthkar,
          txtBigAthkar, txtBigAthkarKufi, txtTitleAthkar);
    }
    // id still holds the id of the lookup that broke out. For example, a layout lacking txtAthkar
    // but holding the views before it gives a message naming txtAthkar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
