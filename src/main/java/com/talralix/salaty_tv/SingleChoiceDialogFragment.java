/*
 * Shows a titled single-choice list in a platform AlertDialog and reports the chosen entry to the
 * hosting activity. Callers build it with newInstance, which stores the title and items in the
 * arguments Bundle, and onCreateDialog reads them back from there. The host must implement
 * SingleChoiceListener, because onAttach casts the context to it. Tapping any item sends the whole
 * list and the tapped index to onPositiveButtonClicked and then closes the dialog.
 */
package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class SingleChoiceDialogFragment extends DialogFragment {
    private String title;
    private String[] list;
    private static final String ARGUMENT_TITLE = "title";
    private static final String[] ARGUMENT_LIST = {};
    private String[] listener;
    int position = 0;

    public interface SingleChoiceListener {
        void onPositiveButtonClicked(String[] list, int position);

        void onNegativeButtonClicked();

        void onClick(DialogInterface dialog, int position);
    }

    SingleChoiceListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try{
            // Any host that does not implement SingleChoiceListener fails here, and the cast error
            // is rethrown as a ClassCastException naming the activity.
            mListener = (SingleChoiceListener) context;
        }
        catch(Exception e){
            throw new ClassCastException(getActivity().toString() + " SingleChoiceListener must implemented");
        }
    }

    public static SingleChoiceDialogFragment newInstance(String title, String[] list){
        Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE,title);
        // The list key is Arrays.toString of an empty array, which gives "[]". onCreateDialog must
        // build the same key in the same way, or the list comes back null.
        args.putStringArray(Arrays.toString(ARGUMENT_LIST),list);

        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reading from the arguments rather than from fields means the title and items are rebuilt
        // after the fragment is recreated. This needs a fragment made by newInstance, since a bare
        // constructor leaves the arguments null.
        title = getArguments().getString(ARGUMENT_TITLE);
        list = getArguments().getStringArray(Arrays.toString(ARGUMENT_LIST));

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(title);

        // Item 0 starts checked. The first tap, even on item 0, counts as the choice, so the
        // dialog needs no OK button.
        builder.setSingleChoiceItems(list, 0, (dialog, position) -> {
                mListener.onPositiveButtonClicked(list, position);
                dialog.dismiss();
        });

        AlertDialog dialog = builder.create();

        // Dialogs contain a ListView
        ListView listView = dialog.getListView();

        // Show dividers only between items (not before the first item or after the last item)
        listView.setDivider(new ColorDrawable(Color.LTGRAY));
        listView.setDividerHeight(1);

        // Mirrors the whole dialog window, so the title and the list rows are laid out right to
        // left.
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return dialog;
    }
}
