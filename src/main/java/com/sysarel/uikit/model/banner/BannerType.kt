package com.sysarel.uikit.model.banner

import com.sysarel.uikit.UiKit

/** The colours of a banner, and whether a tap dismisses it. */
abstract class BannerType(val background: Int, val content: Int, val dismissible: Boolean)

class BannerTypeError(uiKit: UiKit, dismissible: Boolean) :
    BannerType(uiKit.colorProvider.error, uiKit.colorProvider.onBanner, dismissible)

class BannerTypeNeutral(uiKit: UiKit, dismissible: Boolean) :
    BannerType(uiKit.colorProvider.neutral, uiKit.colorProvider.onBanner, dismissible)
