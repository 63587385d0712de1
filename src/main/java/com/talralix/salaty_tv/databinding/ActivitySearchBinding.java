/*
 * Binds the activity_search layout, a LinearLayout root, to nine typed fields. They include an
 * image, a Lottie animation view, four TextViews, a ProgressBar, a RecyclerView and an AppCompat
 * SearchView. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each id in a fixed order and returns a holder only when all nine are found. Otherwise it throws
 * NullPointerException naming the first id that was not found. Unlike the athan holders, this one
 * has no nested binding and no field that aliases the root.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talralix.salaty_tv.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The references are final, but the views they point to can still be changed through them.
   */
  @NonNull
  public final ImageView QRcode;

  @NonNull
  public final LottieAnimationView animationViewOne;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the AppCompat SearchView, so a framework android.widget.SearchView under this id
   * would fail the assignment cast with ClassCastException.
   */
  @NonNull
  public final SearchView searchMasjid;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView welcome;

  /**
   * Private, so bind is the only path to an instance, which keeps all nine fields non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView QRcode,
      @NonNull LottieAnimationView animationViewOne, @NonNull TextView location,
      @NonNull TextView noResultsText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchMasjid,
      @NonNull TextView versionInfo, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.QRcode = QRcode;
    this.animationViewOne = animationViewOne;
    this.location = location;
    this.noResultsText = noResultsText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchMasjid = searchMasjid;
    this.versionInfo = versionInfo;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, and parent still provides
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.QRcode;
      // Lookups run in declaration order, and the first null one decides the id reported. Later
      // ids are not searched after that.
      ImageView QRcode = ViewBindings.findChildViewById(rootView, id);
      if (QRcode == null) {
        break missingId;
      }

      id = R.id.animationViewOne;
      LottieAnimationView animationViewOne = ViewBindings.findChildViewById(rootView, id);
      if (animationViewOne == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.no_results_text;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchMasjid;
      SearchView searchMasjid = ViewBindings.findChildViewById(rootView, id);
      if (searchMasjid == null) {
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

      // The root is cast only after all nine lookups succeed, so a non-LinearLayout root surfaces
      // as ClassCastException only when every child exists.
      return new ActivitySearchBinding((LinearLayout) rootView, QRcode, animationViewOne, location,
          noResultsText, progressBar, recyclerView, searchMasjid, versionInfo, welcome);
    }
    // For example, if both progressBar and welcome are missing, the message ends with
    // com.talralix.salaty_tv:id/progressBar, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
