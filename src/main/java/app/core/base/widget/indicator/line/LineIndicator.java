/*
 * Draws the selection line itself in onDraw from the title views' positions rather than owning any
 * layout. The pager events only store the page position and the scroll fraction, and each
 * invalidates so the line is redrawn. Its ends and colour are linear blends between the current
 * title and the next one.
 */
package app.core.base.widget.indicator.line;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.widget.indicator.abs.IPagerIndicator;

/**
 * A rounded line along the bottom under the current title, sliding with the pager. Mode 0 spans
 * the whole title, mode 1 only its text. With several colours, page i uses colour i (mod count)
 * and the line blends between them while sliding.
 */
public class LineIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Three density-independent pixels, converted once; for example, on a density of 2 the line is
     * 6 px high.
     */
    private final float lineHeight;
    private List<View> titles = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    /**
     * Index of the page on the left of a scroll; onDraw ignores it while it is outside the title
     * list.
     */
    private int position;
    /**
     * Scroll fraction towards the next page, from 0 to 1.
     */
    private float offset;

    public LineIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // A settled selection draws the line exactly under its title, with no blend left over from
        // a scroll.
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the titles are set or while the position is out of range, so a
        // stale position cannot index past the list.
        if (titles.isEmpty() || position < 0 || position >= titles.size()) {
            return;
        }
        View current = titles.get(position);
        // On the last page the next title is the current one, so the interpolation below keeps the
        // line still.
        View next = position + 1 < titles.size() ? titles.get(position + 1) : current;
        // Linear blend of the left edge; for example, a current left of 0, a next left of 100 and
        // an offset of 0.25 give 25.
        float left = left(current) + (left(next) - left(current)) * offset;
        float right = right(current) + (right(next) - right(current)) * offset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        paint.setColor(color());
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }

    private float textInset(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            // Half the spare width on each side; a 120 px title with 80 px of text gives an inset
            // of 20. The clamp keeps text wider than its view from widening the line.
            return Math.max(0, (title.getWidth() - width) / 2);
        }
        return 0;
    }

    private float left(View title) {
        return title.getLeft() + textInset(title);
    }

    private float right(View title) {
        return title.getRight() - textInset(title);
    }

    private int color() {
        if (colors.isEmpty()) {
            return Color.WHITE;
        }
        // The modulo cycles the colours; with three colours and position 2, the blend runs from
        // colour 2 to colour 0.
        int from = colors.get(position % colors.size());
        int to = colors.get((position + 1) % colors.size());
        // ArgbEvaluator blends each channel by the offset, so an offset of 0 gives exactly the
        // current page's colour.
        return (Integer) evaluator.evaluate(offset, from, to);
    }
}
