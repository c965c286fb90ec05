/*
 * Image span that draws its drawable centred vertically on the text's glyph box.
 */
package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {

  public CenteredImageSpan(Drawable drawable) {
    super(drawable);
  }

  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable drawable = this.getDrawable();
    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
    // (2y + ascent + descent) / 2 is the glyph box midpoint, since ascent is negative, and half
    // the drawable's bottom is subtracted from it. Example: y 100, ascent -40 and descent 10 give
    // 85, and with bottom 30 the drawable's top lands at 70.
    int translateY = (y + y + fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
    canvas.save();
    canvas.translate(x, (float) translateY);
    drawable.draw(canvas);
    canvas.restore();
  }
}
