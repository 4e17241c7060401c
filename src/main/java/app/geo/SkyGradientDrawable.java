/*
 * Paints a vertical sky gradient whose colours follow the time of day. setSunTimes spreads seven
 * colour stops over the day from start and end minutes. setTimeOfDay picks a top and a bottom
 * colour by interpolating between the stops around the current minute, and draw fills the canvas
 * top to bottom with those colours and then a transparent form of the bottom colour. Call
 * setSunTimes before setTimeOfDay, because only setTimeOfDay recomputes the colours; until it is
 * first called, both colours are 0, fully transparent.
 */
package app.geo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import a5.MathHelpers;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ArgbEvaluator;

public final class SkyGradientDrawable extends Drawable
{
    public static final int DEEP_NIGHT    = Color.parseColor("#00182B");
    public static final int DUSK_BLUE     = Color.parseColor("#016792");
    public static final int DAWN_CYAN     = Color.parseColor("#2FEFFF");
    public static final int SUNRISE_YELLOW = Color.parseColor("#F4FF88");
    public static final int MORNING_CYAN  = Color.parseColor("#08D7F1");
    public static final int PALE_CYAN     = Color.parseColor("#ACF8FF");
    public static final int NOON_BLUE;
    public static final int DUSK_LILAC;

    static {
        Color.parseColor("#FF67A9");
        Color.parseColor("#FFF890");
        NOON_BLUE = Color.parseColor("#106D9B");
        DUSK_LILAC = Color.parseColor("#D8B0F8");
    }

    /**
     * Paired index by index with stops. Both colour arrays must stay the same length as stops, or
     * interpolateColor throws IllegalArgumentException.
     */
    public final int[] topColors = new int[] {
            DEEP_NIGHT,   DEEP_NIGHT,    DAWN_CYAN,      MORNING_CYAN, MORNING_CYAN,
            NOON_BLUE,    DEEP_NIGHT
    };
    public final int[] bottomColors = new int[] {
            DUSK_BLUE,    DUSK_BLUE,     SUNRISE_YELLOW, PALE_CYAN,  PALE_CYAN,
            DUSK_LILAC,   DUSK_BLUE
    };

    /**
     * Day fractions in ascending order, from 0 at midnight to 1 at the next midnight. These
     * defaults are used until setSunTimes replaces them.
     */
    public float[] stops = new float[] { 0.0f, 0.2f, 0.3f, 0.4f, 0.6f, 0.8f, 1.0f };
    public final float[] defaultStops = new float[] { 0.0f, 0.6f, 1.0f };

    public final ArgbEvaluator evaluator = new ArgbEvaluator();
    public final Paint paint = new Paint();

    public int topColor;
    public int bottomColor;

    /**
     * Converts minutes-since-midnight to fractional positions in the 7-stop array.
     */
    public final void setSunTimes(int start, int end)
    {
        // Example: start 360 and end 1080 give span 720 and stops 0, 0.25, 0.375, 0.5, the
        // MathHelpers.mulDivAdd value, 0.75 and 1. span / 4 and span / 2 use integer division, so
        // an odd span loses its remainder in whole minutes before scaling.
        final int span = end - start;
        this.stops = new float[]{0.0f, start / 1440.0f, (span / 4 + start) / 1440.0f, (span / 2 + start) / 1440.0f,
                MathHelpers.mulDivAdd(span, 3, 4, start) / 1440.0f, end / 1440.0f, 1.0f};
        this.invalidateSelf();
    }

    public final void setTimeOfDay(int minutes)
    {
        // Example with the default stops: 720 minutes gives 0.5, which lies halfway between 0.4
        // and 0.6. Both ends of the top pair are MORNING_CYAN, so the top colour is MORNING_CYAN,
        // and the bottom colour is PALE_CYAN the same way.
        final float position = minutes / 1440.0f;
        this.topColor = interpolateColor(topColors, stops, position);
        this.bottomColor = interpolateColor(bottomColors, stops, position);
        this.invalidateSelf();
    }

    public final int interpolateColor(int[] colors, float[] positions, float f)
    {
        // Values at or beyond the end stops are clamped to the end colours. Between them, the loop
        // finds the first stop at or above f and blends linearly from the previous stop.
        if (!(colors.length == 0) && colors.length == positions.length)
        {
            if (colors.length == 1)
            {
                return colors[0];
            }
            else if (f <= positions[0])
            {
                return colors[0];
            }
            else if (f >= positions[positions.length - 1])
            {
                return colors[positions.length - 1];
            }
            else
            {
                int length = positions.length;
                int index = 1;

                while (index < length)
                {
                    final float upper = positions[index];
                    if (f <= upper) {
                        this.evaluator.getClass();
                        final Number number = (Number) this.evaluator.evaluate(
                            (f - positions[index - 1]) / (upper - positions[index - 1]),
                            colors[index - 1],
                            colors[index]
                        );
                        Intrinsics.checkNotNull(number, "evaluate(...)");
                        return number.intValue();
                    }
                    index++;
                }
                // Reached only when no comparison succeeds, for instance with a NaN input.
                throw new RuntimeException();
            }
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public int getOpacity() {
        // -2 is PixelFormat.TRANSLUCENT, which matches the transparent end of the gradient.
        return -2;
    }

    @Override
    public void setAlpha(final int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Same RGB as the bottom colour with alpha 0, so the fade does not pass through grey or
        // black.
        int transparent = Color.argb(0, bottomColor >> 16 & 255, bottomColor >> 8 & 255, bottomColor & 255);

        int[] colors = new int[3];
        colors[1] = bottomColor;
        colors[0] = topColor;
        colors[2] = transparent;

        final Paint p = paint;
        final Rect s = getBounds();
        Intrinsics.checkNotNull(s, "getBounds(...)");
        // The shader is rebuilt on every draw from the current bounds' height, so a resize or a
        // colour change needs no extra bookkeeping.
        p.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, s.height(), colors, defaultStops, Shader.TileMode.REPEAT));
        canvas.drawPaint(paint);
    }
}
