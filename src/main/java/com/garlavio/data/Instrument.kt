/*
 * Holds one instrument's id, name, image URL and lesson types so it can be passed between Android
 * components as a Parcelable. Two instances are equal only when both have a non-empty id and the
 * ids match. The parcel is written and read field by field in one fixed order.
 */
package com.garlavio.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class Instrument(
    var instrumentId: String? = null,
    var instrumentName: String? = null,
    var instrumentIdImageUrl: String? = null,
    var lessonTypeList: List<String>? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (Instrument::class.java != other?.javaClass) {
            return false
        }
        other as Instrument
        // A null or empty id on either side makes the instances unequal, unless they are the same
        // reference.
        return if (!TextUtils.isEmpty(instrumentId) && !TextUtils.isEmpty(other.instrumentId)) {
            instrumentId == other.instrumentId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode.
        return instrumentId.hashCode()
    }

    override fun toString(): String = "Instrument(instrumentId=$instrumentId, " +
            "instrumentName=$instrumentName, instrumentIdImageUrl=$instrumentIdImageUrl, " +
            "lessonTypeList=$lessonTypeList)"

    fun firstLessonType(): String? = if (lessonTypeList.isNullOrEmpty()) {
        null
    } else {
        lessonTypeList!![0]
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instrumentId)
        dest.writeString(instrumentName)
        dest.writeString(instrumentIdImageUrl)
        dest.writeStringList(lessonTypeList)
    }

    companion object CREATOR : Parcelable.Creator<Instrument> {
        /**
         * The fields must be read in exactly the order writeToParcel writes them, or values land
         * in the wrong fields.
         */
        override fun createFromParcel(source: Parcel): Instrument = Instrument(
            instrumentId = source.readString(),
            instrumentName = source.readString(),
            instrumentIdImageUrl = source.readString(),
            lessonTypeList = arrayListOf<String>().apply {
                source.readStringList(this)
            }
        )

        override fun newArray(size: Int): Array<Instrument?> = arrayOfNulls(size)
    }

}
