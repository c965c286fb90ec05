/*
 * Builds a main-looper Handler once, when the object is first used, asking for asynchronous
 * messages, and keeps it wrapped in a TagLongClickListener. On API 28 and up it calls
 * Handler.createAsync through reflection. Below that it reflects on the (Looper, Callback,
 * Boolean) constructor with async set to true, and uses a plain Handler when that constructor is
 * absent.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    private val mainHandler: TagLongClickListener?
    @Volatile private var choreographer: Choreographer? = null

    init {
        // Null when no handler could be created for the main looper
        mainHandler = runCatching {
            TagLongClickListener(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Creates an asynchronous Handler through reflection, falling back to a plain one
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                val cls = Handler::class.java
                val cfg = cls.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                cfg.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        };

    }

    const val defaultFlag = 0
}
