package com.sysarel.uikit

import com.sysarel.uikit.provider.ColorProvider
import com.sysarel.uikit.provider.TypographyProvider
import org.json.JSONObject

/** The design system: colours and typography read from the app's JSON configuration. */
object UiKit {

    lateinit var colorProvider: ColorProvider
        private set
    lateinit var typographyProvider: TypographyProvider
        private set

    /** fonts: custom font families by name; none are shipped, so the system font serves. */
    fun init(dynamicColors: String, staticColors: String, uiConfig: String, fonts: Map<String, Any>?) {
        colorProvider = ColorProvider(JSONObject(dynamicColors), JSONObject(staticColors))
        typographyProvider = TypographyProvider(JSONObject(uiConfig).getJSONObject("typography"))
    }
}
