/*
 * An image view that can show a filled circle in the theme colour at its top-right corner. Calls
 * to setBadge turn the dot on or off, and setBadgeSize sets its radius. Each setter redraws the
 * view.
 */
package com.solrero.core.view.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.solrero.core.R;

public class BadgeImageView extends androidx.appcompat.widget.AppCompatImageView {

    public Context context;

    public boolean badge = false;
    /**
     * This is the dot's radius in raw pixels, not dp.
     */
    public int badgeSize = 8;
    public Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        badgePaint.setColor(context.getResources().getColor(R.color.themecolor));        badgePaint.setStyle(Paint.Style.FILL);
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
        // invalidate makes onDraw run again so the change shows.
        invalidate();
    }

    public void setBadgeSize(int badgeSize) {
        this.badgeSize = badgeSize;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isBadge()) {
            // The centre sits one radius in from the right and top edges, so the dot touches both.
            // Example: a 100 px wide view with the default 8 gives a centre at 92, 8.
            canvas.drawCircle(getMeasuredWidth() - badgeSize, badgeSize, badgeSize, badgePaint);
        }
    }
}
