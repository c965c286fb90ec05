package app.review.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Compresses a picked image given by its content Uri: the image is read through the resolver set in
 * the block into the cache, and that copy is compressed by the Compressor library (id.zelory), with
 * its default constraint.
 */
object Compressor {

    suspend fun compress(context: Context, uri: Uri, source: UriSource.() -> Unit): File {
        val resolver = UriSource().apply(source).resolver ?: context.contentResolver
        val copy = File(context.cacheDir, "review_" + uri.lastPathSegment)
        resolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return id.zelory.compressor.Compressor.compress(context, copy)
    }

    /** Where [compress] reads the Uri from. */
    class UriSource {
        var resolver: ContentResolver? = null

        fun resolver(resolver: ContentResolver) {
            this.resolver = resolver
        }
    }
}
