/*
 * Builds material-styled alert dialogs whose window background is a surface-colored shaped
 * drawable drawn inside a margin. The constructor first passes the context through
 * createThemedContext. The init block then reads the four background insets, mirrors them for
 * right-to-left layouts into insetRect, and builds backgroundDrawable from the surface color and,
 * on Android P and later, the platform dialog corner radius. create() later wraps that drawable in
 * an InsetDrawable sized by insetRect and gives the same rect to the decor view's touch listener,
 * so the drawn margin and the touch handling share one set of bounds. Most other overrides forward
 * to the superclass and hand back a builder for chaining.
 */
package app.alert

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View

import com.sylalor.expert.R

import d4.h_2

import g3.l0_2

import app.holder.k_2
import app.holder.l_2

import ja.g_2

import k.e_2

import kotlin.jvm.internal.i_2

import u2.d_2

import vj.w_2

class InsetAlertDialogBuilder(context: Context) : k_2(
    createThemedContext(context),
    R.style.AppThemeDialog
) {
    /**
     * Inset margins in pixels, already swapped for right-to-left; create() reads them for both the
     * InsetDrawable and the touch listener.
     */
    val insetRect: Rect
    /**
     * Built once in init and reused by every create() call, so each dialog made by the same
     * builder wraps this same drawable instance.
     */
    val backgroundDrawable: g_2

    init {
        val overlayThemeContext = this.context
        val overlayTheme = overlayThemeContext.theme
        val a = i_2.A0(
            overlayThemeContext,
            null,
            q9.a_2.m,
            R.attr.alertDialogStyle,
            R.style.MaterialAlertDialog_MaterialComponents
        )
        // Each read pairs a styled-attribute index with the matching material dimen as the
        // fallback when the style leaves that inset unset; left and right start out holding start
        // and end.
        var insetLeft =
            a.getDimensionPixelSize(
                2,
                overlayThemeContext.resources.getDimensionPixelSize(
                    R.dimen.mtrl_alert_dialog_background_inset_start
                )
            )
        val insetTop =
            a.getDimensionPixelSize(
                3,
                overlayThemeContext.resources.getDimensionPixelSize(
                    R.dimen.mtrl_alert_dialog_background_inset_top
                )
            )
        var insetRight =
            a.getDimensionPixelSize(
                1,
                overlayThemeContext.resources.getDimensionPixelSize(
                    R.dimen.mtrl_alert_dialog_background_inset_end
                )
            )
        val insetBottom =
            a.getDimensionPixelSize(
                0,
                overlayThemeContext.resources.getDimensionPixelSize(
                    R.dimen.mtrl_alert_dialog_background_inset_bottom
                )
            )
        a.recycle()
        val layoutDirection = overlayThemeContext.resources.configuration.layoutDirection
        // Start/end insets become physical left/right here: in a right-to-left layout with start
        // 24 and end 16, the rect gets left 16 and right 24.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val start = insetLeft
            insetLeft = insetRight
            insetRight = start
        }
        this.insetRect = Rect(insetLeft, insetTop, insetRight, insetBottom)
        val surfaceAttr: TypedValue = com.google.android.gms.internal.play_billing.k_2.F(
            overlayThemeContext,
            InsetAlertDialogBuilder::class.java.canonicalName,
            R.attr.colorSurface
        )
        val surfaceResId = surfaceAttr.resourceId
        // A resourceId of 0 means the attribute held an inline color, so its data is used as is;
        // otherwise the color is loaded from the referenced resource.
        val surfaceColor =
            if (surfaceResId != 0)
                d_2.a(overlayThemeContext, surfaceResId)
            else
                surfaceAttr.data
        this.backgroundDrawable =
            g_2(
                overlayThemeContext, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents
            ).apply {
                j(overlayThemeContext)
                m(ColorStateList.valueOf(surfaceColor))

                // android.R.attr.dialogCornerRadius exists only from API 28, so older devices keep
                // the drawable's default shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val cornerRadiusAttr = TypedValue()
                    overlayTheme.resolveAttribute(
                        android.R.attr.dialogCornerRadius, cornerRadiusAttr, true
                    )

                    val dimension = cornerRadiusAttr.getDimension(overlayThemeContext.resources.displayMetrics)

                    // An unresolved attribute or one that is not a dimension fails the type check,
                    // and negative radii are ignored, leaving the shape unchanged in both cases.
                    if (
                        cornerRadiusAttr.type == TypedValue.TYPE_DIMENSION &&
                        dimension >= 0
                    ) {
                        this.setShapeAppearanceModel(this.c.a.e(dimension))
                    }
                }
            }
    }

    override fun a(drawable: BitmapDrawable): k_2 =
        apply { this.a.c = drawable }

    override
    fun b(text: CharSequence?) {
        a.f = text
    }

    override
    fun c(items: Array<CharSequence?>?, checkedItems: BooleanArray?, listener: d4.k_2?) {
        super.c(items, checkedItems, listener)
    }

    override
    fun create(): l_2 {
        val dialog = super.create()
        // The !! throws a NullPointerException if the created dialog has no window.
        val window = dialog.getWindow()!!
        val decorView = window.getDecorView()
        val background = this.backgroundDrawable
        // Give the background the elevation of the dialog's decor view
        background.l(l0_2.i(decorView))
        val insets = InsetDrawable(background, insetRect.left, insetRect.top, insetRect.right, insetRect.bottom)
        // Replaces the window background, so the dialog's background is drawn inset by insetRect.
        window.setBackgroundDrawable(insets)
        decorView.setOnTouchListener(InsetTouchListener(dialog, insetRect))

        return dialog
    }

    /**
     * Returns this builder rather than the superclass result so calls can be chained on it.
     */
    override fun d(text: CharSequence?, listener: DialogInterface.OnClickListener?): k_2 {
        super.d(text, listener)
        return this
    }

    override fun e(text: CharSequence?, listener: DialogInterface.OnClickListener?): k_2 {
        super.e(text, listener)
        return this
    }

    override fun f(items: Array<CharSequence?>?, checkedItem: Int, listener: h_2?) {
        super.f(items, checkedItem, listener)
    }

    /**
     * The cast narrows the return type to this class; it throws ClassCastException if the
     * superclass returns any other builder type.
     */
    override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?)
            : InsetAlertDialogBuilder
    {
        return super.setNegativeButton(textId, listener)
                as InsetAlertDialogBuilder
    }

    override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?)
            : InsetAlertDialogBuilder
    {
        return super.setPositiveButton(textId, listener)
                as InsetAlertDialogBuilder
    }

    override fun setTitle(title: CharSequence?): k_2 {
        return super.setTitle(title)
                as InsetAlertDialogBuilder
    }

    override fun setView(view: View?): InsetAlertDialogBuilder {
        return super.setView(view)
                as InsetAlertDialogBuilder
    }

    companion object {
        // Wraps the context in the material dialog theme overlay and, when one is set, the dialog theme
        private fun createThemedContext(context: Context): Context {
            val colorAttributeResolutionOverlay = com.google.android.gms.internal.play_billing.k_2.D(
                R.attr.materialAlertDialogTheme,
                context
            )
            // A missing attribute and a zero value both mean no dialog theme overlay is applied.
            val attrThemeOverlay = colorAttributeResolutionOverlay?.data ?: 0
            val overlayContext = w_2.x0(
                context, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents
            )
            return if (attrThemeOverlay != 0) e_2(overlayContext, attrThemeOverlay) else overlayContext
        }
    }
}
