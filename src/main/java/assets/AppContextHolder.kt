@file:JvmName("AppContextHolder")

package assets

import android.content.Context

/**
 * Reads a whole file from the app's assets. A missing or unreadable file throws IOException,
 * which is not declared to Java callers.
 */
fun readAsset(context: Context, name: String): ByteArray =
    context.assets.open(name).use { it.readBytes() }
