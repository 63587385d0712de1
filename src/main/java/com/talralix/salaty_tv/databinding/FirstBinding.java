/*
 * Binds the first layout, exposing three text labels, a version text, an image and three buttons
 * under a ConstraintLayout root as final public fields. Creation always goes through bind, either
 * directly on an existing tree or through an inflate overload that first builds the tree from
 * R.layout.first. bind looks up the eight children in a fixed order and stops at the first one
 * that is missing, throwing an exception that names its id. Once built, the object only hands out
 * the same view references.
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
 * @layout/first
 */
public final class FirstBinding implements ViewBinding {
    /**
     * The root view. bind casts the given view to ConstraintLayout, so a tree whose root is
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final TextView bestChoice;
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
    @NonNull
    public final ImageView wifi;

    /**
     * Private, and its only caller is bind, which passes only non-null views.
     */
    private FirstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bestChoice,
            @NonNull Button btnAddMasjid,
            @NonNull Button btnRestMasjid,
            @NonNull Button btnSearchMasjid,
            @NonNull TextView versionInfo,
            @NonNull TextView welcome,
            @NonNull TextView welcome1,
            @NonNull ImageView wifi) {
        this.rootView = rootView;
        this.bestChoice = bestChoice; // Assign bestChoice
        this.btnAddMasjid = btnAddMasjid; // Assign btnAddMasjid
        this.btnRestMasjid = btnRestMasjid; // Assign btnRestMasjid
        this.btnSearchMasjid = btnSearchMasjid; // Assign btnSearchMasjid
        this.versionInfo = versionInfo; // Assign versionInfo
        this.welcome = welcome; // Assign welcome
        this.welcome1 = welcome1; // Assign welcome1
        this.wifi = wifi; // Assign wifi
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent to take layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so bind runs on the bare root. If attachToParent is
        // true, parent must be non-null, and the root is added only after inflation finishes.
        View root = inflater.inflate(R.layout.first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup. When a lookup gives null, the break skips the
        // return and reaches the throw with id still set to that view; for example, it holds
        // R.id.versionInfo when the first four views are present and versionInfo is not.
        missingId:
        {
            id = R.id.bestChoice; // ID for TextView
            TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
            if (bestChoice == null) break missingId;

            id = R.id.btnAddMasjid; // ID for Button
            Button btnAddMasjid = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMasjid == null) break missingId;

            id = R.id.btnRestMasjid; // ID for Button
            Button btnRestMasjid = ViewBindings.findChildViewById(rootView, id);
            if (btnRestMasjid == null) break missingId;

            id = R.id.btnSearchMasjid; // ID for Button
            Button btnSearchMasjid = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchMasjid == null) break missingId;

            id = R.id.versionInfo; // ID for TextView
            TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
            if (versionInfo == null) break missingId;

            id = R.id.welcome; // ID for TextView
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) break missingId;

            id = R.id.welcome1; // ID for TextView
            TextView welcome1 = ViewBindings.findChildViewById(rootView, id);
            if (welcome1 == null) break missingId;

            id = R.id.wifi; // ID for ImageView
            ImageView wifi = ViewBindings.findChildViewById(rootView, id);
            if (wifi == null) break missingId;

            // Reached only when all eight lookups returned non-null views, which matches the
            // NonNull markings on the fields.
            return new FirstBinding((ConstraintLayout) rootView, bestChoice, btnAddMasjid, btnRestMasjid, btnSearchMasjid, versionInfo, welcome, welcome1, wifi);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
