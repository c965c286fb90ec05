/*
 * Wraps a tagged value whose content must be a keyframe list and builds a float keyframe animation
 * from it. The tag passes through unchanged.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

import values.TaggedAnimatableValue;

public final class ShapeContentFactory extends TaggedAnimatableValue {

    public ShapeContentFactory(int type, Object content) {
        super(type, content);
    }

    @Override // TaggedAnimatableValue
    public final BaseKeyframeAnimation createContent() {
        // A content object that is not a List fails here with a ClassCastException.
        return new FloatKeyframeAnimation((List) value);
    }
}
