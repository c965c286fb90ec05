/*
 * Zero-argument Kotlin function that builds a new object on each invoke call. Kind 0 yields an
 * InstructorFragment and any other kind a CourseVideoViewHolder. The two shared instances cover
 * kinds 0 and 1.
 */
package app.ui.holder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.instructor.CourseVideoViewHolder;
import app.instructor.InstructorFragment;

public final class FactorySupplier extends Lambda implements Function0 {
    public static final FactorySupplier FIRST_FACTORY;
    public static final FactorySupplier SECOND_FACTORY;
    public final int kind;

    static {
        FIRST_FACTORY = new FactorySupplier(0, 0);
        SECOND_FACTORY = new FactorySupplier(0, 1);
    }

    public FactorySupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new InstructorFragment();
        }
        return new CourseVideoViewHolder();
    }
}
