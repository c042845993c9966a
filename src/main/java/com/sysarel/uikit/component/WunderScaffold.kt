/*
 * A full-screen column filled with UiKit's primary surface colour, holding a 56dp toolbar row and
 * then the content. The icon at the left is the only clickable part of the toolbar and calls
 * onLeftToolbarItemClick. The title follows it in the primary text colour and section heading
 * style.
 */
package com.sysarel.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.model.typography.toTextStyle

/** A screen with a toolbar: an icon on the left, then the title; the content fills the rest. */
@Composable
fun WunderScaffold(
    title: String,
    iconId: Int,
    onLeftToolbarItemClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color(UiKit.colorProvider.primarySurface))) {
        Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title doubles as the icon's content description. Padding comes before size and
            // clickable, so the touch area is only the 24dp icon, not the 16dp margin around it.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = title,
                modifier = Modifier.padding(16.dp).size(24.dp).clickable(onClick = onLeftToolbarItemClick),
            )
            Text(
                text = title,
                color = Color(UiKit.colorProvider.textPrimary),
                style = UiKit.typographyProvider.headingSectionSemibold.toTextStyle(),
            )
        }
        // weight(1f) gives the content all the height left below the 56dp toolbar.
        Box(modifier = Modifier.weight(1f)) { content() }
    }
}
