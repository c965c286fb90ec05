/*
 * Handles a topic list result: for a successful result it reads the data's list when present. In
 * every case it returns Unit and changes no state.
 */
package app.post;

import com.garlavio.data.TopicListResult;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TopicListCallback extends Lambda implements Function1 {
    /**
     * Shared instance constructed with arity 1, matching the single-argument invoke.
     */
    public static final TopicListCallback INSTANCE = new TopicListCallback(1);

    @Override
    public final Object invoke(Object obj) {
        TopicListResult result = (TopicListResult) obj;
        if (result.isSucceed()) {
            TopicListResult.Data data = result.getData();
            Collection list = data != null ? data.getList() : null;
            if (list != null) {
                list.isEmpty();
            }
        }
        return Unit.INSTANCE;
    }

    public TopicListCallback(int _id) {
        super(_id);
    }
}
