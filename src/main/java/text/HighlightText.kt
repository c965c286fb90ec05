@file:JvmName("HighlightText")

package text

import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import spans.HighlightBuilder
import spans.SpanRange

/**
 * Appends text to the builder and queues a colour span and a style span (highlightWeight is a
 * Typeface style, 1 bold) over exactly that text; applySpans sets them. A null colour or weight
 * queues no span of that kind.
 */
fun HighlightBuilder.appendHighlight(text: String, color: Int? = null, highlightWeight: Int? = null) {
    val start = builder.length
    appendText(text)
    val end = builder.length
    if (color != null) spans.add(SpanRange(ForegroundColorSpan(color), start, end))
    if (highlightWeight != null) spans.add(SpanRange(StyleSpan(highlightWeight), start, end))
}
