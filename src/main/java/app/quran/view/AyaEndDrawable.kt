/*
 * Draws the end-of-aya mark as a stroked circle with the text centred in it. Every size is derived
 * from the bounds' width, so one instance scales to whatever box it is given. Alpha applies to
 * both paints, but a colour filter reaches only the text.
 */
package app.quran.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sylalor.expert.R

/** The end-of-aya mark: the aya number in a gold ring, sized by setBounds. */
class AyaEndDrawable(context: Context) : Drawable() {
    var text: String = ""

    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.gold)
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = ContextCompat.getColor(context, R.color.text_primary)
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        val radius = box.width() / 2f
        // The stroke is an eighth of the radius, and the circle is inset by it so the stroke stays
        // inside the bounds. A 48 px box gives radius 24, stroke 3 and circle radius 21.
        ring.strokeWidth = radius / 8
        canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), radius - ring.strokeWidth, ring)
        label.textSize = radius
        // The text size equals the radius. Because ascent is negative, subtracting half of descent
        // plus ascent lowers the baseline so the glyphs sit centred vertically on the circle's
        // centre.
        canvas.drawText(text, box.exactCenterX(), box.exactCenterY() - (label.descent() + label.ascent()) / 2, label)
    }

    override fun setAlpha(alpha: Int) {
        ring.alpha = alpha
        label.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        label.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
