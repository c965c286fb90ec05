package app.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind a view's context (unwrapping context wrappers), or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** The activity while it can still show something: null once it is finishing or destroyed. */
fun Activity.validActivity(): Activity? = if (isFinishing || isDestroyed) null else this
