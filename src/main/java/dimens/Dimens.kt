package dimens

import app.util.DensityUtils

/** This many dp in pixels. */
val Int.dp: Int get() = DensityUtils.dp(this)

/** This many dp in pixels, rounded. */
val Float.dp: Int get() = DensityUtils.dp(this)
