package utils

import android.app.Activity
import app.util.DensityUtils
import config.AppConfig

/** This many dp in pixels. */
val Int.dp: Int get() = DensityUtils.dp(this)

/** This many dp in pixels, unrounded. */
fun Int.toPxFloat(): Float = AppConfig.toPxFloat(this)

/** The system's status bar height in pixels. */
fun getStatusBarHeight(): Int = AppConfig.getStatusBarHeight()

/** Covers the screen's container under containerId with the loading overlay (ToastUtils.showLoading). */
fun Activity.showLoadingDialog(containerId: Int) = ToastUtils.showLoading(this, containerId)
