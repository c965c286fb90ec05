/*
 * Replacement span that measures and draws its text with its own size and colour, centred
 * vertically in the line.
 */
package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class TextSizeColorSpan extends ReplacementSpan {
	public final float textSize;
	public final int textColor;

	@Override
	public void draw(Canvas canvas, CharSequence sequence, int begin, int end, float x, int top, int y, int bottom, Paint paint) {
		// Copied into a new TextPaint so the caller's paint keeps its own size and colour.
		paint = new TextPaint(paint);
		paint.setTextSize(this.textSize);
		paint.setColor(this.textColor);
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// The baseline is y shifted by the gap between the text centre and the line centre.
		// Example: top 0, bottom 60, y 45, ascent -20 and descent 5 give (90 - 15) / 2 = 37; minus
		// 30 leaves 7, so the baseline is 38.
		canvas.drawText(sequence == null ? "" : sequence, begin, end, x, (float) y - ((y + y + fontMetrics.descent + fontMetrics.ascent) / 2 - (top + bottom) / 2), paint);
	}

	public int getSize(Paint paint, CharSequence sequence, int begin, int end, Paint.FontMetricsInt metrics) {
		paint = new TextPaint(paint);
		paint.setTextSize(this.textSize);
		paint.setColor(this.textColor);
		// The width uses the span's text size and is truncated to int; metrics is not modified.
		return (int) paint.measureText(sequence, begin, end);
	}

	public TextSizeColorSpan(float textSize, int textColor) {
		super();
		this.textSize = textSize;
		this.textColor = textColor;
	}
}
