/*
 * Animatable property contract: its keyframes, the animation built from them, and a static flag.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    List getKeyframes();

    BaseKeyframeAnimation createContent();

    boolean isStatic();
}
