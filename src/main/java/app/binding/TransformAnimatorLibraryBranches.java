/*
 * Holds the keyframe animations of one layer transform (anchor point, position, scale, rotation,
 * skew, skew axis and three opacities) and turns their current values into a Matrix. The
 * constructor builds each animation from an AnimatableTransform, addAnimationsTo and addListener
 * hook them to a BaseLayer and an AnimationListener, and applyValueCallback lets a callback drive
 * a property, creating a fixed-value animation when none exists. getMatrix and getRepeaterMatrix
 * both reset and refill the same Matrix field, so a caller must copy one result before asking for
 * the other.
 */
package app.binding;

// Left out of the build (see README): Lottie's transform keyframe animation (anchor, position,
// scale, rotation, skew and opacity animations and the matrices built from them), which R8 had
// merged into TransformAnimator, kept here as it was decompiled. The real Lottie library does this
// work itself; the app only uses TransformAnimator as the view binding of its media and lesson rows.

import android.graphics.Matrix;
import android.graphics.PointF;
import animation.AnimationListener;
import animation.FloatKeyframeAnimation;
import animation.KeyframeAnimation;
import animation.SplitPathKeyframeAnimation;
import animation.StaticKeyframeAnimation;
import banner.BannerItemBinding;
import layer.BaseLayer;
import lottie.LottieProperty;
import animatable.AnimatableTransform;
import value.ScaleXY;

final class TransformAnimatorLibraryBranches {
    /**
     * Typed as Object and cast at each use; any animation field is null when the transform lacks
     * that property, and the four skew work buffers exist only when skew does.
     */
    private Object matrix, rotationMatrix, skewMatrix, skewResultMatrix, matrixValues, anchorPoint, position, rotation,
            scale, opacity, startOpacity, endOpacity, skew, skewAxis;

    /**
     * Each animation comes from its animatable's createAnimation or createContent, so the
     * transform must be fully parsed before this runs.
     */
    public TransformAnimatorLibraryBranches(AnimatableTransform animatableTransform) {
        this.matrix = new Matrix();
        anchorPoint = animatableTransform.anchor == null ? null : animatableTransform.anchor.createAnimation();
        position = animatableTransform.position == null ? null : animatableTransform.position.createContent();
        scale = animatableTransform.scale == null ? null : animatableTransform.scale.createContent();
        rotation = animatableTransform.rotation == null ? null : animatableTransform.rotation.createContent();
        skew = animatableTransform.skew == null ? null : (FloatKeyframeAnimation) animatableTransform.skew.createContent();
        // The extra matrices and the nine-float buffer serve only the skew step of getMatrix, so
        // transforms without skew never allocate them.
        if (skew != null) {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewResultMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            rotationMatrix = null;
            skewMatrix = null;
            skewResultMatrix = null;
            matrixValues = null;
        }
        skewAxis = animatableTransform.skewAxis == null ? null : (FloatKeyframeAnimation) animatableTransform.skewAxis.createContent();

        // With no opacity here the field keeps its default null, matching the explicit nulls given
        // to the start and end opacities.
        if (animatableTransform.opacity != null) {
            opacity = animatableTransform.opacity.createContent();
        }
        if (animatableTransform.startOpacity != null) {
            startOpacity = animatableTransform.startOpacity.createContent();
        } else {
            startOpacity = null;
        }
        if (animatableTransform.endOpacity != null) {
            endOpacity = animatableTransform.endOpacity.createContent();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Registers every animation with the layer in a fixed order, opacities first and the skew pair
     * last; null fields are passed as they are.
     */
    public void addAnimationsTo(BaseLayer layer) {
        layer.addAnimation((KeyframeAnimation) opacity);
        layer.addAnimation((KeyframeAnimation) startOpacity);
        layer.addAnimation((KeyframeAnimation) endOpacity);
        layer.addAnimation((KeyframeAnimation) anchorPoint);
        layer.addAnimation((KeyframeAnimation) position);
        layer.addAnimation((KeyframeAnimation) scale);
        layer.addAnimation((KeyframeAnimation) rotation);
        layer.addAnimation((FloatKeyframeAnimation) skew);
        layer.addAnimation((FloatKeyframeAnimation) skewAxis);
    }

    /**
     * Each listener is added only to animations that exist, so a transform missing, say, skew
     * simply gets fewer update callbacks.
     */
    public void addListener(AnimationListener listener) {
        if (opacity != null) {
            ((KeyframeAnimation) opacity).addUpdateListener(listener);
        }
        if (startOpacity != null) {
            ((KeyframeAnimation) startOpacity).addUpdateListener(listener);
        }
        if (endOpacity != null) {
            ((KeyframeAnimation) endOpacity).addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            ((KeyframeAnimation) anchorPoint).addUpdateListener(listener);
        }
        if (position != null) {
            ((KeyframeAnimation) position).addUpdateListener(listener);
        }
        if (scale != null) {
            ((KeyframeAnimation) scale).addUpdateListener(listener);
        }
        if (rotation != null) {
            ((KeyframeAnimation) rotation).addUpdateListener(listener);
        }
        if (skew != null) {
            ((FloatKeyframeAnimation) skew).addUpdateListener(listener);
        }
        if (skewAxis != null) {
            ((FloatKeyframeAnimation) skewAxis).addUpdateListener(listener);
        }
    }

    /**
     * @return true if the callback was applied to a transform property, false otherwise.
     */
    public boolean applyValueCallback(Object property, BannerItemBinding callback) {
        // Anchor, position, scale, rotation and the plain opacity key get a
        // StaticKeyframeAnimation holding the callback when no animation exists yet, starting from
        // the origin, a default ScaleXY, 0 degrees or 100 respectively.
        if (property == LottieProperty.a) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
            } else {
                ((KeyframeAnimation) anchorPoint).setValueCallback(callback);
            }
        } else if (property == LottieProperty.b) {
            if (position == null) {
                position = new StaticKeyframeAnimation(callback, new PointF());
            } else {
                ((KeyframeAnimation) position).setValueCallback(callback);
            }
        } else if (property == LottieProperty.c) {
            // The x and y callbacks only apply when position is split into separate x and y
            // animations; a single path position returns false.
            if (position instanceof SplitPathKeyframeAnimation) {
                ((SplitPathKeyframeAnimation) position).xValueCallback = callback;
            } else {
                return false;
            }
        } else if (property == LottieProperty.d) {
            if (position instanceof SplitPathKeyframeAnimation) {
                ((SplitPathKeyframeAnimation) position).yValueCallback = callback;
            } else {
                return false;
            }
        } else if (property == LottieProperty.i) {
            if (scale == null) {
                scale = new StaticKeyframeAnimation(callback, new ScaleXY());
            } else {
                ((KeyframeAnimation) scale).setValueCallback(callback);
            }
        } else if (property == LottieProperty.j) {
            if (rotation == null) {
                rotation = new StaticKeyframeAnimation(callback, 0f);
            } else {
                ((KeyframeAnimation) rotation).setValueCallback(callback);
            }
        } else if (property == LottieProperty.k) {
            if (skew != null) {
                ((FloatKeyframeAnimation) skew).setValueCallback(callback);
            } else {
                return false;
            }
        } else if (property == LottieProperty.l) {
            if (skewAxis != null) {
                ((FloatKeyframeAnimation) skewAxis).setValueCallback(callback);
            } else {
                return false;
            }
        } else if ((Object) property == Integer.valueOf(3)) {
            // opacity key
            if (opacity == null) {
                opacity = new StaticKeyframeAnimation(callback, 100);
            } else {
                ((KeyframeAnimation) opacity).setValueCallback(callback);
            }
        } else if (property == LottieProperty.w) {
            // Start and end opacity, like skew and skew axis, are never created here, so a
            // callback for a missing one is refused with false.
            if (startOpacity != null) {
                ((KeyframeAnimation) startOpacity).setValueCallback(callback);
            } else {
                return false;
            }
        } else if (property == LottieProperty.x) {
            if (endOpacity != null) {
                ((KeyframeAnimation) endOpacity).setValueCallback(callback);
            } else {
                return false;
            }
        } else {
            // Any property not matched above is not a transform property, so the caller learns
            // nothing was applied.
            return false;
        }
        return true;
    }

    /**
     * Assumes matrixValues exists, which holds only when the constructor saw a skew; getMatrix
     * calls it solely inside its skew branch.
     */
    public void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            ((float[]) matrixValues)[i] = 0;
        }
    }

    /**
     * Builds T(position) · R(rotation) · skew · S(scale) · T(−anchor) with preConcat, so a point
     * is first moved by minus the anchor, then scaled, skewed, rotated and finally moved by the
     * position.
     */
    public Matrix getMatrix() {
        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        // Identity steps are skipped: a zero offset, zero rotation or scale of exactly 1 leaves
        // the reset matrix untouched.
        if (position != null) {
            PointF position = (PointF) ((KeyframeAnimation) this.position).getValue();
            if (position.x != 0 || position.y != 0) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        if (rotation != null) {
            float rotation;
            // A rotation made by applyValueCallback is a StaticKeyframeAnimation holding a boxed
            // Float, while a parsed one is a FloatKeyframeAnimation read through getFloatValue.
            if (this.rotation instanceof StaticKeyframeAnimation) {
                rotation = (Float) ((KeyframeAnimation) this.rotation).getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0) {
                matrix.preRotate(rotation);
            }
        }
        if (skew != null) {
            // The axis angle is 90 minus skewAxis; without a skew axis the code uses cos 0 and sin
            // 1 directly, as for a 90-degree angle.
            float cosAngle = skewAxis == null ? 0f : (float) Math.cos(Math.toRadians(-((FloatKeyframeAnimation) skewAxis).getFloatValue() + 90));
            float sinAngle = skewAxis == null ? 1f : (float) Math.sin(Math.toRadians(-((FloatKeyframeAnimation) skewAxis).getFloatValue() + 90));
            float tanAngle = (float) Math.tan(Math.toRadians(((FloatKeyframeAnimation) skew).getFloatValue()));
            float[] matrixValues = (float[]) this.matrixValues;
            Matrix rotationMatrix = (Matrix) this.rotationMatrix;
            Matrix skewMatrix = (Matrix) this.skewMatrix;
            Matrix skewResultMatrix = (Matrix) this.skewResultMatrix;
            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = sinAngle;
            matrixValues[3] = -sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            // Row-major values: index 0 and 4 are the diagonal, 1 the x skew, 3 the y skew, 8 the
            // perspective scale kept at 1.
            rotationMatrix.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = 1f;
            matrixValues[3] = tanAngle;
            matrixValues[4] = 1f;
            matrixValues[8] = 1f;
            skewMatrix.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = -sinAngle;
            matrixValues[3] = sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            skewResultMatrix.setValues(matrixValues);
            // The product is skewResult · skew · rotation, shearing along the rotated axis. With
            // no skew axis (cos 0, sin 1) it collapses to a plain horizontal shear x' = x −
            // tan(skew)·y, so a 45-degree skew maps (0, 1) to (−1, 1).
            skewMatrix.preConcat(rotationMatrix);
            skewResultMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewResultMatrix);
        }
        if (scale != null) {
            ScaleXY scaleXY = (ScaleXY) ((KeyframeAnimation) scale).getValue();
            if (scaleXY.scaleX != 1f || scaleXY.scaleY != 1f) {
                matrix.preScale(scaleXY.scaleX, scaleXY.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = (PointF) ((KeyframeAnimation) this.anchorPoint).getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        // The returned object is the shared matrix field, reset on the next call of either matrix
        // method.
        return matrix;
    }

    /**
     * Scales the transform by how many copies along a repeater this one is: with amount 2,
     * position (10, 0) becomes (20, 0), scale 1.5 becomes 1.5² = 2.25 and rotation 30 becomes 60
     * degrees.
     */
    public Matrix getRepeaterMatrix(float amount) {
        PointF position = this.position == null ? null : (PointF) ((KeyframeAnimation) this.position).getValue();
        ScaleXY scale = this.scale == null ? null : (ScaleXY) ((KeyframeAnimation) this.scale).getValue();

        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * amount, position.y * amount);
        }
        if (scale != null) {
            // Scale is raised to the power of amount rather than multiplied, so each copy
            // compounds the previous one's scale.
            double amountForScale = (double) amount;
            matrix.preScale((float) Math.pow(scale.scaleX, amountForScale), (float) Math.pow(scale.scaleY, amountForScale));
        }
        if (this.rotation != null) {
            float rotation = (Float) ((KeyframeAnimation) this.rotation).getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : (PointF) ((KeyframeAnimation) this.anchorPoint).getValue();
            // Rotation turns about the anchor point, or about the origin when no anchor animation
            // exists.
            matrix.preRotate(rotation * amount, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }
}
