/*
 * Dispatches one two-argument callback by the variant fixed at construction, casting the captured
 * target and both arguments to the types that variant expects. Variants 0, 1, 3, 6 and 11 each do
 * their work and return Unit or an int; any other variant falls through and returns null. The obj4
 * and z locals are shared scratch, and each case that uses them relies on their starting values of
 * null and false.
 */
package app.home.flow;

// Left out of the build (see README): the cases of ActionDispatcher that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: androidx.paging's load-state relay (case 0), the Compose runtime's
// recomposer and composition content (cases 1, 3) and snapshot state observer (case 6), and
// kotlinx.coroutines' flow collector context check (case 11). Nothing in the app builds these ids.

import androidx.compose.ui.platform.AbstractComposeView;

import app.user.ui.SwitchLambda;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;

final class ActionDispatcherLibraryBranches {
    public final int variant;
    /**
     * Each case casts this to its own type, so pairing a variant with the wrong target fails with
     * ClassCastException on the first call.
     */
    public final Object target;

    ActionDispatcherLibraryBranches(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj4 = null;
        boolean z = false;
        switch (this.variant) {
            // The target state is tested separately against the prepend side and the append side,
            // so either, both or neither can be replaced, and only a replaced side's listener is
            // told the new state.
            case 0:
                LoadStates loadStates = (LoadStates) obj;
                LoadStates loadStates2 = (LoadStates) obj2;
                Intrinsics.checkNotNullParameter(loadStates, "prependHint");
                Intrinsics.checkNotNullParameter(loadStates2, "appendHint");
                LoadState loadState = loadStates.state;
                LoadType loadType = LoadType.PREPEND;
                LoadState loadState2 = (LoadState) this.target;
                if (LoadStateHelper.shouldReplace(loadState2, loadState, loadType)) {
                    loadStates.state = loadState2;
                    loadStates.listener.update(loadState2);
                }
                if (LoadStateHelper.shouldReplace(loadState2, loadStates2.state, LoadType.APPEND)) {
                    loadStates2.state = loadState2;
                    loadStates2.listener.update(loadState2);
                }
                return Unit.INSTANCE;
            case 1:
                Set set = (Set) obj;
                d0.h snapshotInfo = (d0.h) obj2;
                Intrinsics.checkNotNullParameter(set, "changed");
                Intrinsics.checkNotNullParameter(snapshotInfo, "<anonymous parameter 1>");
                V.n0_2 recomposer = (V.n0_2) this.target;
                // The state check and the queueing of the changed set both happen under
                // recomposer.d; when the state compares below Idle the set is dropped and obj4
                // stays null, so nothing is resumed.
                synchronized (recomposer.d) {
                    if (((V.h0_2) recomposer.q.getValue()).compareTo(V.h0_2.Idle) >= 0) {
                        recomposer.h_2.add(set);
                        obj4 = recomposer.p();
                    }
                }
                // The continuation taken inside the lock is resumed only after the monitor is
                // released.
                if (obj4 != null) {
                    ((CancellableContinuation) obj4).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 3:
                V.j_2 composer = (V.j_2) obj;
                V.v_2 composerImpl;
                // For example, a second argument of 2 gives 2 & 11 = 2, and if o() is true then
                // E() runs instead of the view's content; 3 gives 3 & 11 = 3, so the target's
                // a(composer, 8) is called.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (V.v_2) composer).o()) {
                    composerImpl.E();
                } else {
                    V.X_2 ignored = V.w_2.a;
                    ((AbstractComposeView) this.target).a(composer, 8);
                }
                return Unit.INSTANCE;
            case 6:
                Set set2 = (Set) obj;
                d0.h snapshotInfo2 = (d0.h) obj2;
                Intrinsics.checkNotNullParameter(set2, "applied");
                Intrinsics.checkNotNullParameter(snapshotInfo2, "<anonymous parameter 1>");
                n.T stateObserver = (n.T) this.target;
                // Any observed scope touched by the applied changes schedules a notification
                synchronized ((W.f_2) stateObserver.d) {
                    W.f_2 scopeMaps = (W.f_2) stateObserver.d;
                    // Only the first c slots of the array are scanned; with c of zero the loop is
                    // skipped and no notification follows.
                    int i3 = scopeMaps.c;
                    if (i3 > 0) {
                        Object[] objArr = scopeMaps.a;
                        int i4 = 0;
                        do {
                            // b(set2) sits left of ||, so it is called for every slot even after
                            // an earlier slot matched; z only records that some slot did.
                            if (((d0.q_2) objArr[i4]).b(set2) || z) {
                                z = true;
                            }
                            i4++;
                        } while (i4 < i3);
                    }
                }
                if (z) {
                    n.T stateObserver2 = (n.T) this.target;
                    ((androidx.compose.ui.platform.m_2) stateObserver2.a).invoke(new SwitchLambda(5, stateObserver2));
                }
                return Unit.INSTANCE;
            case 11:
                int intValue2 = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((kb.v_2) this.target).b_3.get(key);
                // Emissions must come from the collector's own coroutine or one of its scope children
                if (key == Job.Key) {
                    Job expectedJob = (Job) collectElement;
                    Job job = (Job) element;
                    // Climbs parent links from the emitting job, stopping at the expected job or
                    // at the first job that is not an lb.s; a missing parent handle ends the walk
                    // with null.
                    while (job != null) {
                        if (job == expectedJob || !(job instanceof lb.s)) {
                            obj4 = job;
                            break;
                        }
                        gb.f0_2 jobSupport = (gb.f0_2) job;
                        gb.j_2 parentHandle = (gb.j_2) gb.f0_2.b_3.get(jobSupport);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // A walk ending at null or at a different job throws, except that a walk
                    // ending at null passes when expectedJob is also null.
                    if (obj4 != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + obj4 + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The count grows only when the collector's context held a Job: 4 becomes 5,
                    // otherwise it stays 4.
                    return expectedJob != null ? intValue2 + 1 : intValue2;
                }
                // For other keys an identical element turns 4 into 5, while a differing one
                // returns Integer.MIN_VALUE instead of a count.
                return element != collectElement ? Integer.MIN_VALUE : intValue2 + 1;
        }
        return null;
    }
}
