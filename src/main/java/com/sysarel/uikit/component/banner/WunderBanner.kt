/*
 * A banner driven by a WunderBannerState. show() sets isVisible, waits SHOW_MILLIS and clears it,
 * and WunderBanner composes nothing while isVisible is false. Title, message and type are read as
 * State, so changes recompose a banner already showing; a dismissible type lets a tap hide it at
 * once.
 */
package com.sysarel.uikit.component.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.model.banner.BannerType
import com.sysarel.uikit.model.typography.toTextStyle
import kotlinx.coroutines.delay

/** Whether the banner shows; show() shows it for a few seconds. */
class WunderBannerState {

    var isVisible by mutableStateOf(false)
        private set

    /**
     * show() must run in a coroutine. If it is cancelled during the delay, isVisible stays true.
     * Overlapping calls each clear the flag 4000ms after their own start, so an earlier call can
     * hide a later banner early.
     */
    suspend fun show() {
        isVisible = true
        delay(SHOW_MILLIS)
        isVisible = false
    }

    internal fun dismiss() {
        isVisible = false
    }

    private companion object {
        const val SHOW_MILLIS = 4000L
    }
}

/** A message banner with a title, coloured by its type. */
@Composable
fun WunderBanner(
    title: State<String>,
    type: State<BannerType>,
    message: State<String>,
    modifier: Modifier = Modifier,
    state: WunderBannerState,
) {
    if (!state.isVisible) return
    val bannerType = type.value
    // Padding before background leaves an 8dp clear margin around the coloured box. The inner 16dp
    // padding comes after clickable, so the whole coloured area takes the tap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(bannerType.background), RoundedCornerShape(8.dp))
            .clickable(enabled = bannerType.dismissible) { state.dismiss() }
            .padding(16.dp),
    ) {
        Text(text = title.value, color = Color(bannerType.content), style = UiKit.typographyProvider.bodySemibold.toTextStyle())
        Text(text = message.value, color = Color(bannerType.content), style = UiKit.typographyProvider.bodyRegular.toTextStyle())
    }
}
