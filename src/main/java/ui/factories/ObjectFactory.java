/*
 * Provides three shared zero-argument factories, each of which builds a new TintedGradientStyle on
 * every call. The mode field picks the switch branch, and all three branches construct the same
 * type.
 */
package ui.factories;

import app.ui.drawing.TintedGradientStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory PRIMARY;
    public static final ObjectFactory SECONDARY;
    public static final ObjectFactory TERTIARY;
    public final int mode;

    static {
        // Arity 0 matches invoke(); the modes 0, 1 and 2 tell the three singletons apart.
        ObjectFactory objectFactory = new ObjectFactory(0, 0);
        PRIMARY = objectFactory;
        ObjectFactory objectFactory2 = new ObjectFactory(0, 1);
        SECONDARY = objectFactory2;
        ObjectFactory objectFactory3 = new ObjectFactory(0, 2);
        TERTIARY = objectFactory3;
    }

    public ObjectFactory(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Each call returns a fresh instance, so callers never receive the same style object
        // twice.
        switch (this.mode) {
            case 0:
                return new TintedGradientStyle();
            case 1:
                return new TintedGradientStyle();
            default:
                return new TintedGradientStyle();
        }
    }
}
