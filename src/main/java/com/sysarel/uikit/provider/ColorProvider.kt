/*
 * Resolves named colours from JSON into ARGB ints through Color.parseColor. Mode-dependent names
 * are looked up in the object that setColorMode picks, and fixed names in the static object. Until
 * setColorMode runs, modeColors is empty, so each mode-dependent getter throws a JSONException.
 * Each getter parses its colour again on every read.
 */
package com.sysarel.uikit.provider

import android.graphics.Color
import org.json.JSONObject

/** ARGB colours: the dynamic ones of the chosen mode, and the static ones. */
class ColorProvider(private val dynamicColors: JSONObject, private val staticColors: JSONObject) {

    enum class ColorMode(val key: String) { LIGHT_MODE("light") }

    private var modeColors = JSONObject()

    fun setColorMode(mode: ColorMode) {
        modeColors = dynamicColors.getJSONObject(mode.key)
    }

    val textPrimary get() = color(modeColors, "textPrimary")
    val textSecondary get() = color(modeColors, "textSecondary")
    val textInactive get() = color(modeColors, "textInactive")
    val primarySurface get() = color(modeColors, "primarySurface")
    val secondarySurface get() = color(modeColors, "secondarySurface")
    val accent get() = color(modeColors, "accent")
    val onAccent get() = color(modeColors, "onAccent")
    val error get() = color(staticColors, "error")
    val neutral get() = color(staticColors, "neutral")
    val onBanner get() = color(staticColors, "onBanner")

    /**
     * A missing name throws a JSONException, and a colour string that Color.parseColor cannot read
     * throws an IllegalArgumentException.
     */
    private fun color(colors: JSONObject, name: String): Int = Color.parseColor(colors.getString(name))
}
