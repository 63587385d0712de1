/*
 * Holds typed references to the first_orientation layout: four text views, two buttons and an
 * image inside a ConstraintLayout root. The inflate overloads build the view tree from the
 * resource and pass its root to bind. bind finds each of the seven children by id in a set order
 * and builds the instance only when none is missing. A missing view ends in a NullPointerException
 * naming that view's resource id, and nothing is stored or changed after construction.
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

/**
 * ViewBinding class for layout resource:
 * @layout/first_orientation
 */
public final class FirstOrientationBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final TextView bestChoice;
    @NonNull
    public final TextView bestOrientation;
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

    /**
     * Called only from bind, once every child lookup has succeeded.
     */
    private FirstOrientationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bestChoice,
            @NonNull TextView bestOrientation,
            @NonNull Button btnLandscape,
            @NonNull Button btnPortrait,
            @NonNull TextView versionInfo,
            @NonNull TextView welcome,
            @NonNull ImageView wifi) {
        this.rootView = rootView;
        this.bestChoice = bestChoice; // Assign bestChoice
        this.bestOrientation = bestOrientation; // Assign bestOrientation
        this.btnLandscape = btnLandscape; // Assign btnLandscape
        this.btnPortrait = btnPortrait; // Assign btnPortrait
        this.versionInfo = versionInfo; // Assign versionInfo
        this.welcome = welcome; // Assign welcome
        this.wifi = wifi; // Assign wifi
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstOrientationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstOrientationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind expects. attachToParent true then adds that root to parent, so parent
        // must be given in that case.
        View root = inflater.inflate(R.layout.first_orientation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstOrientationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run bestChoice, bestOrientation, btnLandscape, btnPortrait, versionInfo,
        // welcome, wifi. If both btnPortrait and wifi are absent, the break happens at btnPortrait
        // and only that id is reported.
        missingId:
        {
            id = R.id.bestChoice; // ID for TextView
            TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
            if (bestChoice == null) break missingId;

            id = R.id.bestOrientation; // ID for TextView
            TextView bestOrientation = ViewBindings.findChildViewById(rootView, id);
            if (bestOrientation == null) break missingId;

            id = R.id.btnLandscape; // ID for Button
            Button btnLandscape = ViewBindings.findChildViewById(rootView, id);
            if (btnLandscape == null) break missingId;

            id = R.id.btnPortrait; // ID for Button
            Button btnPortrait = ViewBindings.findChildViewById(rootView, id);
            if (btnPortrait == null) break missingId;

            id = R.id.versionInfo; // ID for TextView
            TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
            if (versionInfo == null) break missingId;

            id = R.id.welcome; // ID for TextView
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) break missingId;

            id = R.id.wifi; // ID for ImageView
            ImageView wifi = ViewBindings.findChildViewById(rootView, id);
            if (wifi == null) break missingId;

            // The cast throws ClassCastException if the root element of the layout is not a
            // ConstraintLayout.
            return new FirstOrientationBinding((ConstraintLayout) rootView, bestChoice, bestOrientation, btnLandscape, btnPortrait, versionInfo, welcome, wifi);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
