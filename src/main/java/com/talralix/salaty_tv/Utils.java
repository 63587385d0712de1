/*
 * Holds one static helper that shows a platform AlertDialog with OK and Cancel buttons.
 */
package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class Utils extends AppCompatActivity {

    public static void alertDialogShow(Context context, int title){
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // The int is passed to setView, which takes a layout resource id and inflates that layout
        // as the dialog body.
        alert.setView(title);

        // A null listener means each button just dismisses the dialog.
        alert.setPositiveButton(R.string.Dialog_ok, null);

        alert.setNegativeButton(R.string.Dialog_cancel, null);

        alert.show();
    }
}
