package textsize

import android.graphics.Paint
import android.graphics.Typeface

/** Width in pixels of text drawn at textSize (px) in typeface: the tab indicators are sized by it. */
fun calOfTextSize(text: String, textSize: Float, typeface: Typeface?): Float {
    val paint = Paint()
    paint.textSize = textSize
    paint.typeface = typeface
    return paint.measureText(text)
}

/** The same width, asked of the text. */
fun String.measureTextWidth(textSize: Float, typeface: Typeface?): Float = calOfTextSize(this, textSize, typeface)
