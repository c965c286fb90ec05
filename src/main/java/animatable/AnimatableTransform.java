/*
 * Holds the full set of animatable transform properties (position, rotation, scale, anchor,
 * opacity, skew, and start and end opacity) together with the composition object they belong to.
 * The constructor only stores them. Rotation and anchor are KeyframeContentFactory values, whose
 * type picks the animation built. The others, except position, are float-based ShapeContentFactory
 * values.
 */
package animatable;

import Wa.t_2;

import r2.r_2;

public final class AnimatableTransform implements y2.b {
    public final t_2 composition;
    /**
     * Typed as the interface, so either a single keyframe-list value or a SplitDimensionPathValue
     * built from two separate float factories can be stored here.
     */
    public final AnimatableValue position;
    public final KeyframeContentFactory rotation;
    public final ShapeContentFactory scale;
    public final KeyframeContentFactory anchor;
    public final ShapeContentFactory opacity;
    public final ShapeContentFactory skew;
    public final ShapeContentFactory startOpacity;
    public final ShapeContentFactory endOpacity;

    public AnimatableTransform(t_2 composition, AnimatableValue position, KeyframeContentFactory rotation, ShapeContentFactory scale, KeyframeContentFactory anchor, ShapeContentFactory opacity, ShapeContentFactory skew, ShapeContentFactory startOpacity, ShapeContentFactory endOpacity) {
        this.composition = composition;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.anchor = anchor;
        this.opacity = opacity;
        this.skew = skew;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final t2.c_2 a(r_2 source, z2.b layer) {
        return null;
    }
}
