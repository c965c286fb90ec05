/*
 * Starts a transition on a view hierarchy. beginTransition clones the given or default transition,
 * pauses transitions already running on the same root and captures values. It then registers a
 * listener on the root for the next pre-draw and for attach changes. Static state is shared
 * between calls: a pending list that stops a root from being started twice, and a per-thread map
 * of running transitions keyed by root.
 */
package transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.compat.WindowInsetsCache;

import app.collection.ObjectPool;

public abstract class TransitionManager {
    public static final AutoTransition sDefaultTransition;

    public static final ThreadLocal<WeakReference<ObjectPool>> sRunningTransitions =
            new ThreadLocal<WeakReference<ObjectPool>>();

    public static final ArrayList<ViewGroup> sPendingTransitions = new ArrayList<ViewGroup>();

    static {
        sDefaultTransition = new AutoTransition();
        // With playTogether false, the three children run one after another in the order they are
        // added.
        sDefaultTransition.playTogether = false;
        sDefaultTransition.addTransition(new Fade(2));
        sDefaultTransition.addTransition(new ChangeBounds());
        sDefaultTransition.addTransition(new Fade(1));
    }

    public static void beginTransition(final ViewGroup sceneRoot, Transition transition) {
        // A root that is already pending or not yet laid out is ignored, so a second call before
        // the pre-draw starts nothing new.
        if (!sPendingTransitions.contains(sceneRoot)) {
            // Value not used.
            WeakHashMap cache = WindowInsetsCache.cache;
            if (sceneRoot.isLaidOut()) {
                sPendingTransitions.add(sceneRoot);

                if (transition == null) {
                    transition = sDefaultTransition;
                }
                // Cloning leaves the shared default and the caller's instance unchanged while the
                // copy records values for this root.
                transition = transition.clone();

                // Pause the transitions already running on this scene root.
                ArrayList<Transition> runningTransitions =
                        (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transition != null) {
                    // Values are captured here, before the caller changes the hierarchy.
                    transition.captureValues(sceneRoot, true);
                }
                // The tag must be empty here; any stored value is rejected.
                if (sceneRoot.getTag(2131297427) != null) {
                    throw new ClassCastException();
                }
                sceneRoot.setTag(2131297427, null);
                if (transition != null) {
                    // The listener gets the cloned transition and the root, and is registered for
                    // both the next pre-draw and attach-state changes of that root.
                    TransitionManagerListener listener = new TransitionManagerListener();
                    listener.transition = transition;
                    listener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }

    // Running transitions are kept per thread, each map held weakly.
    public static ObjectPool getRunningTransitions() {
        WeakReference<ObjectPool> runningTransitions = sRunningTransitions.get();
        if (runningTransitions != null) {
            ObjectPool transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // If this thread has no map, or its map has been collected, a new empty map is stored
        // weakly and returned.
        ObjectPool transitions = new ObjectPool(0);
        sRunningTransitions.set(new WeakReference<ObjectPool>(transitions));
        return transitions;
    }
}
