package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stands in for com.flask.colorpicker.builder.ColorPickerDialogBuilder of the QuadFlask
 * colorpicker library (no registry here serves it); own small replacement with the chain
 * MainActivity.pickColor calls. build() gives an AlertDialog holding a ColorPickerView swatch
 * grid, then a lightness slider and an alpha slider when enabled (alphaSliderOnly() keeps only
 * the alpha one). The positive button hands the chosen ARGB colour to its listener.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;
    private boolean lightnessSlider = true;
    private boolean alphaSlider = false;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        pickerView.setInitialColor(initialColor);
        return this;
    }

    public ColorPickerDialogBuilder showLightnessSlider(boolean showLightnessSlider) {
        lightnessSlider = showLightnessSlider;
        return this;
    }

    /**
     * Accepted for the library's API; the swatch grid looks the same for every wheel type.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * Number of hue columns in the swatch grid.
     */
    public ColorPickerDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean showAlphaSlider) {
        alphaSlider = showAlphaSlider;
        return this;
    }

    public ColorPickerDialogBuilder alphaSliderOnly() {
        lightnessSlider = false;
        alphaSlider = true;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        pickerView.setOnColorSelectedListener(onColorSelectedListener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) ->
                onClickListener.onClick(dialog, pickerView.getSelectedColor(), new Integer[]{pickerView.getSelectedColor()}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (lightnessSlider) {
            // The lightness slider always starts at 100, so the initial colour keeps its own
            // brightness and the slider can only scale it down from there; in the QuadFlask
            // library the lightness slider instead starts at the lightness of the initial colour.
            layout.addView(slider(100, 100, progress -> pickerView.setLightness(progress / 100f)));
        }
        if (alphaSlider) {
            layout.addView(slider(255, pickerView.getColorAlpha(), pickerView::setColorAlpha));
        }
        builder.setView(layout);
        return builder.create();
    }

    private interface SliderChange {
        void onChange(int progress);
    }

    private SeekBar slider(int max, int progress, SliderChange change) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
                if (fromUser) change.onChange(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        return seekBar;
    }
}
