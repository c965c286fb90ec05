package extensions

import android.widget.TextView
import app.user.ui.ClickActionHandler
import com.garlavio.user.pages.InternalActions

/** Makes the sign-in text a link: a tap hands [InternalActions.SignInEmail] to the handler. */
fun setupClickable(textView: TextView, handler: ClickActionHandler) {
    textView.setOnClickListener { handler.onAction(InternalActions.SignInEmail) }
}
