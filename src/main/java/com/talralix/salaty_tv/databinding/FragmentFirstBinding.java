/*
 * Gives code typed access to the button and text view of the fragment_first layout, whose root is
 * a ConstraintLayout. inflate creates the tree and forwards it to bind. bind finds both children
 * by id and throws if either is missing; otherwise it returns an object whose fields never change.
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
 * @layout/fragment_first
 */
public final class FragmentFirstBinding implements ViewBinding {
    /**
     * Root view returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    // View field declaration
    @NonNull
    public final Button buttonFirst; // Button ID from layout
    @NonNull
    public final TextView textviewFirst; // TextView ID from layout

    private FragmentFirstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonFirst,
            @NonNull TextView textviewFirst) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst; // Assign buttonFirst
        this.textviewFirst = textviewFirst; // Assign textviewFirst
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstBinding bind(@NonNull View rootView) {
        int id;
        // button_first is looked up before textview_first. A break leaves id on the one that
        // failed, and the throw below reports that id by resource name.
        missingId:
        {
            id = R.id.button_first; // ID for Button
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) break missingId;

            id = R.id.textview_first; // ID for TextView
            TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
            if (textviewFirst == null) break missingId;

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
