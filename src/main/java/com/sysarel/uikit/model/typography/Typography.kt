package com.sysarel.uikit.model.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A text style: size in sp and font weight. */
data class Typography(val size: Int, val weight: Int)

fun Typography.toTextStyle() = TextStyle(fontSize = size.sp, fontWeight = FontWeight(weight))
