package app.image

import android.content.Context
import android.view.View
import app.launcher.IntentLauncher

/** Opens the image preview on [list] at [position] (IntentLauncher.startImagePreview). */
fun Context.startImagePreview(list: List<String?>, position: Int, saveForbidden: Boolean, view: View?) =
    IntentLauncher.startImagePreview(this, list, position, saveForbidden, view)
