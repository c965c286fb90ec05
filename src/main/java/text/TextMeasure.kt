@file:JvmName("TextMeasure")

package text

import android.graphics.Paint
import android.graphics.Typeface

/**
 * The width in pixels this text takes when drawn at [textSize] pixels in [typeface].
 */
fun String.measureTextWidth(textSize: Int, typeface: Typeface): Float {
    val paint = Paint()
    paint.textSize = textSize.toFloat()
    paint.typeface = typeface
    return paint.measureText(this)
}

/** The same width for Java callers: text drawn at [textSize] pixels in [typeface]. */
fun measureText(text: String, textSize: Float, typeface: Typeface?): Float =
    textsize.calOfTextSize(text, textSize, typeface)
