/*
 * Draws gold circles whose diameter is the view's height.
 */
package com.sylalor.expert.shared.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sylalor.expert.R

/** A divider line drawn as a row of gold dots. */
class GoldDotsDivider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.gold) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a height of 4 px gives radius 2, with centres at x = 2, 10, 18 and so on, 8
        // px apart. A zero height draws nothing.
        val radius = height / 2f
        if (radius <= 0f) return
        var x = radius
        while (x < width) {
            canvas.drawCircle(x, radius, radius, paint)
            x += radius * 4
        }
    }
}
