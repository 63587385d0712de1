package com.talralix.salaty_tv;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The announcements ticker (R.id.scrolltext): a one-line TextView whose text crosses the view
 * from one edge to the other at an even speed, one pass every rndDuration ms, again and again.
 * Right-to-left (Arabic) text enters from the left and leaves on the right; other text goes the
 * other way. startScroll() starts the passes, or restarts them after new text.
 */
public class ScrollViewText extends AppCompatTextView {
    private final Scroller scroller;
    private int rndDuration = 10000;
    private boolean scrolling = false;

    public ScrollViewText(Context context) {
        this(context, null);
    }

    public ScrollViewText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollViewText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
        // The linear interpolator gives the even speed across each pass.
        scroller = new Scroller(context, new LinearInterpolator());
    }

    /**
     * How long one pass across the view takes, in milliseconds.
     */
    public void setRndDuration(int duration) {
        rndDuration = duration;
    }

    /**
     * Starts a new pass from the entry edge; the next frames carry it on.
     */
    public void startScroll() {
        scrolling = true;
        // Forcing the scroller finished makes the next computeScroll measure a new pass from the
        // current layout, so new text is picked up.
        scroller.forceFinished(true);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        Layout layout = getLayout();
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout nothing moves. scrolling stays true, so the first pass starts once the
        // view has a layout and width.
        if (!scrolling || layout == null || width <= 0) return;
        if (scroller.isFinished()) {
            // Content is drawn at x - scrollX: from "from" the text sits just outside one edge,
            // at "to" it has left through the other.
            int left = (int) layout.getLineLeft(0);
            int right = (int) Math.ceil(layout.getLineRight(0));
            boolean rtl = layout.getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT;
            // For left-to-right text spanning 0..300 in a 500 px view, the pass goes from -500
            // (text just past the right edge) to 300 (text just past the left edge).
            int from = rtl ? right : left - width;
            int to = rtl ? left - width : right;
            scroller.startScroll(from, 0, to - from, 0, rndDuration);
        }
        scroller.computeScrollOffset();
        scrollTo(scroller.getCurrX(), 0);
        // This keeps frames coming; when a pass finishes, the next frame starts another.
        postInvalidateOnAnimation();
    }
}
