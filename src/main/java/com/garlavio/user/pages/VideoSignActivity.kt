/*
 * Shows a looping sign-in video behind a panel of sign-in options and sends the user on to
 * MainActivity once sign-in succeeds. onCreate inflates the layout, stops with an exception if any
 * required child view is absent, and builds the binding from the views it found. It then hides the
 * system bars, wires the click listeners and gives the player its source. After that, onResume
 * plays the player, onPause pauses it and onDestroy releases it. A Google account reaches the
 * profile view model as an ID token, and finish logs a visitor event whenever the screen closes
 * without a session.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import app.binding.VoteItemBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import app.user.ui.ClickActionHandler
import app.user.ui.SingleClickListener
import com.garlavio.data.User
import com.garlavio.eltezo.ElteZoRenderView
import com.garlavio.eltezo.ElteZoView
import com.garlavio.main.pages.MainActivity
import com.garlavio.user.viewmodels.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tencent.mmkv.MMKV
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.identity.TwitterAuthClient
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

@AndroidEntryPoint
class VideoSignActivity : Hilt_VideoSignActivity() {
    
    /**
     * Assigned only in onCreate, after every required view has been found; the lifecycle methods
     * below cast its members back to the view types they need.
     */
    lateinit var binding: VoteItemBinding
    /**
     * A Lazy: the ProfileViewModel is only built on the first .value read, which in this class
     * happens only when a Google account arrives.
     */
    @JvmField val profileViewModel = viewModels<ProfileViewModel>()
    /**
     * onActivityResult forwards results to this helper only while it is non-null.
     */
    @JvmField var signInHelper: TwitterAuthClient? = null
    @JvmField var resultLauncher: ActivityResultLauncher<*>? = null
    
    /**
     * is_sign is always true here, unlike the skip listener, which passes the live session state;
     * finish then removes this screen from the back stack.
     */
    override fun onUserSignedIn(user: User) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("is_sign", true)
        startActivity(intent)
        finish()
    }

    /**
     * Only the ID token is sent, under idTokenString; if account.idToken is null, JSONObject.put
     * drops the key and params goes out empty.
     */
    override fun onGoogleSignInAccount(account: GoogleSignInAccount) {
        val params = JSONObject().apply {
            put("idTokenString", account.idToken)
        }
        profileViewModel.value.updateProfile(params)
    }

    /**
     * The close and back listeners and onUserSignedIn all leave through here; for example, closing
     * while logged out logs Visitor_classroom_show with entrance_name registersignin_video, while
     * a set session logs nothing.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any request code other than 140, or arriving while signInHelper is null,
        // reach only the superclass.
        signInHelper?.let { helper ->
            val SIGN_IN_REQUEST_CODE = 140
            if (requestCode == SIGN_IN_REQUEST_CODE) {
                helper.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Lets the window draw behind the status bar, and the transparent colour lets the video
        // show through it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
        
        // 加载布局并依次查找必需的子视图，缺少任何一个都会抛出异常
        val view = layoutInflater.inflate(2131492973, null, false)
        // Casts each match to the requested type; a missing id throws with its resource name, so
        // onCreate stops before binding is assigned.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val skipText = requireView<TextView>(2131296835)
        val closeButton = requireView<AppCompatImageView>(2131296836)
        val backButton = requireView<AppCompatImageView>(2131296839)
        val nextButton = requireView<AppCompatImageView>(2131296840)
        val titleText = requireView<TextView>(2131297040)
        // Looked up only to check that these views exist; the results are discarded.
        requireView<LinearLayout>(2131297371)
        requireView<AppCompatImageView>(2131297484)
        val videoPlayer = requireView<ElteZoView>(2131297530)
        // The sign-in options under the panel: email, Google, Reddit and Twitter are the actions 0
        // to 3 of SignInOptionClickListener; the agreement line's two links are ActionHandler kind 6.
        intArrayOf(R.id.landing_email, R.id.landing_google, R.id.landing_reddit, R.id.landing_twitter).forEachIndexed { action, id ->
            requireView<TextView>(id).setOnClickListener(app.user.ui.SignInOptionClickListener(this, action))
        }
        app.viewmodel.FragmentViewModelUtils.bind(requireView(R.id.landing_agreement), app.user.ui.ActionHandler(6, this))
        val layout = view as ConstraintLayout
        binding = VoteItemBinding(layout, skipText, closeButton, backButton, nextButton, titleText, videoPlayer)
        setContentView(layout)
        showErrorToast()
        // 全屏显示，隐藏系统栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppConfig.setLightStatusBar(window, false)
            val insetsListener = PlaybackHelper(this.binding.b as ConstraintLayout)
            val insetsController = WindowInsetsControllerCompat(window, this.binding.b as ConstraintLayout)
            // On API 30 and later, the compat controller hides both bars, and a swipe brings them
            // back only briefly.
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            (this.binding.b as ConstraintLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        (binding.a as TextView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Unlike onUserSignedIn, this path sends the current login state and does not call
                // finish, so this screen stays on the back stack under MainActivity.
                val isSign = UserSession.isLoggedIn()
                startActivity(Intent(this@VideoSignActivity, MainActivity::class.java).apply { putExtra("is_sign", isSign) })
            }
        })
        (binding.c as AppCompatImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Both image listeners close through finish, so the visitor event there can fire
                // for either of them.
                finish()
            }
        })
        (binding.d as AppCompatImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })

        // Only the SignInEmail action opens SignInActivity; every other action falls into the
        // empty else branch.
        setupClickable(
            binding.f as TextView, ClickActionHandler{ action ->
                when (action) {
                    InternalActions.SignInEmail -> this@VideoSignActivity.startActivity(
                        Intent(this, SignInActivity::class.java)
                    )

                    else -> {}
                }

            }
        )
        
        val context = applicationContext
        val clientId = "YOUR_TWITTER_CONSUMER_KEY"
        val clientSecret = "YOUR_TWITTER_CONSUMER_SECRET"
        // The SDK is initialised again on every onCreate, and it gets the application context, so
        // it holds no reference to this activity.
        Twitter.initialize(
            TwitterConfig(
                context,
                DefaultLogger(),
                TwitterAuthConfig(clientId, clientSecret),
                true
            )
        )

        
        (binding.e as AppCompatImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // The agreement flag is stored before SignInActivity starts, so it stays set even
                // if the user backs out of that screen.
                markPrivacyPolicyAgreed()
                startActivity(Intent(this@VideoSignActivity, SignInActivity::class.java))
            }
        })


        // Registered inside onCreate, as registerForActivityResult must be called before the
        // activity starts; the empty callback ignores every result.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){
        } as ActivityResultLauncher<*>

        //设置播放地址
        // 从 assets 文件夹中获取视频资源
        val videoUri = "file:///android_asset/ic_sign_video.mp4".toUri()

        // Uri.path drops the file scheme, leaving /android_asset/ic_sign_video.mp4; if the Uri has
        // no path, setUrl is skipped.
        videoUri.path?.let { (binding.g as ElteZoView).setUrl(it) }
        (binding.g as ElteZoView).setLoop(true)


        // 记录事件
        val param = Bundle()
        // Logged with an empty Bundle once per onCreate, so recreating the activity, for example
        // on rotation, logs it again.
        EventParamCollector.logEvent(param,"Registersignin_video_show")


    }
    
    /**
     * Releases the player before the superclass teardown runs.
     */
    override fun onDestroy() {
        (binding.g as ElteZoView).release()
        super.onDestroy()
    }

    /**
     * The player pauses with the screen.
     */
    override fun onPause() {
        super.onPause()
        (binding.g as ElteZoView).pause()

        
    }

    /**
     * Playback restarts when the screen comes back.
     */
    override fun onResume() {
        // onCreate only sets the source, so this call also starts the first playback.
        super.onResume()

        // 获取播放器实例
        (binding.g as ElteZoView).play()
        // 设置播放准备就绪
    }

    companion object {
        /** Read by the sign-in option listener; nothing depends on its value. */
        const val DEFAULT_VALUE = 0
        const val stable = 0

        @JvmStatic
        fun markPrivacyPolicyAgreed() {
            val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            // Writes privacy_policy_agreed_global as true in the default multi-process MMKV store
            // only when it is not set yet, so repeated calls leave it unchanged.
            if (!mmkv.getBoolean("privacy_policy_agreed_global", false)) {
                val mmkv2 = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
                mmkv2.putBoolean("privacy_policy_agreed_global", true)
            }
        }
    }
}
