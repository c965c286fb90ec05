/*
 * Turns a tagged keyframe list into one of several keyframe animation kinds, chosen by an integer
 * type kept apart from the base-class tag.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

import u2.g_2;
import u2.k_2;

import values.TaggedAnimatableValue;

public final class KeyframeContentFactory extends TaggedAnimatableValue {

    public final int type;

    public KeyframeContentFactory(int type, List list) {
        // The base tag is always 5 whatever the type argument is. Only the field below steers
        // createContent.
        super(5, list);
        this.type = type;
    }

    @Override // TaggedAnimatableValue
    public final BaseKeyframeAnimation createContent() {
        // Types 0 and 2, and any value outside 0–5, build e_2 with first argument 0, 1 and 2.
        // Types 1, 3 and 4 build g_2 with 0, 1 and 2. Type 5 builds k_2. Each one gets the stored
        // value cast to a List.
        switch (this.type) {
            case 0:
                return new u2.e_2(0, (List) value);
            case 1:
                return new g_2(0, (List) value);
            case 2:
                return new u2.e_2(1, (List) value);
            case 3:
                return new g_2(1, (List) value);
            case 4:
                return new g_2(2, (List) value);
            case 5:
                return new k_2((List) value);
            default:
                return new u2.e_2(2, (List) value);
        }
    }
}
