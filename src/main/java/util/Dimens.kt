package util

import config.AppConfig

/** This many dp in pixels (AppConfig.dpToPx). */
fun Int.dpToPx(): Int = AppConfig.dpToPx(this)
