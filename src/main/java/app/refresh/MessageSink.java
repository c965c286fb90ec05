/*
 * Shared singleton whose log method only checks that message is non-null.
 */
package app.refresh;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSink {
    public static final MessageSink INSTANCE = new MessageSink();

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
