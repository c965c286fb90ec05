/*
 * Represents a position split into two independently animated float values. It builds one
 * split-dimension path animation from the two float animations. It has no keyframes of its own.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ShapeContentFactory first;
    public final ShapeContentFactory second;

    public SplitDimensionPathValue(ShapeContentFactory first, ShapeContentFactory second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public List getKeyframes() {
        // Keyframes live in the two component factories, so there is no combined list to return.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public BaseKeyframeAnimation createContent() {
        // Each factory builds its own float animation. Both are then handed to the split-dimension
        // animation, which drives them together.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.first.createContent(), (FloatKeyframeAnimation) this.second.createContent());
    }

    @Override
    public boolean isStatic() {
        // True only when both components are static. One animated component makes the whole value
        // non-static.
        return this.first.isStatic() && this.second.isStatic();
    }
}
