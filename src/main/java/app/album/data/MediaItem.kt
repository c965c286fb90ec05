/*
 * Holds one album entry's metadata and moves it between Android components as a Parcelable.
 * Identity rests on id alone, so equals and hashCode ignore every other field, and two entries
 * with null ids compare equal. getPlayUrl and getImageSize branch on isVideo, prefer local paths,
 * and fall back to remote URLs or to null. writeToParcel and CREATOR.createFromParcel must write
 * and read the same fields in the same order, because the parcel carries no field names.
 */
package app.album.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.exifinterface.media.ExifInterface
import java.util.Date

class MediaItem(
    val id: Long?,
    val type: MediaType,
    val displayName: String?,
    val dateAdded: Date?,
    val contentUri: Uri?,
    val width: Int,
    val height: Int,
    var path: String?,
    var expectedNetUrl: String?,
    @JvmField var netUrl: String?,
    @JvmField val duration: Long,
    @JvmField var coverPath: String? = null,
    @JvmField var coverUrl: String? = null,
    @JvmField var tag: String? = null,
    @JvmField var coverSelectVisible: Boolean = true,
    val fileSize: Long = 0
) : Parcelable {

    /**
     * Videos return coverPath, or coverUrl when coverPath is null or empty; other types return
     * path, or netUrl in the same case. Example: a photo with path "" and netUrl set returns
     * netUrl.
     */
    fun getPlayUrl(): String? {
        return if (isVideo()) {
            if (coverPath.isNullOrEmpty()) coverUrl else coverPath
        } else {
            if (path.isNullOrEmpty()) netUrl else path
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaItem

        // Only id is compared, matching hashCode, so a copy with a changed path or netUrl still
        // counts as the same item in sets and maps.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MediaItem(id=$id, type=$type, displayName=$displayName, dateAdded=$dateAdded, contentUri=$contentUri, width=$width, height=$height, path=$path, expectedNetUrl=$expectedNetUrl, netUrl=$netUrl, duration=$duration, coverPath=$coverPath, coverUrl=$coverUrl, tag=$tag, coverSelectVisible=$coverSelectVisible, fileSize=$fileSize)"
    }

    /**
     * Returns null when the chosen path is null or the EXIF reader cannot be built. A missing
     * width or length tag yields 0 in that slot rather than null.
     */
    fun getImageSize(): Pair<Int, Int>? {
        // Videos read the size from their cover image
        val exif = try { if (isVideo()) {
            ExifInterface(coverPath ?: return null)
        } else {
            ExifInterface(path ?: return null)
        } } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            return Pair(
                exif.getAttributeInt(
                    ExifInterface.TAG_IMAGE_WIDTH,
                    0
                ),
                exif.getAttributeInt(
                    ExifInterface.TAG_IMAGE_LENGTH,
                    0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isVideo(): Boolean {
        return type == MediaType.VIDEO;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A presence flag comes before the id: 1 followed by the long, or just 0 for null.
            // createFromParcel reads that flag first to decide whether to read a long.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(type.name)  // 将枚举类型转换为字符串
            writeString(displayName)
            writeSerializable(dateAdded)
            writeParcelable(contentUri, flags)  // Uri 也实现了 Parcelable
            writeInt(width)
            writeInt(height)
            writeString(path)
            writeString(expectedNetUrl)
            writeString(netUrl)
            writeLong(duration)
            writeString(coverPath)
            writeString(coverUrl)
            writeString(tag)
            // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (coverSelectVisible) 1 else 0)
            writeLong(fileSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                MediaType.valueOf(parcel.readString() ?: ""),
                parcel.readString(),
                parcel.readSerializable() as? Date,
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
