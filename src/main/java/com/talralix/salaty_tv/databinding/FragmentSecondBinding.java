/*
 * Typed access to the button and text view of fragment_second, under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which finds both views by id. Only a fully found
 * set yields an instance; a missing view gives a NullPointerException with its resource name.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralix.salaty_tv.R;

/**
 * ViewBinding class for layout resource:
 * @layout/fragment_second
 */
public final class FragmentSecondBinding implements ViewBinding {
    /**
     * Root view; the same reference is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final Button buttonSecond; // Button ID from layout
    @NonNull
    public final TextView textviewSecond; // TextView ID from layout

    private FragmentSecondBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonSecond,
            @NonNull TextView textviewSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
        this.textviewSecond = textviewSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so that bind receives the layout's own root. When
        // attachToParent is true, the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentSecondBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break skips the return and goes to the throw, with id holding the
        // id of the view whose lookup returned null; button_second is checked first.
        missingId:
        {
            id = R.id.button_second;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.textview_second;
            TextView textviewSecond = ViewBindings.findChildViewById(rootView, id);
            if (textviewSecond == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSecondBinding((ConstraintLayout) rootView,
                    buttonSecond, textviewSecond);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
