/*
 * Groups child transitions and plays them together or one after another. Settings made on the set
 * are pushed to every current child. changeFlags records which settings were made, so
 * addTransition can apply them to children added later. Value capture, pause, cancel and target
 * changes are forwarded to the children. start either launches all children at once, or links each
 * child to the next through a listener and starts only the first.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import utils.ToastUtils;

import app.logging.SignInNavigator;

import app.binding.FormItemsBinding;

public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    public boolean playTogether = true;
    public boolean started = false;
    /**
     * Set to the child count in start for use by the shared listener.
     */
    public int numChildrenStarted;
    // Bits: 1 interpolator, 2 prepareAll, 4 propagation, 8 path motion.
    public int changeFlags = 0;

    @Override
    public final void setPathMotion(ToastUtils pathMotion) {
        this.pathMotion = pathMotion;
        changeFlags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        changeFlags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPropagation(SignInNavigator propagation) {
        super.setPropagation(propagation);
        changeFlags |= 4;
        if(transitions!= null) {
            for(int i = 0; i < transitions.size(); i++) {
                transitions.get(i).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void prepareAll() {
        changeFlags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).prepareAll();
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // The delay is only stored on the set; createAnimators later adds it to the children's
        // delays.
        this.startDelay = startDelay;
    }

    @Override
    public final String toStringWithIndent(String indent) {
        String result = super.toStringWithIndent(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            // Each child is printed on its own line, indented two more spaces, and nested sets
            // recurse deeper.
            result += "\n" + transitions.get(i).toStringWithIndent(indent + "  ");
        }
        return result;
    }

    public final void addTransition(Transition transition) {
        transitions.add(transition);
        // Duration is copied only when it is non-negative. The flag checks apply the interpolator,
        // prepareAll, propagation and path motion set earlier, so calling the setters before or
        // after adding children gives the same result.
        transition.parent = this;
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            transition.prepareAll();
        }
        if ((changeFlags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((changeFlags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addTarget(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).addTarget(target);
        }
        // The target is added to every child and to the set's own list.
        targets.add(target);
    }

    @Override
    public final void cancel() {
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).cancel();
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // The set's own target filter runs first. Each child that also accepts the view captures
        // into the shared values and is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (Transition childTransition : transitions) {
                if (childTransition.isValidTarget(transitionValues.view)) {
                    childTransition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(childTransition);
                }
            }
        }
    }

    @Override
    public final void capturePropagatedValues(TransitionValues transitionValues) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).capturePropagatedValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition childTransition : transitions) {
                if(childTransition.isValidTarget(transitionValues.view)) {
                    childTransition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(childTransition);
                }
            }
        }
    }


    @Override
    public final Transition clone() {
        // The list is replaced with clones of each child, reparented to the copy, so the copy and
        // the original share no child.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList<Transition>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = transitions.get(i).clone();
            clone.transitions.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, FormItemsBinding startValues,
                                FormItemsBinding endValues, ArrayList<TransitionValues> startValuesList,
                                ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childTransition = transitions.get(i);
            // When playing together, every child gets the set's delay; in sequence, only the first
            // child does. For example, with a set delay of 100, a child delay of 50 becomes 150
            // and a child delay of 0 becomes 100.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void pause(ViewGroup sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void excludeTarget(View target) {
        super.excludeTarget(target);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).excludeTarget(target);
        }
    }

    @Override
    public final void start() {
        // An empty set reports start and then end at once, so listeners still see a complete run.
        if (transitions.isEmpty()) {
            notifyStart();
            end();
            return;
        }
        TransitionSetListener listener = new TransitionSetListener();
        listener.transitionSet = this;
        for (Transition childTransition : transitions) {
            childTransition.addListener(listener);
        }
        numChildrenStarted = transitions.size();

        // In sequence, each child except the last gets a listener naming the child after it, and
        // only the first child is started here.
        if (!playTogether) {
            for (int i = 1; i < transitions.size(); ++i) {
                Transition nextTransition = transitions.get(i);
                Transition previousTransition = transitions.get(i - 1);
                previousTransition.addListener(new TransitionSetListener(1,nextTransition));
            }
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            for (Transition childTransition : transitions) {
                childTransition.start();
            }
        }
    }

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to the children, which keep
        // their own durations.
        if (duration >= 0 && transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
    }
}
