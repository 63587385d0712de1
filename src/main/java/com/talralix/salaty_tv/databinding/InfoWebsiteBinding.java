/*
 * Exposes the image and text view of the info_website layout, held under a ConstraintLayout root,
 * as final fields. Inflating goes through bind, which finds both children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * @layout/info_website
 */
public final class InfoWebsiteBinding implements ViewBinding {
    /**
     * Root of the tree, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView textView3;

    private InfoWebsiteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView4,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.imageView4 = imageView4; // Assign imageView4
        this.textView3 = textView3; // Assign textView3
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoWebsiteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is built unattached. With attachToParent true it is added to parent afterwards,
        // so parent must not be null in that case.
        View root = inflater.inflate(R.layout.info_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoWebsiteBinding bind(@NonNull View rootView) {
        int id;
        // imageView4 is checked before textView3, and a break leaves id at the failed lookup so
        // the throw can name it.
        missingId:
        {
            id = R.id.imageView4; // ID for ImageView
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) break missingId;

            id = R.id.textView3; // ID for TextView
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) break missingId;

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new InfoWebsiteBinding((ConstraintLayout) rootView, imageView4, textView3);
        }
        // getResourceName turns the numeric id into its qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
