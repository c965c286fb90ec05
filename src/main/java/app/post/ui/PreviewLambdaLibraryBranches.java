package app.post.ui;

// Left out of the build (see README): types 1 and 2 of PreviewLambda were Jetpack Compose's own
// code (the applier's node stack and the slot table's anchor), which R8 had merged into that class,
// kept here as they were decompiled. Compose does this work itself; nothing in the app constructs
// these types.

import V.v0_2;

import kotlin.Unit;

public final class PreviewLambdaLibraryBranches {
    public final int type;
    public final Object target;

    public PreviewLambdaLibraryBranches(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final Object invoke(Object object, Object object2, Object object3) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 1: {
                v0.T applier = (v0.T) object;
                // push each node onto the applier's stack in turn
                for (Object node : (Object[]) target) {
                    applier.b.add(applier.c);
                    applier.c = node;
                }
                return unit;
            }
            default: {
                v0_2 slots = (v0_2) object2;
                V.c_2 anchor = (V.c_2) target;
                slots.l(slots.c(anchor));
                return unit;
            }
        }
    }
}
