// Stand-in for the letter-avatar library: a round drawable of one colour with a letter centred on it.
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a circle as wide as the bounds' shorter side, in one colour, with the text centred in
 * white bold at a size equal to the radius.
 */
public class a_2 extends Drawable {
    private final String text;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);

    private a_2(String text, int color) {
        this.text = text;
        fill.setColor(color);
        letter.setColor(Color.WHITE);
        letter.setTextAlign(Paint.Align.CENTER);
        letter.setFakeBoldText(true);
    }

    /** The builder. */
    public static c a() {
        return new c();
    }

    public static class c {
        /** A round drawable with the text on the colour. */
        public a_2 a(String text, int color) {
            return new a_2(text, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fill);
        letter.setTextSize(radius);
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (letter.descent() + letter.ascent()) / 2, letter);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        letter.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        letter.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
