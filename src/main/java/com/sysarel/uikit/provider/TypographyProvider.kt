/*
 * Builds a Typography from the named entry of the styles JSON, reading its integer size and weight
 * again on every property access; a missing name or field throws a JSONException.
 */
package com.sysarel.uikit.provider

import com.sysarel.uikit.model.typography.Typography
import org.json.JSONObject

/** The text styles of the UI configuration. */
class TypographyProvider(private val styles: JSONObject) {

    val headingSectionRegular get() = style("headingSectionRegular")
    val headingSectionSemibold get() = style("headingSectionSemibold")
    val bodyRegular get() = style("bodyRegular")
    val bodySemibold get() = style("bodySemibold")

    private fun style(name: String) = styles.getJSONObject(name).let { Typography(it.getInt("size"), it.getInt("weight")) }
}
