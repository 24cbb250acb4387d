/*
 * Centres the drawable on the middle of the text, between ascent and descent. getSize widens the
 * line's font metrics so a tall image fits, and draw shifts the canvas by the same centre. The
 * alignment passed to the constructor has no effect on either.
 */
package app.support.core.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line, whatever its vertical alignment.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // For example, an ascent of -40 and a descent of 10 put the centre at -15.
            int center = (font.ascent + font.descent) / 2;
            int half = (rect.bottom - rect.top) / 2;
            // With a 60 px drawable, half is 30, so the ascent becomes min(-40, -45) = -45 and the
            // descent becomes max(10, 15) = 15.
            fm.ascent = Math.min(font.ascent, center - half);
            fm.descent = Math.max(font.descent, center + half);
            // Top and bottom are set as well, so the line height grows to fit the image.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right edge of the bounds, which equals the image width when the bounds
        // start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // The shift makes the drawable's middle equal the text centre: a baseline of 100, a centre
        // of -15 and bounds from 0 to 60 give 100 - 15 - 30 = 55.
        int transY = y + (font.ascent + font.descent) / 2
                - (drawable.getBounds().bottom + drawable.getBounds().top) / 2;
        // Saving and restoring confines the translation to this span, so later drawing on the
        // canvas is unaffected.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
