/*
 * Wraps the dialog_custom_layout view tree in one object that holds typed references to its icon,
 * message text and two buttons, so callers reach them without their own findViewById calls. Either
 * inflate overload builds the tree from the layout resource and passes it to bind, which looks up
 * each required child by id and constructs the instance. bind can also wrap a tree that was
 * inflated elsewhere. The instance holds only these references and never changes them after
 * construction.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * @layout/dialog_custom_layout
 */
public final class DialogCustomLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the cast in bind requires the layout's root
     * element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    // View field declaration
    @NonNull
    public final ImageView dialogIcon;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;

    /**
     * Private so that instances come only from bind, after every child has been found non-null.
     */
    private DialogCustomLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView dialogIcon,
            @NonNull TextView messageTextView,
            @NonNull Button negativeButton,
            @NonNull Button positiveButton) {
        this.rootView = rootView;
        this.dialogIcon = dialogIcon; // Assign dialogIcon
        this.messageTextView = messageTextView; // Assign messageTextView
        this.negativeButton = negativeButton; // Assign negativeButton
        this.positiveButton = positiveButton; // Assign positiveButton
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater use parent only to build the root's layout
        // parameters, and attaching is done separately below. When attachToParent is true, parent
        // must not be null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this block leaves id naming the view
        // that was not found. The order of the steps decides which id is reported when several
        // views are missing.
        missingId:
        {
            id = R.id.dialogIcon; // ID for ImageView
            ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogIcon == null) break missingId;

            id = R.id.messageTextView; // ID for TextView
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) break missingId;

            id = R.id.negativeButton; // ID for Button
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) break missingId;

            id = R.id.positiveButton; // ID for Button
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) break missingId;

            return new DialogCustomLayoutBinding((LinearLayout) rootView, dialogIcon, messageTextView, negativeButton, positiveButton);
        }
        // Names the missing view by its resource name, for example
        // "com.talralix.salaty_tv:id/dialogIcon", and reports only the first one found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
