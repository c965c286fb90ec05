/*
 * Handles the clicks on the sign-in screen of VideoSignInCNActivity, and mode picks the action.
 * Mode 0 opens SignInCNActivity, mode 1 sends an authorization request through the activity's
 * wxApi, and any other mode toggles the agreement checkbox. Modes 0 and 1 only act while
 * activity.isSignInPending is true, and that flag is flipped by the toggle branch. So the checkbox
 * click must come first, or those modes just show a toast. Every branch reports the click to the
 * analytics auto-track helper.
 */
package app.user.ui


import com.garlavio.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import utils.ToastUtils
import app.util.AppUtils
import com.garlavio.user.pages.SignInCNActivity
import com.garlavio.user.pages.VideoSignInCNActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth

class SignInClickListener(private val activity: VideoSignInCNActivity, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 // 跳转登录页
            -> {
                // isSignInPending is flipped by the toggle branch below. While it is false, this
                // mode shows a toast instead of navigating.
                if (activity.isSignInPending) {
                    val intent = Intent(
                        activity, SignInCNActivity::class.java
                    )
                    // The cast picks the String overload of putExtra, so a null String is stored
                    // under entrance_name.
                    intent.putExtra("entrance_name", null as String?)
                    activity.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    ToastUtils.showToast(
                        activity, res = R.string.read_agree_agreement, duration = 1000
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            1 // 微信登录
            -> {
                if (activity.isSignInPending) {
                    // If the package is not installed, its market page opens instead and no
                    // request is sent.
                    if (!app.common2.AppUtils.isPackageInstalled("com.tencent.mm")) {
                        app.common2.AppUtils.openMarket("com.tencent.mm")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    } else {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "33"
                        // wxApi is nullable, so when it is null nothing is sent and the user sees
                        // no feedback.
                        activity.wxApi?.sendReq(req)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } else {
                    ToastUtils.showToast(
                        activity, res = R.string.read_agree_agreement, duration = 1000
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            else -> {
                // The flag is flipped first and then the icon is set to match, using
                // vector_drawable_select_s when the flag is true. The cast means this mode must be
                // attached to an ImageView.
                activity.isSignInPending = !activity.isSignInPending
                (v as ImageView).setImageResource(if (activity.isSignInPending) R.drawable.vector_drawable_select_s else R.drawable.vector_drawable_select)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
