/*
 * Draws the times-screen header: a dashed arch across the view, a sun that moves along the arch
 * and spins as the current minute goes from sunrise to sunset, and a star image that fades
 * depending on whether the minute is outside that span. onSizeChanged rebuilds the arch and its
 * PathMeasure, and onDraw reads minutes, sunrise and sunset to place the sun. setMinutes stores
 * the minute, starts a star fade when needed and requests a redraw. The binding is set in
 * onFinishInflate, and both setMinutes and setColorFilter need it. setMinutes compares against
 * sunrise and sunset at once, so those should be set before it.
 */
package com.sylalor.expert.features.times;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylalor.expert.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.binding.TimesHeaderBinding;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import app.geo.HeaderStarsAnimatorListener;

public final class HeaderView extends FrameLayout {

    public TimesHeaderBinding binding;
    /**
     * Distance the arch's two feet are pulled in from the left and right edges.
     */
    public final float horizontalInset;
    /**
     * How far below the top edge the arch's peak sits.
     */
    public final float topInset;
    public final Path curvePath;
    /**
     * 1dp stroke drawn as 8dp dashes separated by 8dp gaps.
     */
    public final Paint dashedPaint;
    public PathMeasure sunPathMeasure;
    public final int sunRadius;
    public final Drawable sunDrawable;
    /**
     * Reused [x, y] output buffer for getPosTan, so drawing a frame allocates nothing for the
     * sun's position.
     */
    public final float[] sunPosition;
    public int minutes;
    /**
     * Defaults used until setSunrise and setSunset are called; they are in the same unit as
     * minutes.
     */
    public int sunrise;
    public int sunset;
    public ObjectAnimator sunAnimator;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.horizontalInset = Extensions.dpToPx(16.0f);
        this.topInset = Extensions.dpToPx(16.0f);
        this.curvePath = new Path();
        Paint paint = new Paint();
        float dpToPx = Extensions.dpToPx(8.0f);
        float dpToPx2 = Extensions.dpToPx(8.0f);
        paint.setStrokeWidth(Extensions.dpToPx(1.0f));
        paint.setColor(Color.parseColor("#4cffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{dpToPx, dpToPx2}, 0.0f));
        this.dashedPaint = paint;
        this.sunRadius = Extensions.dpToPx(12);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_sun);
        Intrinsics.checkNotNull(drawable);
        this.sunDrawable = drawable;
        this.sunPosition = new float[2];
        this.sunrise = 360;
        this.sunset = 1200;
        setWillNotDraw(false);
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final int getSunrise() {
        return this.sunrise;
    }

    public final int getSunset() {
        return this.sunset;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The arch is drawn on every frame. The sun also needs sunPathMeasure, which only
        // onSizeChanged creates, so drawing with minutes in range before the first size change
        // throws.
        canvas.drawPath(this.curvePath, this.dashedPaint);
        int i2 = this.sunrise;
        int i3 = this.sunset;
        int i4 = this.minutes;
        // The sun is only drawn between sunrise and sunset, placed along the curve
        if (i2 + 1 <= i4 && i4 < i3) {
            // The numerator is cast to float so the division is not done in integers. With sunrise
            // 360, sunset 1200 and minutes 780, this gives 420 / 840 = 0.5. The arch is symmetric,
            // so half its length is the peak, and the sun there is rotated 180°.
            float f = (float) (i4 - i2) / (i3 - i2);
            PathMeasure pathMeasure = this.sunPathMeasure;
            if (pathMeasure != null) {
                float length = pathMeasure.getLength() * f;
                float[] fArr = this.sunPosition;
                pathMeasure.getPosTan(length, fArr, null);
                float f2 = fArr[0];
                float f3 = this.sunRadius;
                float f4 = fArr[1];
                canvas.save();
                // Rotating about the sun's own centre gives one full turn over the daylight span.
                // save and restore keep the rotation away from super.onDraw and later drawing.
                canvas.rotate(360 * f, fArr[0], fArr[1]);
                Drawable drawable = this.sunDrawable;
                // A square of side 2 × sunRadius, centred on the point found on the arch.
                drawable.setBounds((int) (f2 - f3), (int) (f4 - f3), (int) (f2 + f3), (int) (f4 + f3));
                drawable.draw(canvas);
                canvas.restore();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sunPathMeasure");
                throw null;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = TimesHeaderBinding.bind(this);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Two quadratic curves form a symmetric arch. It runs from (inset, height) up to (width /
        // 2, topInset) and back down to (width − inset, height), with control points at 15% and
        // 85% of the width on the top line. For width 1000 the controls are at x 150 and 850 and
        // the peak is at x 500.
        float f = i;
        float f2 = i2;
        Path path = this.curvePath;
        path.reset();
        float f3 = this.horizontalInset;
        path.moveTo(f3, f2);
        float f4 = this.topInset;
        path.quadTo(f * 0.15f, f4, f / 2, f4);
        path.quadTo(f * 0.85f, f4, f - f3, f2);
        // The measure is rebuilt so its length matches the new arch; an old one would place the
        // sun on the previous size.
        this.sunPathMeasure = new PathMeasure(path, false);
    }

    /**
     * Multiplies the skyline image's colours by the given colour. It throws if called before
     * inflation has finished.
     */
    public final void setColorFilter(int i) {
        TimesHeaderBinding timesHeaderBinding = this.binding;
        if (timesHeaderBinding != null) {
            ImageView imageView = (ImageView) timesHeaderBinding.timesSkyline;
            imageView.setColorFilter(i, PorterDuff.Mode.MULTIPLY);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setMinutes(int i) {
        int i2;
        this.minutes = i;
        // i2 is 0 during the day, when minutes lies between sunrise and sunset inclusive, and 1 at
        // night. This is inclusive, while onDraw shows the sun only strictly between them, so at
        // exactly sunrise it is day but no sun is drawn.
        if (i >= this.sunrise && i <= this.sunset) {
            i2 = 0;
        } else {
            i2 = 1;
        }
        TimesHeaderBinding timesHeaderBinding = this.binding;
        if (timesHeaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) timesHeaderBinding.timesHeader;
        Intrinsics.checkNotNullExpressionValue(imageView, "timesHeaderStars");
        // Fade the stars in at night and out during the day, unless they are already in that state
        if (!(imageView.getVisibility() == 0) || i2 == 0) {
            TimesHeaderBinding timesHeaderBinding2 = this.binding;
            if (timesHeaderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = (ImageView) timesHeaderBinding2.timesHeader;
            Intrinsics.checkNotNullExpressionValue(imageView2, "timesHeaderStars");
            // Also skips the fade when the stars are GONE during the day, since there is nothing
            // to fade out.
            if (!(imageView2.getVisibility() == 8) || i2 != 0) {
                // The running fade is cancelled first so two animators never write ALPHA at once.
                // The new one starts from the current alpha, so a reversed fade continues from
                // where the old one stopped.
                Animator animator = this.sunAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                if (i2 != 0) {
                    TimesHeaderBinding timesHeaderBinding3 = this.binding;
                    if (timesHeaderBinding3 != null) {
                        ImageView imageView3 = (ImageView) timesHeaderBinding3.timesHeader;
                        // Night: fades the stars up to full opacity over 800 ms.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView3, View.ALPHA, imageView3.getAlpha(), 1.0f);
                        Intrinsics.checkNotNull(ofFloat);
                        ofFloat.addListener(new HeaderStarsAnimatorListener(this, 0));
                        ofFloat.setDuration(800L);
                        ofFloat.start();
                        this.sunAnimator = ofFloat;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    TimesHeaderBinding timesHeaderBinding4 = this.binding;
                    if (timesHeaderBinding4 != null) {
                        ImageView imageView4 = (ImageView) timesHeaderBinding4.timesHeader;
                        // Day: fades the stars down to zero opacity over 800 ms.
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView4, View.ALPHA, imageView4.getAlpha(), 0.0f);
                        Intrinsics.checkNotNull(ofFloat2);
                        ofFloat2.addListener(new HeaderStarsAnimatorListener(this, 1));
                        ofFloat2.setDuration(800L);
                        ofFloat2.start();
                        this.sunAnimator = ofFloat2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Redraws even when no fade runs, so onDraw moves the sun to the new minute.
        invalidate();
    }

    /**
     * setSunrise and setSunset do not redraw; a following setMinutes call does.
     */
    public final void setSunrise(int i) {
        this.sunrise = i;
    }

    public final void setSunset(int i) {
        this.sunset = i;
    }
}
