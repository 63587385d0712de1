package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stands in for com.flask.colorpicker.builder.ColorPickerClickListener of the QuadFlask
 * colorpicker library (no registry here serves it); own code. Called by the positive button with
 * the chosen ARGB colour.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
