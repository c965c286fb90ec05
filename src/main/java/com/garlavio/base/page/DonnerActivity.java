/*
 * Common base for the app's screens. It ties status-bar colour helpers, back handling, shutdown
 * cleanup, optional WeChat SDK setup and page-view analytics into the activity lifecycle.
 * Construction registers two result launchers. onCreate builds the message handler and subscribes
 * to the signout and update_language bus events. Only when the region's privacy consent flag is
 * stored in MMKV does it also create the WeChat API and a refresh receiver. onResume stamps the
 * time that onStop uses to report how long the page was visible, and onDestroy undoes what
 * onCreate set up.
 */
package com.garlavio.base.page;

import app.analytics.EventParamCollector;
import app.clicks.NotificationPermissionFunction;
import app.dispatch3.UserCallback;
import app.launcher.IntentLauncher;
import app.photo.ConditionCheck;
import app.photo.PermissionResultCallback;
import app.photo.SessionExpiredObserver;
import app.profile.menu.MenuItems;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.tabs.pages.TabsActivity;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.ui.activity.QuarolioActivity;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.video.pages.VideoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import eltezo.ui.CallbackHandler;

import java.util.concurrent.ConcurrentHashMap;

import ui.loading.LoadingOverlays;

import widgets.LoadingDialog;

public abstract class DonnerActivity extends QuarolioActivity {
    /**
     * Created in onCreate and nulled in onDestroy after its queued callbacks and messages are
     * dropped, so it is null before onCreate and after onDestroy.
     */
    public CallbackHandler uiHandler;
   public Lambda coroutineJob;
   public Lambda coroutineJobAlt;
   /**
    * Optional back interceptor. When it is set and its check() returns true, both onBackPressed
    * and onKeyDown treat back as consumed and skip the default behaviour. onDestroy clears it.
    */
   public ConditionCheck backPressHandler;
   /**
    * Wall-clock millis of the latest onResume; onStop subtracts it from the current time to get
    * how long the page was visible.
    */
   public long lastResumeTime;
   public static final int DEFAULT_FLAG = 0;
   /**
    * Markers the R8-merged callbacks read off the screens' companions (Compose stability flags and
    * companion constants); each is 0 and nothing depends on its value.
    */
   public static final int INITIAL_INDEX = 0;
   public static final int DEFAULT_INDEX = 0;
   public static final int COMPANION = 0;
   public static final int INIT_MARKER = 0;
   public static final int STABILITY_FLAGS = 0;
   public static final int STABILITY = 0;
   public static final int DEFAULT_REQUEST_CODE = 0;
   public static final int $stable = 0;
   public static final int INITIAL_VALUE = 0;
   public static final int REQUEST_CODE = 0;
   public static final int companionMarker = 0;
   public static final int DEFAULT_STATE = 0;
   public static final int INITIAL_STATE = 0;
   public static final int DEFAULT_CODE = 0;
   /**
    * Set only when onCreate gets past the privacy-consent check; otherwise it stays null.
    */
   public IWXAPI wxApi;
   /**
    * Non-null only if onCreate registered it, which is what onDestroy checks before unregistering.
    */
   public UserCallback wxRefreshReceiver;
   /**
    * Created with argument 16 in onCreate, before super.onCreate runs, and only if no value is
    * already present.
    */
   public IntentLauncher cache;

   public NotificationPermissionFunction keyHelper;
   public final ActivityResultLauncher loginLauncher;

   public final ActivityResultLauncher permissionLauncher;


   /**
    * Both launchers are registered while the activity is being constructed, which meets the
    * Activity Result API rule that registration happen before the activity is started. The second
    * argument of PermissionResultCallback tells the two callbacks apart.
    */
   public DonnerActivity() {
   this.useImmersiveStatusBar = true;
   this.useImmersiveNavigationBar = true;
   this.loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 0));
   this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 1));
}

   /**
    * Does nothing beyond rejecting a null msg; it is public and not final, so a subclass can
    * override it.
    */
   public void handleMessage(Message msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
   }

   /**
    * Only recolours the status bar, through applyDarkStatusBarColor with a fixed colour resource;
    * WebViewActivity2 calls it after setting its content view.
    */
   public final void showErrorToast() {
   QuarolioActivity.applyDarkStatusBarColor(this, 2131100486);
}

   /**
    * Only sets the status bar colour; onCreate calls it right after super.onCreate, so every
    * screen starts with this colour until a subclass changes it.
    */
   public final void showLoading() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   public final void showProgressDialog() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** A plain screen's status bar: white, with dark icons. */
   public final void setupWindow() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** Content laid out under a transparent status bar (the profile pages' headers), light icons. */
   public final void setupImmersive(boolean immersive, boolean lightIcons) {
   QuarolioActivity.applyImmersiveStatusBar(this, lightIcons ? com.garlavio.R.color.black : com.garlavio.R.color.white);
}

   /** Whether the status bar is light (dark icons); statusBarColor is the colour resource setupStatusBar takes. */
   public boolean lightStatusBar = true;
   public int statusBarColor = 2131100486;

   /** Status bar in colorRes: light with dark icons, or with light icons whatever the colour. */
   public final void setupStatusBar(boolean light, int colorRes) {
   if (light) {
      QuarolioActivity.setStatusBarColor(this, colorRes);
   } else {
      QuarolioActivity.applyDarkStatusBarColor(this, colorRes);
   }
}

   /** A plain page's status bar: white, with dark icons. */
   public final void initPage() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** The account screens' status bar: white, with dark icons. */
   public final void setStatusBarStyle() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** A plain page's status bar: white, with dark icons. */
   public final void initStatusBar() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** A light status bar: white, with dark icons. */
   public final void initLightStatusBar() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** Content laid out under a transparent status bar, dark icons. */
   public final void initTransparentStatusBar() {
   QuarolioActivity.applyImmersiveStatusBar(this, 2131100529);
}

   /** Content laid out under a transparent status bar, dark icons. */
   public final void setupTranslucentSystemBars() {
   QuarolioActivity.applyImmersiveStatusBar(this, 2131100529);
}

   /** The cover picker's page before its views: a plain page's status bar, white with dark icons. */
   public final void initViews() {
   QuarolioActivity.setStatusBarColor(this, 2131100529);
}

   /** Status bar in the given colour, icons readable on it. */
   public final void disableDarkMode(int colorRes) {
   QuarolioActivity.setStatusBarColor(this, colorRes);
}

   @Override
   public void onBackPressed() {
   // A null handler or a false result falls through to the default back behaviour.
   ConditionCheck handler = this.backPressHandler;
   if (handler != null) {
      boolean handled = handler.check();
      if (handled) {
         return;
      }
   }

   super.onBackPressed();
}

   @Override
   public void onCreate(Bundle savedInstanceState) {
   // Created only when null, so a value already present is kept.
   if (this.cache == null) {
      this.cache = new IntentLauncher(16);
   }

   super.onCreate(savedInstanceState);
   this.showLoading();
   // The navigation bar gets the same fixed colour resource that showLoading passes for the status
   // bar.
   QuarolioActivity.applyNavigationBarColor(this, 2131100529);
   this.uiHandler = new CallbackHandler(this);
   // Both observers are bound to this activity as LifecycleOwner, so LiveEventBus removes them
   // when the activity is destroyed. The index argument selects which reaction each observer runs.
   LiveEventBus.get("signout").observe(this, new SessionExpiredObserver(this, 0));
   LiveEventBus.get("update_language").observe(this, new SessionExpiredObserver(this, 1));
   // The WeChat SDK is only set up once the privacy policy of the current region was accepted
   if (Intrinsics.areEqual(MenuItems.region, "CN")) {
      // Both branches read the same multi-process default MMKV instance and differ only in the
      // key. Region CN reads privacy_policy_agreed_cn, any other region reads
      // privacy_policy_agreed_global, and a missing key counts as not agreed.
      MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, (String)null);
      Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
      if (!mmkv.getBoolean("privacy_policy_agreed_cn", false)) {
         // Returning here leaves wxApi and wxRefreshReceiver null, which onDestroy tolerates.
         return;
      }
   } else {
      MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, (String)null);
      Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
      if (!mmkv.getBoolean("privacy_policy_agreed_global", false)) {
         return;
      }
   }

   // The third argument asks the SDK to check the WeChat app signature; the same app id is then
   // registered with the SDK.
   IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
   this.wxApi = api;
   if (api != null) {
      api.registerApp("YOUR_WECHAT_APP_ID");
   }

   // UserCallback with index 4 serves as the receiver for WeChat's refresh broadcast. It is kept
   // in a field so onDestroy can unregister the same instance.
   this.wxRefreshReceiver = new UserCallback(4, this);
   // Android 14 (API 34) requires an export flag on runtime-registered receivers; the broadcast
   // comes from the WeChat app, so the receiver is exported.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ContextCompat.registerReceiver(this, this.wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
   } else {
      this.registerReceiver(this.wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
   }
}

   @Override
   public void onDestroy() {
   // Pending messages and callbacks are removed first, so nothing posted to the handler runs after
   // the activity is gone.
   Handler handler = this.uiHandler;
   if (handler != null) {
      handler.removeCallbacksAndMessages(null);
   }

   this.uiHandler = null;
   this.backPressHandler = null;
   // LoadingOverlays.overlayTags maps an activity to its LoadingDialog. Any dialog still recorded
   // for this activity is cancelled and its entry removed, so the map keeps no reference to the
   // destroyed activity.
   ConcurrentHashMap overlays = LoadingOverlays.overlayTags;
   if (overlays.containsKey(this)) {
      Dialog dialog = (LoadingDialog)overlays.get(this);
      if (dialog != null) {
         dialog.cancel();
      }

      overlays.remove(this);
   }

   if (this.wxRefreshReceiver != null) {
      // Failures from unregistering are swallowed so that super.onDestroy still runs.
      try {
         this.unregisterReceiver(this.wxRefreshReceiver);
      } catch (Throwable ignored) {
      }
   }

   super.onDestroy();
}

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
   // The back key gets the same handler check as onBackPressed.
   if (keyCode == KeyEvent.KEYCODE_BACK) {
      ConditionCheck handler = this.backPressHandler;
      if (handler != null) {
         boolean output = handler.check();
         if (output) {
            // Returning true marks the key event as consumed, so the framework does no further
            // back handling for it.
            return true;
         }
      }
   }

   return super.onKeyDown(keyCode, event);
}

   @Override
   public void onResume() {
   // Stamped before super.onResume, so the measured time covers the whole visible period.
   this.lastResumeTime = System.currentTimeMillis();
   super.onResume();
}

   @Override
   public void onStop() {
   super.onStop();
   // Elapsed millis since the last onResume. For example, resuming at t and stopping at t+1500
   // gives 1500, which passes the threshold and is logged as view_time 1.5 seconds; 299 ms would
   // log nothing.
   final long maxSize = System.currentTimeMillis() - this.lastResumeTime;
   // Pages visible for at least 300 ms are reported with their view time
   if (maxSize >= 300L) {
      final Bundle bundle = new Bundle();
      String pageType;
      // The page_type label comes from the first matching class in this chain. Both profile
      // screens share personalpage, the edit screen depends on its view model's editMode, and
      // MainActivity depends on its selected tab. Anything unmatched, including a MainActivity tab
      // other than course or profile, is still logged, with an empty label.
      if (this instanceof GroupActivity) {
         pageType = "group_frontpage";
      } else if (this instanceof ChallengeActivity) {
         pageType = "challenge_frontpage";
      } else if (this instanceof TopicActivity) {
         pageType = "topic_frontpage";
      } else if (this instanceof UserProfileActivity || this instanceof MyProfileActivity) {
         pageType = "personalpage";
      } else if (this instanceof PostActivity) {
         pageType = "postpage";
      } else if (this instanceof FollowActivity) {
         pageType = "personalpage_friend";
      } else if (this instanceof EditPostActivity) {
         pageType = ((EditPostActivity)this).getViewModel().editMode ? "editpage" : "publishpage";
      } else if (this instanceof SearchActivity) {
         pageType = "searchresult";
      } else if (this instanceof NotificationActivity) {
         pageType = "notification";
      } else if (this instanceof SettingsActivity) {
         pageType = "profile_setting";
      } else if (this instanceof HelpCenterActivity) {
         pageType = "profile_helpcenter";
      } else if (this instanceof CourseHistoryActivity) {
         pageType = "profile_browsehistory";
      } else if (this instanceof InstructorInfoActivity) {
         pageType = "instructorpage";
      } else if (this instanceof CourseHomeActivity) {
         pageType = "coursepage";
      } else if (this instanceof VideoActivity) {
         pageType = "lessonpage";
      } else if (this instanceof MetronomeActivity) {
         pageType = "metronomepage";
      } else if (this instanceof TunerActivity) {
         pageType = "tunerpage";
      } else if (this instanceof TabsActivity) {
         pageType = "tabspage";
      } else if (this instanceof MainActivity) {
         // getValue() can be null; equals is called on the literals, so a null tab falls through
         // to the empty label without throwing.
         String tab = ((MainActivity)this).getMainViewModel().selectedTab.getValue();
         if ("course".equals(tab)) {
            pageType = "course_frontpage";
         } else if ("profile".equals(tab)) {
            pageType = "personalpage";
         } else {
            pageType = "";
         }
      } else {
         pageType = "";
      }

      bundle.putString("page_type", pageType);
      // Float division gives seconds with a fraction, e.g. 2750 ms becomes 2.75.
      bundle.putFloat("view_time", (float)maxSize / (float)1000);
      EventParamCollector.logEvent(bundle, "Page_view");
   }
}
}
