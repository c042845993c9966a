/*
 * Pairs a background and a content colour for primary and secondary buttons, read from the UiKit
 * colour provider once, when the button type is constructed.
 */
package com.sysarel.uikit.model.button

import com.sysarel.uikit.UiKit

/** The colours of a button. */
abstract class ButtonType(val background: Int, val content: Int)

class ButtonTypePrimary(uiKit: UiKit) : ButtonType(uiKit.colorProvider.accent, uiKit.colorProvider.onAccent)

class ButtonTypeSecondary(uiKit: UiKit) :
    ButtonType(uiKit.colorProvider.secondarySurface, uiKit.colorProvider.textPrimary)
