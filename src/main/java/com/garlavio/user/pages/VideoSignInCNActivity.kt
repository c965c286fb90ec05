/*
 * Shows the same looping sign-in video behind phone and WeChat sign-in options and routes a
 * signed-in user either to the WeChat phone-binding screen or to MainActivity. onCreate inflates
 * the layout, stops with an exception on any absent required view, and builds the binding. It then
 * hides the system bars, wires the listeners, subscribes to the wechat_login event and sets the
 * player's source. onResume, onPause and onDestroy then play, pause and release the player.
 * onUserSignedIn needs wechatCode to be set before a WeChat user without a bound phone can
 * continue, and finish logs a visitor event when the screen closes without a session.
 */
package com.garlavio.user.pages

import app.analytics.EventParamCollector
import android.content.Intent
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.viewbinding.ViewBindings
import app.user.ui.ClickActionHandler
import app.user.ui.SingleClickListener
import com.garlavio.data.User
import com.garlavio.eltezo.ElteZoRenderView
import com.garlavio.eltezo.ElteZoView
import com.garlavio.main.pages.MainActivity
import com.garlavio.user.viewmodels.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jeremyliao.liveeventbus.LiveEventBus
import app.community.LiveDataObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import utils.ToastUtils
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.PlaybackHelper
import extensions.setupClickable
import org.json.JSONObject
import app.common2.UserSession
import com.garlavio.R
import app.ui.ExpandClickAreaRunnable
import util.dpToPx
import views.InstructorItemBinding

@AndroidEntryPoint
class VideoSignInCNActivity : Hilt_VideoSignInCNActivity() {
    
    @JvmField val profileViewModelLazy = viewModels<ProfileViewModel>()
    var isSignInPending: Boolean = false
    /**
     * Read only by onUserSignedIn; while it is null, that method returns early for an unbound
     * WeChat user.
     */
    @JvmField
    var wechatCode: String? = null
    lateinit var binding : InstructorItemBinding

    override fun onUserSignedIn(user: User) {
        // For example, loginType 5 with bindPhone false goes to the binding screen, while a null
        // user.data, a null or true bindPhone, or any other loginType takes the MainActivity
        // branch.
        if (user.data?.bindPhone == false && user.loginType == 5) {
            wechatCode?.let {
                val intent = Intent(this,WechatBindAndSignInCNActivity::class.java).apply {
                    putExtra("entrance_name", null as String?)
                    putExtra("wechat_code", it)
                }
                startActivity(intent)
            } ?: return
        } else {
         val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("is_sign", true)
            startActivity(intent)
        }
        // Both branches that start a screen end here, which removes this screen from the back
        // stack.
        finish()
    }

    /**
     * As in the non-WeChat screen, a null idToken leaves params empty, because JSONObject.put
     * drops null values.
     */
    override fun onGoogleSignInAccount(account: GoogleSignInAccount) {
        val params = JSONObject().apply {
            put("idTokenString", account.idToken)
        }
        profileViewModelLazy.value.updateProfile(params)

    }

    /**
     * Logs Visitor_classroom_show with entrance_name registersignin_video only when no session
     * exists, then closes as usual.
     */
    override fun finish() {
        val isSign = UserSession.isLoggedIn()
        if (!isSign) {
            val param = Bundle()
            param.putString("entrance_name", "registersignin_video")
            EventParamCollector.logEvent(param, "Visitor_classroom_show")
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showErrorToast()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)

        // 加载布局并依次查找必需的子视图，缺少任何一个都会抛出异常
        val view = layoutInflater.inflate(2131492974, null, false)
        // Casts each match to the requested type; a missing id throws with its resource name
        // before binding is assigned.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val skipText = requireView<TextView>(2131296838)
        val closeButton = requireView<AppCompatImageView>(2131296841)
        val titleText = requireView<TextView>(2131297040)
        val backImageView = requireView<ImageView>(2131297041)
        // These three lookups only check that the views exist; their results are discarded.
        requireView<ConstraintLayout>(2131297042)
        requireView<LinearLayout>(2131297372)
        requireView<AppCompatImageView>(2131297484)
        val videoPlayer = requireView<ElteZoView>(2131297530)
        // The phone and WeChat sign-in buttons and the agreement check box are the modes 0, 1 and
        // 2 of SignInClickListener; the agreement line's two links are ActionHandler kind 7.
        intArrayOf(R.id.landing_cn_phone, R.id.landing_cn_wechat, R.id.landing_cn_agree).forEachIndexed { mode, id ->
            requireView<View>(id).setOnClickListener(app.user.ui.SignInClickListener(this, mode))
        }
        app.viewmodel.FragmentViewModelUtils.bind(requireView(R.id.landing_cn_agreement), app.user.ui.ActionHandler(7, this))
        val layout = view as ConstraintLayout
        binding = InstructorItemBinding(layout, skipText, closeButton, titleText, backImageView, videoPlayer, 3)
        setContentView(layout)
        // 全屏显示，隐藏系统栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppConfig.setLightStatusBar(window, false)
            val insetsListener = PlaybackHelper(this.binding.root as ConstraintLayout)
            val insetsController = WindowInsetsControllerCompat(window, this.binding.root as ConstraintLayout)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            (this.binding.root as ConstraintLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Only SignInEmail on the title text opens SignInActivity; other actions are ignored.
        setupClickable(
        binding.titleText as TextView, ClickActionHandler{ action ->
            when (action){
                InternalActions.SignInEmail ->  this@VideoSignInCNActivity.startActivity(
                    Intent(
                        this@VideoSignInCNActivity,
                        SignInActivity::class.java
                    )
                )
                else -> { }
            }
        }
    )


        (binding.skipText as TextView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Passes the live session state and keeps this screen on the back stack, unlike
                // onUserSignedIn.
                val isSign = UserSession.isLoggedIn()
                startActivity(Intent(this@VideoSignInCNActivity, MainActivity::class.java).apply {
                    putExtra("is_sign", isSign)
                })
            }
        })
        (binding.closeButton as AppCompatImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        val backImage = binding.backImage as ImageView
        // The 12 dp is converted to pixels once and used for all four sides.
        val padding = 12.dpToPx()
        val parentView = backImage.parent as? View
        // Posting makes the runnable run later on the UI thread, after onCreate returns; nothing
        // is posted if the parent is not a View.
        parentView?.post(ExpandClickAreaRunnable(backImage, padding, padding, padding, padding, parentView))

        (binding.backImage as ImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        // 添加监听器以接收结果
     LiveEventBus.get<Any>("wechat_login").observe(this, LiveDataObserver(17, this))



        //设置播放地址
        // 从 assets 文件夹中获取视频资源
        val videoUri = "file:///android_asset/ic_sign_video.mp4".toUri()

        // Uri.path drops the file scheme, so the player receives /android_asset/ic_sign_video.mp4;
        // if the Uri has no path, setUrl is skipped.
        videoUri.path?.let { (binding.videoPlayer as ElteZoView).setUrl(it) }
        (binding.videoPlayer as ElteZoView).setLoop(true)


        // 记录事件
        val param = Bundle()
        // Logged with an empty Bundle on each onCreate, including recreations.
        EventParamCollector.logEvent(param,"Registersignin_video_show")
    }

    /**
     * Releases the player before the superclass teardown.
     */
    override fun onDestroy() {
        (binding.videoPlayer as ElteZoView).release()
        super.onDestroy()
    }

    /**
     * The player pauses with the screen.
     */
    override fun onPause() {
        super.onPause()
        (binding.videoPlayer as ElteZoView).pause()

    }

    /**
     * Playback resumes when the screen comes back.
     */
    override fun onResume() {
        // Since onCreate never calls play, the first playback starts here.
        super.onResume()
        // 获取播放器实例
        (binding.videoPlayer as ElteZoView).play()
        // 设置播放准备就绪

    }
    companion object {
        /** Read by the WeChat code observer; nothing depends on its value. */
        const val DEFAULT_VALUE = 0
    }
}
