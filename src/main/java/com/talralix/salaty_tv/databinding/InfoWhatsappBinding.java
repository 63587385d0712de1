/*
 * Wraps a layout with a ConstraintLayout root and holds typed references to its image view and
 * text view. Both inflate overloads build the tree from the layout resource and pass it to bind.
 * bind looks up the two views by id and either returns a new instance or throws a
 * NullPointerException naming the first missing view. It uses the same id names as
 * InfoWebsiteBinding, but each lookup searches only under the given root.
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
 * @layout/info_whatsapp
 */
public final class InfoWhatsappBinding implements ViewBinding {
    /**
     * Root view; the cast in bind requires a ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView textView3;

    private InfoWhatsappBinding(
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
    public static InfoWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoWhatsappBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent, if given, only supplies layout parameters here. attachToParent true then adds
        // the root, which requires a non-null parent.
        View root = inflater.inflate(R.layout.info_whatsapp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoWhatsappBinding bind(@NonNull View rootView) {
        int id;

        // A break lands at the throw with id set to the view that was not found. imageView4 is
        // checked first, so it is the one reported when both are missing.
        missingId:
        {
            id = R.id.imageView4; // ID for ImageView
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null)
                break missingId;

            id = R.id.textView3; // ID for TextView
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null)
                break missingId;

            return new InfoWhatsappBinding((ConstraintLayout) rootView, imageView4, textView3);
        }
        // The message carries the id's resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
