/*
 * Start screen shown when the app opens. onCreate binds the layout, plays a looping frame
 * animation and a text fade-in, observes the SplashViewModel LiveData and publishes tuner and
 * metronome shortcuts. When it is launched with CLEAR_TOP outside CN while more than one app
 * activity is open, it forwards its "data" extra to MessageTransferActivity and closes. onResume
 * starts SplashInitTask on an IO coroutine, and onDestroy cancels it. scheduleDelayedNavigation
 * posts a DispatchRunnable on the inherited uiHandler, navigateToNextScreen picks the next page by
 * login state and region, and finish drops pending posts.
 */
package com.garlavio.splash.pages;

import app.dispatch2.AnimationFrames;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.DispatchRunnable;
import app.dispatch2.MultiBranchLambda;
import app.clicks.FunctionObserverAdapter;
import app.guide.DefaultFactoryProvider;
import app.dispatch2.ViewModelOwnerProducer;

import app.dispatch3.MainBinding;

import kotlin.collections.CollectionsKt;

import app.util.AppUtils;

import visibility.ViewVisibility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tracking.Analytics;

import app.common2.SharedState;
import app.common2.ShortcutUtils;
import app.common2.UserSession;

import eltezo.ui.CallbackHandler;

import app.analytics.EventParamCollector;

import logs.LogBuffer;

import tasks.SplashInitTask;

import app.deeplink.WebViewUtils;

import config.AppConfig;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.profile.menu.MenuItems;

import com.garlavio.fcm.MessageTransferActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.splash.viewmodels.SplashViewModel;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.pages.VideoSignInCNActivity;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class SplashActivity extends Hilt_SplashActivity {
   public static final int DEFAULT_CODE = 0;
   public MainBinding binding;
   /**
    * This is set in onCreate right after the content view is attached.
    */
   public long startTimeMillis;
   /**
    * Resolves SplashViewModel on the first getValue() and returns the same instance afterwards.
    * Following ViewModelLazy's parameter order, the first producer supplies the store,
    * factoryProducer the factory and the second producer the creation extras.
    */
   public final ViewModelLazy viewModel$delegate;
   /**
    * Holds the SplashInitTask coroutine. onResume checks it to avoid a second concurrent launch,
    * and onDestroy cancels it and clears it.
    */
   private Job initJob;

   public SplashActivity() {
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelOwnerProducer(this, 0), factoryProducer, new ViewModelOwnerProducer(this, 1));
   }

   /**
    * Posts DispatchRunnable(0, activity) to run after delayMillis on the activity's uiHandler. If
    * the field is null, as it is after finish(), a CallbackHandler is created first.
    */
   public static final void scheduleDelayedNavigation(SplashActivity activity, long delayMillis) {
      MMKV mmkv;
      // The privacy agreement flags are read here but do not affect the delayed post.
      label60: {
         if (Intrinsics.areEqual(MenuItems.region, "CN")) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
            Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
            // In CN with the CN agreement stored, the break skips only the global flag read. Every
            // path falls through to the post below.
            if (mmkv.getBoolean("privacy_policy_agreed_cn", false)) {
               break label60;
            }
         }

         if (!Intrinsics.areEqual(MenuItems.region, "CN")) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
            Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
            mmkv.getBoolean("privacy_policy_agreed_global", false);
         }
      }

      if (activity.uiHandler == null) {
         activity.uiHandler = new CallbackHandler(activity);
      }

      Handler handler = activity.uiHandler;
      if (handler != null) {
         handler.postDelayed(new DispatchRunnable(0, activity), delayMillis);
      }

   }

   /**
    * The order of the checks matters. A logged-in user goes to MainActivity whatever the region,
    * and only signed-out users are split between the CN and global sign-in pages.
    */
   public final void navigateToNextScreen() {
      if (UserSession.isLoggedIn()) {
         Intent intent = new Intent(this, MainActivity.class);
         // Passes the launch intent's "data" extra on to MainActivity; the extra is null if the
         // launch intent had none.
         intent.putExtra("data", this.getIntent().getStringExtra("data"));
         this.startActivity(intent);
      } else if (Intrinsics.areEqual(MenuItems.region, "CN")) {
         this.startActivity(new Intent(this, VideoSignInCNActivity.class));
      } else {
         this.startActivity(new Intent(this, VideoSignActivity.class));
      }

      // Runs after every branch, so the splash leaves the back stack. Through the override below,
      // it also drops any pending delayed posts.
      this.finish();
   }

   @Override
   public final void finish() {
      Handler handler = this.uiHandler;
      if (handler != null) {
         // A null token removes every pending callback and message. That way, a navigation posted
         // by scheduleDelayedNavigation cannot fire after the screen has closed.
         handler.removeCallbacksAndMessages(null);
      }

      // Clearing the field makes scheduleDelayedNavigation build a new handler if it is called
      // again.
      this.uiHandler = null;
      super.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The whole body sits in a try that rethrows through sneakyThrow. getActivityInfo below
      // throws the checked NameNotFoundException, which onCreate cannot declare.
      try {
         int count = 0;
         super.onCreate(savedInstanceState);
         this.showProgressDialog();
         LayoutInflater layoutInflater = this.getLayoutInflater();
         View view = layoutInflater.inflate(2131492958, null, false);
         // Each lookup sets missingId first, so a null result leaves that view's ID for the
         // exception at the end of the body.
         int missingId = 2131296842;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296842);
         if (imageView != null) {
            missingId = 2131297254;
            TextView fadeInView = (TextView) ViewBindings.findChildViewById(view, 2131297254);
            if (fadeInView != null) {
               missingId = 2131297255;
               TextView languageView = (TextView) ViewBindings.findChildViewById(view, 2131297255);
               if (languageView != null) {
                  ConstraintLayout layout = (ConstraintLayout) view;
                  this.binding = new MainBinding(layout, imageView, fadeInView, languageView, 12);
                  this.setContentView(layout);
                  this.startTimeMillis = System.currentTimeMillis();
                  WebViewUtils.clearWebData();
                  this.getCacheDir().deleteOnExit();
                  // Calling getValue creates or reuses the view model. Its LiveData is observed
                  // with this activity as lifecycle owner, so MultiBranchLambda runs only while
                  // the activity is at least started and is removed on destroy.
                  LiveData liveData = ((SplashViewModel) this.viewModel$delegate.getValue()).liveData;
                  MultiBranchLambda onChanged = new MultiBranchLambda(0, this);
                  liveData.observe(this, new FunctionObserverAdapter(0, onChanged));
                  MainBinding currentBinding;
                  // The language text view is hidden when AppConfig has no current language and
                  // shown when one is set.
                  if (AppConfig.currentLanguage() == null) {
                     currentBinding = this.binding;
                     if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ViewVisibility.hide((TextView) currentBinding.thirdView);
                  } else {
                     currentBinding = this.binding;
                     if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ViewVisibility.show((TextView) currentBinding.thirdView);
                  }

                  // The frames are added innermost call first, in rising ID order from 2131231442
                  // to 2131231490. Each call takes the previous call's result in place of
                  // getResources(), and 2131231491 is added last through getDrawable. That makes
                  // 50 frames of 40 ms each, so one cycle lasts 2000 ms.
                  AnimationDrawable animationDrawable = new AnimationDrawable();
                  animationDrawable.addFrame(AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this,
                          AnimationFrames.addFrame(this, this.getResources(), 2131231442, animationDrawable, 40),
                          2131231443, animationDrawable, 40), 2131231444, animationDrawable, 40),
                          2131231445, animationDrawable, 40), 2131231446, animationDrawable, 40),
                          2131231447, animationDrawable, 40), 2131231448, animationDrawable, 40),
                          2131231449, animationDrawable, 40), 2131231450, animationDrawable, 40),
                          2131231451, animationDrawable, 40), 2131231452, animationDrawable, 40),
                          2131231453, animationDrawable, 40), 2131231454, animationDrawable, 40),
                          2131231455, animationDrawable, 40), 2131231456, animationDrawable, 40),
                          2131231457, animationDrawable, 40), 2131231458, animationDrawable, 40),
                          2131231459, animationDrawable, 40), 2131231460, animationDrawable, 40),
                          2131231461, animationDrawable, 40), 2131231462, animationDrawable, 40),
                          2131231463, animationDrawable, 40), 2131231464, animationDrawable, 40),
                          2131231465, animationDrawable, 40), 2131231466, animationDrawable, 40),
                          2131231467, animationDrawable, 40), 2131231468, animationDrawable, 40),
                          2131231469, animationDrawable, 40), 2131231470, animationDrawable, 40),
                          2131231471, animationDrawable, 40), 2131231472, animationDrawable, 40),
                          2131231473, animationDrawable, 40), 2131231474, animationDrawable, 40),
                          2131231475, animationDrawable, 40), 2131231476, animationDrawable, 40),
                          2131231477, animationDrawable, 40), 2131231478, animationDrawable, 40),
                          2131231479, animationDrawable, 40), 2131231480, animationDrawable, 40),
                          2131231481, animationDrawable, 40), 2131231482, animationDrawable, 40),
                          2131231483, animationDrawable, 40), 2131231484, animationDrawable, 40),
                          2131231485, animationDrawable, 40), 2131231486, animationDrawable, 40),
                          2131231487, animationDrawable, 40), 2131231488, animationDrawable, 40),
                          2131231489, animationDrawable, 40), 2131231490, animationDrawable, 40)
                          .getDrawable(2131231491, this.getTheme()), 40);
                  currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((ImageView) currentBinding.firstView).setImageDrawable(animationDrawable);
                  // Turning one-shot off makes the sequence wrap to its first frame after the last
                  // one instead of stopping.
                  animationDrawable.setOneShot(false);
                  // run() steps the drawable to its next frame and schedules the one after, which
                  // sets the loop going.
                  animationDrawable.run();
                  MainBinding fadeBinding = this.binding;
                  if (fadeBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // Fades the second text view from fully transparent to opaque over 1200 ms.
                  ObjectAnimator animator = ObjectAnimator.ofFloat((TextView) fadeBinding.secondView, "alpha", new float[]{0.0F, 1.0F});
                  animator.setDuration(1200L);
                  // With auto-cancel on, starting this animator cancels any running ObjectAnimator
                  // with the same target and properties.
                  animator.setAutoCancel(true);
                  animator.start();
                  // The registration happens in onCreate because activity result callbacks must be
                  // registered before the activity reaches STARTED.
                  this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(0, this));
                  ArrayList entries = LogBuffer.entries;
                  // Writes the raw launch flags to the error log before they are tested below.
                  AppUtils.logE(Analytics.format(this.getIntent().getFlags(), "intent flags:"));
                  // The hand-off check runs only outside CN and only when the launch intent
                  // carries FLAG_ACTIVITY_CLEAR_TOP.
                  if (!Intrinsics.areEqual(MenuItems.region, "CN") && (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) > 0) {
                     // Count the open activities that share this app's task affinity.
                     ArrayList activities = SharedState.store.activities;
                     // An empty list skips the loop and leaves count at 0, so no hand-off happens.
                     if (activities == null || !activities.isEmpty()) {
                        count = 0;
                        for (Activity activity : (ArrayList<Activity>) activities) {
                           // Null entries are skipped. Each other activity counts when its
                           // manifest taskAffinity equals this package name, and the ++count < 0
                           // test catches int overflow.
                           if ((activity == null ? false
                                   : Intrinsics.areEqual(this.getPackageManager()
                                   .getActivityInfo(activity.getComponentName(), 128).taskAffinity,
                                   this.getPackageName())) && ++count < 0) {
                              CollectionsKt.throwCountOverflow();
                              throw null;
                           }
                        }
                     }

                     // For example, two matching activities give count 2, so this launch forwards
                     // its data and closes. With one match, onCreate carries on as usual.
                     if (count > 1) {
                        String data = this.getIntent().getStringExtra("data");
                        // An empty or absent "data" extra skips MessageTransferActivity, and the
                        // splash just closes.
                        if (!TextUtils.isEmpty(data)) {
                           Intent transferIntent = new Intent(this, MessageTransferActivity.class);
                           transferIntent.putExtra("data", data);
                           this.startActivity(transferIntent);
                        }

                        // finish() does not end onCreate, so the analytics event, the shortcut
                        // setup and the open-time stamp below still run.
                        this.finish();
                     }
                  }

                  Analytics.logEvent("Start_startapp_show");
                  int sdkInt = Build.VERSION.SDK_INT;
                  // Dynamic shortcuts exist only from API 25 (N_MR1), so older devices skip this
                  // whole block.
                  if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                     Object systemService = this.getSystemService(ShortcutManager.class);
                     Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                     ShortcutManager manager = (ShortcutManager)systemService;
                     ArrayList shortcuts = new ArrayList();
                     // Both shortcuts are built only if the system allows at least two per
                     // activity. Otherwise an empty list is handed to setShortcuts.
                     if (manager.getMaxShortcutCountPerActivity() >= 2) {
                        String tunerShortLabel = this.getString(2131887125);
                        Intrinsics.checkNotNullExpressionValue(tunerShortLabel, "getString(...)");
                        Intent tunerIntent = new Intent(this, TunerActivity.TunerActivityPortrait.class);
                        // Tags the tuner entrance as coursepage and passes null course, lesson and
                        // instrument extras.
                        tunerIntent.putExtra("entrance_name", "coursepage");
                        tunerIntent.putExtra("course_name", (String)null);
                        tunerIntent.putExtra("lesson_name", (String)null);
                        tunerIntent.putExtra("instrument_code", (String)null);
                        tunerIntent.setAction("android.intent.action.VIEW");
                        // Inside this block sdkInt is already at least N_MR1. So the builder
                        // branch is always taken, and the checkNotNull below passes.
                        ShortcutInfo tunerShortcut = sdkInt >= Build.VERSION_CODES.N_MR1
                                ? ShortcutUtils.createShortcutBuilder(this, "tuner")
                                .setShortLabel(tunerShortLabel)
                                .setIcon(Icon.createWithResource(this, 2131231437))
                                .setIntent(tunerIntent)
                                .build()
                                : null;
                        Intrinsics.checkNotNull(tunerShortcut);
                        shortcuts.add(tunerShortcut);

                        String metronomeShortLabel = this.getString(2131886600);
                        Intrinsics.checkNotNullExpressionValue(metronomeShortLabel, "getString(...)");
                        Intent metronomeIntent = new Intent(this, MetronomeActivity.class);
                        metronomeIntent.setAction("android.intent.action.VIEW");
                        metronomeIntent.putExtra("entrance_name", "shortcutentrance");
                        // Built the same way as the tuner shortcut, but with the "metronome" ID
                        // and the shortcutentrance entrance name.
                        ShortcutInfo metronomeShortcut = sdkInt >= Build.VERSION_CODES.N_MR1
                                ? ShortcutUtils.createShortcutBuilder(this, "metronome")
                                .setShortLabel(metronomeShortLabel)
                                .setIcon(Icon.createWithResource(this, 2131231436))
                                .setIntent(metronomeIntent)
                                .build()
                                : null;

                        Intrinsics.checkNotNull(metronomeShortcut);
                        shortcuts.add(metronomeShortcut);
                     }

                     // Receives either both shortcuts or an empty list, depending on the
                     // per-activity limit checked above.
                     ShortcutUtils.setShortcuts(manager, shortcuts);
                  }

                  // Stamped only when onCreate gets this far; the missing-view path throws before
                  // reaching it.
                  EventParamCollector.appOpenTime = System.currentTimeMillis();
                  return;
               }
            }
         }

         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      } catch (Throwable thrown) {
         // Everything caught, including the missing-view NullPointerException, is rethrown
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // SplashInitTask is launched on resume while the LiveData does not hold TRUE (null or
      // FALSE) and no earlier launch is still running.
      if (!Intrinsics.areEqual(((SplashViewModel)this.viewModel$delegate.getValue()).liveData.getValue(), Boolean.TRUE)
              && (this.initJob == null || !this.initJob.isActive())) {
         // The job runs in a new SupervisorJob scope on the IO dispatcher rather than in a
         // lifecycle scope, so only the cancel in onDestroy stops it. For example, resuming while
         // it is still active starts nothing new.
         SplashViewModel viewModel = (SplashViewModel)this.viewModel$delegate.getValue();
         this.initJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashInitTask(viewModel, null));
      }

   }

   @Override
   public void onDestroy() {
      // Cancels before super.onDestroy so the task does not keep running for a destroyed activity.
      // Nulling the field lets a later onResume launch again.
      if (this.initJob != null) {
         this.initJob.cancel((CancellationException) null);
         this.initJob = null;
      }

      super.onDestroy();
   }

   // Rethrows checked exceptions (such as a missing activity info) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic erasure turns the cast into a no-op, so the original throwable is thrown as is.
      // The RuntimeException return type lets callers write throw sneakyThrow(...) so that every
      // path ends in a throw.
      throw (T) thrown;
   }
}
