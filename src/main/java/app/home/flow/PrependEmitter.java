/*
 * Suspend block taking a FlowCollector that, when run, reads the owner's prependHint and passes
 * it, boxed as an Integer, to the g method of the owner's prependFlow, then returns Unit without
 * emitting anything to the collector.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class PrependEmitter extends SuspendLambda implements Function2 {
    public final EmitterOwner owner;

    public PrependEmitter(EmitterOwner owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Each invocation creates a fresh instance bound to the same owner, so runs share only the
     * owner's state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrependEmitter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector or the cast throws. Apart from the cast it is unused.
        return ((PrependEmitter) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q7.a_2.M(obj);
        ib.r_2 mutableFlow = this.owner.prependFlow;
        int i = this.owner.prependHint;
        mutableFlow.g(new Integer(i));
        return Unit.INSTANCE;
    }
}
