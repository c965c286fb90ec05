package app.user.ui

import android.view.View

/** A click listener whose screens write only [onSingleClick]; each click of the view reaches it. */
abstract class SingleClickListener : View.OnClickListener {
    abstract fun onSingleClick(view: View)

    override fun onClick(v: View) {
        onSingleClick(v)
    }
}
