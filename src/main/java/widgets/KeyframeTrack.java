/*
 * Draws a rounded-rectangle mask for later canvas content using two offscreen layers. The
 * constructor stores an empty RectF in bounds, a white anti-aliased paint in previousKeyframe and
 * an SRC_IN paint in currentKeyframe. drawMask reads all three, along with radius.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.ViewGroup;





// Holds either a keyframe list or, when built for a view group, a rounded mask's bounds and paints
public final class KeyframeTrack {
  public final Object bounds;
  public Object currentKeyframe;
  public Object previousKeyframe;
  public float radius;

  public KeyframeTrack(ViewGroup parent, Context context) {
    RectF bounds = new RectF();
    // Starts as an empty RectF at 0,0,0,0; drawMask uses whatever values it holds at call time.
    this.bounds = bounds;
    Paint layerPaint = new Paint();

    layerPaint.setAntiAlias(true);
    layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    this.currentKeyframe = layerPaint;
    Paint maskPaint = new Paint();

    maskPaint.setAntiAlias(true);
    maskPaint.setColor(Color.WHITE);

    this.previousKeyframe = maskPaint;
    this.radius = 10000.0F;
  }

  public void drawMask(Canvas canvas) {
    RectF bounds = (RectF)this.bounds;
    Object maskPaint = this.previousKeyframe;
    // Leaves two layers open, so the caller must restore both after drawing. On restore, the
    // SRC_IN layer keeps only the pixels where the white rounded rect was drawn.
    canvas.saveLayer(bounds, (Paint)maskPaint, 31);
    float cornerRadius = this.radius;
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, (Paint)maskPaint);
    canvas.saveLayer(bounds, (Paint)this.currentKeyframe, 31);
  }
}
