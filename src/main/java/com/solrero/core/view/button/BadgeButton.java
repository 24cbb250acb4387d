/*
 * A radio button that draws its left compound icon itself, shrunk to half its bounds width and
 * centred, with a round unread-count badge at the icon's upper right. The icon is converted to a
 * bitmap and scaled once in init, and then the built-in drawables are cleared so the stock layout
 * never draws it. The field iconWidth links the two steps: it sets the scale target in init and
 * places both the icon and the badge in onDraw. Setting the count redraws the view.
 */
package com.solrero.core.view.button;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.solrero.core.R;

import app.support.AppUtil;

public class BadgeButton extends AppCompatRadioButton {

    public Context context;

    /**
     * The badge text size in pixels, which also nudges the text baseline down in onDraw.
     */
    public int textSize;

    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any value of zero or less hides the badge.
     */
    public int unreadMessageNum = 0;

    public Bitmap iconBitmap;
    /**
     * The side in pixels of the square icon, and the offset used to place the badge.
     */
    public int iconWidth;
    public float iconX, iconY;

    public BadgeButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        bgPaint.setColor(context.getResources().getColor(R.color.themecolor));        bgPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textSize = AppUtil.dpToPx(context, 11);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //使图标变小
        Drawable icon = getCompoundDrawables()[0];
        if (icon != null) {
            // Example: a 48 px wide icon gives iconWidth 24, and the bitmap is scaled to 24 by 24.
            iconWidth = icon.getBounds().width() / 2;
            // A bitmap icon is taken as it is; any other drawable (a vector, a shape) is drawn into
            // a bitmap of its bounds.
            Bitmap bitmap = null;
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else if (!icon.getBounds().isEmpty()) {
                bitmap = Bitmap.createBitmap(icon.getBounds().width(), icon.getBounds().height(), Bitmap.Config.ARGB_8888);
                icon.draw(new Canvas(bitmap));
            }
            // The target is a square, so a non-square icon is stretched to fit it.
            int targetWidth = iconWidth;
            int targetHeight = iconWidth;
            if (bitmap != null) {
                //得到图形的宽度和长度
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float sx = 1;
                float sy = 1;
                if (targetWidth > 0 && targetHeight > 0) {
                    // Example: a 48x48 bitmap with target 24 gives sx = sy = 0.5.
                    sx = (float) targetWidth / width;
                    sy = (float) targetHeight / height;
                } else if (targetWidth > 0 || targetHeight > 0) {
                    if (targetWidth <= targetHeight) {
                        sy = targetHeight / height;
                        sx = sy * width / height;
                    } else {
                        sx = targetWidth / width;
                        sy = sx * height / width;
                    }
                }
                if (targetWidth > 0 || targetHeight > 0) {
                    //产生matrix对象
                    Matrix matrix = new Matrix();
                    //调用matrix的postScale,创建并返回一个缩放后的图片对象
                    matrix.postScale(sx, sy);
                    // The filter flag smooths the downscaled pixels.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
            }
            iconBitmap = bitmap;
        }
        // The icon now lives only in iconBitmap; clearing the drawables stops the button drawing
        // it again at full size.
        setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left,
                                     @Nullable Drawable top,
                                     @Nullable Drawable right,
                                     @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (top != null) {
            // A top drawable sets iconWidth to its right bound. The call in init passes null, so
            // the value set there is kept.
            iconWidth = top.getBounds().right;
        }
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessage(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
        // invalidate schedules onDraw so the new badge shows.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconBitmap != null) {
            // This centres the square icon in the measured view.
            iconX = (getMeasuredWidth() - iconWidth) / 2;
            iconY = (getMeasuredHeight() - iconWidth) / 2;
            canvas.drawBitmap(iconBitmap, iconX, iconY, textPaint);
        }
        if (unreadMessageNum > 0) {
            // The badge starts at the icon's right edge. Example: width 100 and iconWidth 24 give
            // x = 62.
            float x = (getMeasuredWidth() + iconWidth) / 2;
            // The badge height is two fifths of the view height, computed in integers. Example: a
            // height of 50 gives cheight 20.
            float cheight = getMeasuredHeight() * 2 / 5;
            float cwidth = cheight;
            // Example with cheight 20: a count of 5 is a circle 20 wide, 42 is a pill 30 wide, and
            // 150 is a pill 40 wide.
            if (unreadMessageNum > 9) {
                if (unreadMessageNum > 99) {
                    cwidth = 2 * cheight;
                } else {
                    cwidth = 3 * cheight / 2;
                }
                RectF oval = new RectF(x, 0, x + cwidth, cheight);
                canvas.drawRoundRect(oval, cheight, cheight, bgPaint);
            } else {
                canvas.drawCircle(x + cheight / 2, cheight / 2, cheight / 2, bgPaint);
            }
            String num = "" + unreadMessageNum;
            // Counts above 99 show as "99+" to fit the widest pill.
            if (unreadMessageNum > 99) {
                num = "99+";
            }
            // The text is centred horizontally in the badge. Adding a third of the text size to
            // the vertical middle sets the baseline so the digits look centred.
            canvas.drawText(num, x + cwidth / 2, cheight / 2 + textSize / 3, textPaint);
        }
    }
}
