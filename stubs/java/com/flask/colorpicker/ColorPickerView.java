package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for com.flask.colorpicker.ColorPickerView of the QuadFlask colorpicker library (no
 * registry here serves it); own small replacement. Instead of a colour wheel it shows a grid of
 * swatches: density hue columns by three rows (pure, pale, dark), and below them a bar with the
 * current colour. A swatch is picked by touch or with the D-pad (arrows move, the colour follows
 * the highlighted swatch). The colour starts as the initial colour; lightness and alpha come
 * from the dialog's sliders. The wheel type is kept only for the builder's API.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    private static final float[][] ROWS = {{1f, 1f}, {0.45f, 1f}, {1f, 0.55f}};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selected = -1;
    private int baseColor = Color.WHITE;
    private float lightness = 1f;
    private int alpha = 255;
    private OnColorSelectedListener listener;

    /**
     * There is only a Context constructor. Unlike the library's view, this one cannot be inflated
     * from a layout with attributes.
     */
    public ColorPickerView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setInitialColor(int color) {
        baseColor = color | 0xFF000000;
        alpha = Color.alpha(color);
        selected = -1;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getColorAlpha() {
        return alpha;
    }

    public void setColorAlpha(int alpha) {
        this.alpha = alpha;
        colorChanged();
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
        colorChanged();
    }

    /**
     * The chosen colour: the picked swatch (or the initial colour) darkened by the lightness
     * slider, with the alpha slider's alpha.
     */
    public int getSelectedColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hsv[2] *= lightness;
        return Color.HSVToColor(alpha, hsv);
    }

    private int swatchColor(int index) {
        float[] row = ROWS[index / density];
        return Color.HSVToColor(new float[]{360f * (index % density) / density, row[0], row[1]});
    }

    private void select(int index) {
        selected = index;
        baseColor = swatchColor(index);
        colorChanged();
    }

    private void colorChanged() {
        invalidate();
        if (listener != null) listener.onColorSelected(getSelectedColor());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (ROWS.length + 1) * width / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int i = 0; i < density * ROWS.length; i++) {
            float x = (i % density) * cell, y = (i / density) * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(swatchColor(i));
            canvas.drawRect(x + 2, y + 2, x + cell - 2, y + cell - 2, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell / 10f);
                paint.setColor(isFocused() ? Color.WHITE : Color.LTGRAY);
                canvas.drawRect(x + 2, y + 2, x + cell - 2, y + cell - 2, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        canvas.drawRect(2, ROWS.length * cell + cell / 4, getWidth() - 2, (ROWS.length + 1) * cell - 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (float) getWidth() / density;
        int col = (int) (event.getX() / cell), row = (int) (event.getY() / cell);
        if (cell > 0 && col >= 0 && col < density && row >= 0 && row < ROWS.length) {
            select(row * density + col);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int count = density * ROWS.length;
        int current = Math.max(selected, 0);
        int next;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                next = current % density == 0 ? -1 : current - 1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                next = current % density == density - 1 ? -1 : current + 1;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                next = current - density;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                next = current + density < count ? current + density : -1;
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        if (selected < 0) next = 0;
        if (next < 0) return super.onKeyDown(keyCode, event);
        select(next);
        return true;
    }
}
