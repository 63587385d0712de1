package com.flask.colorpicker;

/**
 * Stands in for com.flask.colorpicker.OnColorSelectedListener of the QuadFlask colorpicker
 * library (no registry here serves it); own code. Told each colour the user picks in the dialog.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
