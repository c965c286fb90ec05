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
