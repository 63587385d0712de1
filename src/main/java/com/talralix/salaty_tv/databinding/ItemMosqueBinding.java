/*
 * Holds typed references to the two text views of the item_mosque layout under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up mosqueTextView and then
 * no_results_text by id. The object is created only when both exist; otherwise a
 * NullPointerException names the missing one.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

/**
 * ViewBinding class for layout resource:
 * @layout/item_mosque
 */
public final class ItemMosqueBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts it to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    // View field declaration
    @NonNull
    public final TextView mosqueTextView;
    @NonNull
    public final TextView noResultsText;

    private ItemMosqueBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView mosqueTextView,
            @NonNull TextView noResultsText) {
        this.rootView = rootView;
        this.mosqueTextView = mosqueTextView; // Assign mosqueTextView
        this.noResultsText = noResultsText; // Assign noResultsText
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMosqueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMosqueBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is passed, it supplies layout parameters to the root. Attaching happens
        // only through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mosque, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMosqueBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the view that failed;
        // mosqueTextView is checked first.
        missingId:
        {
            id = R.id.mosqueTextView; // ID for TextView
            TextView mosqueTextView = ViewBindings.findChildViewById(rootView, id);
            if (mosqueTextView == null) break missingId;

            id = R.id.no_results_text; // ID for TextView
            TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
            if (noResultsText == null) break missingId;

            return new ItemMosqueBinding((LinearLayout) rootView, mosqueTextView, noResultsText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
