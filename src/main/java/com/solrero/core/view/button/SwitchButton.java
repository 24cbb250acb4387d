/*
 * Draws a two-state switch whose only state is one boolean. A click flips it through setChecked,
 * which redraws and tells the listener, and onDraw reads the same boolean to pick the track colour
 * and the thumb side.
 */
package com.solrero.core.view.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb; a click toggles it.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this a tap would not reach performClick, so the switch would never toggle.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs, so the checked listener fires first and
        // any OnClickListener already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears only real changes.
     */
    public void setChecked(boolean checked) {
        // Setting the current value again returns here, with no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(checked ? Color.parseColor("#ff5000") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(track, radius, radius, paint);
        // For a 100 x 40 content area the radius is 20 and the thumb radius is 20 - 4 = 16,
        // centred 20 in from the left or right end, which leaves a 4 px band of track around the
        // thumb.
        float thumbRadius = radius - h / 10;
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
