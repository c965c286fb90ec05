package callbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * What a screen hands RadioOptionAdapter for the second (row with an extra value) variant: called with the
 * requested checked state and the RadioOption when a row or its radio button is tapped.
 */
public abstract class RadioSecondaryCallback extends Lambda<Object> implements Function2<Object, Object, Object> {

    protected RadioSecondaryCallback() {
        super(2);
    }
}
