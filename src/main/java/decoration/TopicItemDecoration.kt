package decoration

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.flexbox.FlexboxItemDecoration

/** Gap between the chosen topics of the topic chooser: mItemDecoration is drawn between the items. */
class TopicItemDecoration(context: Context) : FlexboxItemDecoration(context) {
    var mItemDecoration: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                setDrawable(value)
            }
        }
}
