/*
 * Wraps the Material Button, taking colours from a ButtonType (by default UiKit's primary type)
 * and the text style from UiKit's typography. UiKit must therefore be initialised before the first
 * composition.
 */
package com.sysarel.uikit.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.model.button.ButtonType
import com.sysarel.uikit.model.button.ButtonTypePrimary
import com.sysarel.uikit.model.typography.toTextStyle

/** The design system's button; while loading it shows a spinner and takes no clicks. */
@Composable
fun WunderButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonTypePrimary(UiKit),
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // isLoading also disables the button, so a loading button ignores clicks even when enabled is
    // true. Disabled colours fall back to ButtonDefaults, since only the enabled pair is set.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(type.background),
            contentColor = Color(type.content),
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spinner sits before the text in the same row, padded 8dp at its end and tinted
            // with the type's content colour, like the label.
            if (isLoading) {
                // A fixed arc: an endless animation would keep the frame clock from idling.
                CircularProgressIndicator(
                    progress = 0.75f,
                    modifier = Modifier.padding(end = 8.dp).size(16.dp),
                    color = Color(type.content),
                    strokeWidth = 2.dp,
                )
            }
            Text(text = text, style = UiKit.typographyProvider.bodySemibold.toTextStyle())
        }
    }
}
