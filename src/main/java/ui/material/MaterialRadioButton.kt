/*
 * Shows a radio button whose button tint can come from XML or be generated from theme colors. The
 * constructor wraps the context with a theme overlay, and init reads the explicit tint and the
 * theme-colors flag from that wrapped context. The generated tint is applied later, in
 * onAttachedToWindow, and only when no tint is set yet. It is built once from three theme
 * attributes and cached in themeTintList.
 */
package ui.material

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.google.android.gms.internal.measurement.j3_2
import com.sylalor.expert.R

import compat.ButtonTintCompat

import kotlin.jvm.internal.i_2

import styleable.Styleables

import themecolor.ThemeColors

import themeoverlay.ThemeOverlay

class MaterialRadioButton(context: Context, attrs: AttributeSet) : AppCompatRadioButton(
    ThemeOverlay.wrap(
        context,
        attrs,
        R.attr.radioButtonStyle,
        R.style.Widget_MaterialComponents_CompoundButton_RadioButton
    ),
    attrs
) {


    /**
     * Assigning this field directly changes nothing on screen; only setUseMaterialThemeColors or
     * the next attach acts on it.
     */
    @JvmField
    var useMaterialThemeColors = false

    @JvmField
    var themeTintList: ColorStateList? = null

    /**
     * Built on first read and then cached, so later theme changes are not picked up until
     * themeTintList is set back to null.
     */
    private val materialThemeColorsTintList: ColorStateList?
        get() {
            if (themeTintList == null) {

                val colorControlActivated = ThemeColors.resolve(R.attr.colorControlActivated, this)
                val surface = ThemeColors.resolve(R.attr.colorOnSurface, this)
                val surface2 = ThemeColors.resolve(R.attr.colorSurface, this)

                // Entries pair by position with the rows of STATE_LIST; the layer alpha is 1 for
                // enabled-checked, 0.54 for enabled-unchecked and 0.38 for both disabled rows.
                val stateList = IntArray(4);
                val p = 0;
                stateList[p] = ThemeColors.layer(1f, surface2, colorControlActivated)
                stateList[1] = ThemeColors.layer(0.54f, surface2, surface)
                stateList[2] = ThemeColors.layer(0.38f, surface2, surface)
                stateList[3] = ThemeColors.layer(0.38f, surface2, surface)

                themeTintList = ColorStateList(STATE_LIST, stateList)
            }
            return themeTintList
        }

    companion object {

        /**
         * A minus sign means the state must be absent; the four rows cover each enabled/checked
         * combination once, so exactly one row matches any state.
         */
        @JvmField
        val STATE_LIST = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
        )
    }



    init {

        // The themed context set up by the superclass constructor
        val context2 = this.context;

        val attributes = attrs;

        val defStyleAttr = R.attr.radioButtonStyle;
        val defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

        val a = i_2.A0(
            context2,
            attributes,
            Styleables.materialRadioButton,
            defStyleAttr,
            defStyleRes
        )
        if (a.hasValue(0)) {
            ButtonTintCompat.setButtonTintList(this, j3_2.k(context2, a, 0))
        }
        useMaterialThemeColors = a.getBoolean(1, false)
        a.recycle();
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An explicit tint, from XML or set earlier, wins over the generated one.
        if (useMaterialThemeColors &&  ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true)
        }
    }

    /**
     * Passing false clears the tint entirely, including one that came from XML.
     */
    fun setUseMaterialThemeColors(useMaterialThemeColors: Boolean) {
        this.useMaterialThemeColors = useMaterialThemeColors
        if (useMaterialThemeColors) {
            ButtonTintCompat.setButtonTintList(this, materialThemeColorsTintList)
        } else {
            ButtonTintCompat.setButtonTintList(this, null)
        }
    }
}
