/*
 * Gives typed access to the password field and its surrounding Material text-input layout in
 * dialog_password_input. inflate builds the tree from the resource and hands it to bind, which
 * finds both views by id and throws a NullPointerException if either is absent. bind can also wrap
 * a tree that was inflated by other means. The fields are final and set once in the private
 * constructor.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talralix.salaty_tv.R;

/**
 * ViewBinding class for layout resource:
 * @layout/dialog_password_input
 */
public final class DialogPasswordInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    // View field declaration
    @NonNull
    public final TextInputEditText editTextPassword;
    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    private DialogPasswordInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputEditText editTextPassword,
            @NonNull TextInputLayout textInputLayoutPassword) {
        this.rootView = rootView;
        this.editTextPassword = editTextPassword; // Assign editTextPassword
        this.textInputLayoutPassword = textInputLayoutPassword; // Assign textInputLayoutPassword
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is forced off here; with attachToParent true the root is added afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordInputBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the id whose lookup returned null, and the throw turns it into
        // its resource name. editTextPassword is checked before textInputLayoutPassword, so if
        // both are missing only the first is named.
        missingId:
        {
            id = R.id.editTextPassword; // ID for TextInputEditText
            TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) break missingId;

            id = R.id.textInputLayoutPassword; // ID for TextInputLayout
            TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPassword == null) break missingId;

            // Throws ClassCastException instead if the layout's root is not a LinearLayout.
            return new DialogPasswordInputBinding((LinearLayout) rootView, editTextPassword, textInputLayoutPassword);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
