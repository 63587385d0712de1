/*
 * Binds the fragment_logo layout: an image, two text views and the root LinearLayout, which is
 * exposed a second time as mainLayout. inflate builds the tree from the resource and passes it to
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * missing one; otherwise it builds the instance. All fields are final.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

/**
 * ViewBinding class for layout resource:
 * @layout/fragment_logo
 */
public final class FragmentLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    // View field declaration
    @NonNull
    public final ImageView iconRounded;
    /**
     * Refers to the same object as rootView, as assigned in bind, and not to a separate child.
     */
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView textView;

    private FragmentLogoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconRounded,
            @NonNull LinearLayout mainLayout,
            @NonNull TextView textInfo,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconRounded = iconRounded; // Assign iconRounded
        this.mainLayout = mainLayout; // Assign mainLayout
        this.textInfo = textInfo; // Assign textInfo
        this.textView = textView; // Assign textView
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon_Rounded; // ID for ImageView
            ImageView iconRounded = ViewBindings.findChildViewById(rootView, id);
            if (iconRounded == null) break missingId;

            // Taken from the root by a cast rather than by id lookup, so it cannot cause a break.
            // If the root is not a LinearLayout, this cast throws ClassCastException before
            // textInfo is looked up.
            LinearLayout mainLayout = (LinearLayout) rootView; // Root layout itself

            // id is reset here, so a missing textInfo reports R.id.textInfo rather than the icon's
            // id.
            id = R.id.textInfo; // ID for TextView
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) break missingId;

            id = R.id.textView; // ID for TextView
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;

            return new FragmentLogoBinding((LinearLayout) rootView, iconRounded, mainLayout, textInfo, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
