package app.units

import app.util.DensityUtils

/** This many dp in pixels. */
val Int.dp: Int get() = DensityUtils.dp(this)
