/*
 * Main tabbed screen. onCreate builds the layout by hand and hands four tab descriptions to a
 * BottomBar bound to a ViewPager2 that cannot be swiped. It keeps the chosen tab in
 * MainViewModel.selectedTab, and selectTab updates that value along with status-bar styling and a
 * navigation analytics event. Incoming intents, at creation and again through onNewIntent, pass in
 * turn through the push, sign-in and deep-link handlers, which may open a web page or hand a
 * redirect type and target to DeepLinkRouter. Background work runs as coroutines in the view
 * model's scope, and analytics, Tencent and Weibo SDK setup also starts here, partly guarded by
 * static flags.
 */
package com.garlavio.main.pages;

import observers.LiveEventObserver;

import app.dispatch3.MainBinding;

import guard.ResumeGuard;

import app.clicks.SignMarkingRewardFunction;
import app.clicks.NotificationPermissionFunction;
import app.clicks.FunctionObserverAdapter;
import app.clicks.DefaultViewModelFactoryProvider;
import app.clicks.ViewModelStoreProvider;
import app.clicks.MainActivityResultHandler;
import app.clicks.MainLiveDataObserver;
import app.clicks.SimpleLiveDataObserver;
import app.clicks.MainSelectionFunction;
import app.clicks.ViewModelFactoryProvider;
import app.clicks.GuideLaunchFunction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.menu.MenuItems;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.ui.activity.QuarolioActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import app.viewmodel.factory.AppModule;
import com.sina.weibo.sdk.auth.AuthInfo;

import androidx.viewbinding.ViewBindings;
import app.common2.AppUtils2;
import app.common2.UserSession;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.core.view.ViewCompat;

import app.deeplink.DeepLinkRouter;

import org.json.JSONObject;

import appcontext.AppContextHolder;

import app.main.callbacks.ActivityPopupCheck;
import app.main.callbacks.MainCallbacks;
import app.main.callbacks.DispatchingAction;
import app.main.tasks.JsonRequestTaskKt;
import app.main.tasks.LoadDataTaskKt;
import app.main.tasks.LoadLearningDetailTaskKt;
import app.main.tasks.LoadInstrumentsTaskKt;
import app.main.tasks.SyncIfLoggedInTaskKt;
import app.main.tasks.UploadTokenTaskKt;
import com.google.firebase.messaging.FirebaseMessaging;

import app.pair.SourcePair;

import app.analytics.AnalyticsSession;
import app.analytics.EventParamCollector;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import share.FragmentViewModelUtils;

import social.AnalyticsLogger;

import session.SessionClock;

import insets.InsetsListener;

import com.garlavio.data.FcmMessage;
import com.google.gson.Gson;
import android.view.WindowManager;
import android.content.pm.PackageManager;
import android.graphics.Color;

/**
 * Because super.onCreate runs first, the Hilt wiring from Hilt_MainActivity is in place before
 * this class touches its view model.
 */
public final class MainActivity extends Hilt_MainActivity {
    public static final int DEFAULT_TAB_INDEX;

    /**
     * By ViewModelLazy's argument order these are the store, factory and extras producers;
     * getValue caches its result, so every call here, direct or through getMainViewModel, returns
     * the same MainViewModel.
     */
    public final ViewModelLazy mainViewModel;
    /**
     * Assigned in onCreate; selectTab throws an uninitialized-property exception if it runs
     * earlier, which is why onCreate calls selectTab only after this is set.
     */
    public MainBinding binding;

    /**
     * Starts true, so trackNavigation swallows exactly one call per activity instance, the first
     * tab shown, and logs every later one.
     */
    public boolean firstNavigation;

    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Its started flag lets onResume start the popup request at most once per activity instance.
     */
    public final ResumeGuard startupChecker;

    static {
        DEFAULT_TAB_INDEX = 0;
    }

    /**
     * The three result callbacks are registered during construction because the Activity Result
     * API refuses registration once the activity has reached STARTED; only the third launcher is
     * kept in a field.
     */
    public MainActivity() {
        this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this, 0), new DefaultViewModelFactoryProvider(this), new ViewModelStoreProvider(this, 1));
        this.firstNavigation = true;
        
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityResultHandler(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityResultHandler(this, 1));
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityResultHandler(this, 2));
        this.startupChecker = new ResumeGuard();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    /**
     * Acts only when the go_signin extra is true, and does nothing for a null intent or a missing
     * extra. The LiveEventObserver in mode 5 gets the intent and is posted to the main looper 300
     * ms later, so it runs after the current onCreate or onNewIntent has returned.
     */
    public final void handleSignInIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra("go_signin", false)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new LiveEventObserver(this, 5, intent), 300L);
    }

    /** A push message handed on by the splash ("data" extra) opens where it points. */
    public final void handlePushData(Intent intent) {
        // A null intent, a missing extra or an empty string all leave data empty, and routing is
        // skipped.
        String data = intent != null ? intent.getStringExtra("data") : null;
        if (!TextUtils.isEmpty(data)) {
            // The JSON is mapped onto FcmMessage, and only its redirect type and target go to the
            // router, tagged with the push_notice source.
            FcmMessage message = new Gson().fromJson(data, FcmMessage.class);
            DeepLinkRouter.route(DeepLinkRouter.instance, this, message.getRedirectType(), message.getRedirectTarget(), null, true, "push_notice", null, 168);
        }
    }

    /**
     * Two routes exist. A link whose scheme contains the custom scheme and whose host is the
     * special host checked below opens straight in the portrait web course page. Any other link
     * goes on only if its host matches the hard-coded base URL, and then its query's redirectType
     * and redirectTarget go to DeepLinkRouter.
     */
    public final void handleDeepLink(Intent intent) {
        String url;
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        DeepLinkRouter router = DeepLinkRouter.instance;
        String host = data.getHost();
        String query = data.getQuery();
        String scheme = data.getScheme();
        
        // The test is contains, not equals: any scheme whose text includes the custom one passes,
        // and links under it with another host fall through to the base-URL checks below.
        if (scheme != null && StringsKt.contains(scheme, "donner.music", false)) {
            String linkHost = data.getHost();
            if ("donnerdeal".equals(linkHost)) {
                DonnerApplication donnerApp = DonnerApplication.instance;
                Context context = AppContextHolder.getAppContext();
                String link = data.toString();
                Intrinsics.checkNotNullExpressionValue(link, "toString(...)");
                // the custom scheme (12 characters) is swapped for https, keeping its "://"
                int start = StringsKt.indexOf(link, "donner.music", 0, false);
                // indexOf searches the whole link, but the scheme sits at its start and already
                // contains the text, so the first match lies inside the scheme and start is not
                // negative here.
                if (start >= 0) {
                    int end = 12 + start;
                    if (end < start) {
                        throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                    }
                    StringBuilder replaced = new StringBuilder(link.length() - (end - start));
                    replaced.append((CharSequence) link, 0, start);
                    replaced.append((CharSequence) "https");
                    replaced.append((CharSequence) link, end, link.length());
                    url = replaced.toString();
                } else {
                    url = link;
                }
                // The rewritten URL opens in the portrait web course activity with a visible title
                // bar. It is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is needed.
                Intent webIntent = new Intent(context, (Class<?>) WebViewActivity3.SmartCourseActivityPortrait.class);
                webIntent.putExtra("entrance_name", "coursepage");
                webIntent.putExtra("full_screen_mode", false);
                webIntent.putExtra("loading_cover_showing", false);
                webIntent.putExtra("title_bar_showing", true);
                webIntent.putExtra("title_text", (String) null);
                webIntent.putExtra("url", url);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
                return;
            }
        }
        
        // Every other link, including a custom-scheme link with another host, is checked against
        // this fixed URL's host; an empty parsed host ends handling.
        Uri parsed = Uri.parse("https://api.app.example");
        if (parsed != null) {
            if (TextUtils.isEmpty(parsed.getHost())) {
                return;
            }
            String parsedHost = parsed.getHost();
            // A link with no host passes this test but is still dropped by the non-empty host
            // check before routing.
            if (host != null && !StringsKt.contains(host, parsedHost, false)) {
                return;
            }
        }
        // Query parsing keeps only pieces that split into exactly one key and one value, both
        // non-empty. For a=1&b&c=&d=2=3 only a=1 survives: b has one part, c= has an empty value
        // and d=2=3 has three parts. A repeated key overwrites the earlier value.
        HashMap params = new HashMap<>();
        if (query != null) {
            Iterable split = StringsKt.split(query, new String[]{"&"}, false, 0);
            Iterator iterator = split.iterator();
            while (iterator.hasNext()) {
                List kv = StringsKt.split((String) iterator.next(), new String[]{"="}, false, 0);
                if (kv.size() == 2) {
                    String k = (String) kv.get(0);
                    String v = (String) kv.get(1);
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        params.put(kv.get(0), kv.get(1));
                    }
                }
            }
        }
        // Containment is reversed here: the link's host must occur inside the base URL text.
        // Together with the earlier test, a host passes only if it contains the base host and is
        // itself part of that text. A missing redirectType or redirectTarget reaches the router as
        // null.
        if (!TextUtils.isEmpty(host) && StringsKt.contains("https://api.app.example", host == null ? "" : host, false)) {
            DeepLinkRouter.routeWithDefaults(
                    router,
                    this,
                    (String) params.get("redirectType"),
                    (String) params.get("redirectTarget"),
                    null, false, null, null, 248);
        }
    }

    /**
     * Example: onCreate's first tab selection logs nothing; switching to profile afterwards logs a
     * navigation_view event with nav_name profile through EventParamCollector.
     */
    public final void trackNavigation(String screenName) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
            return;
        }
        Bundle analyticsData = new Bundle();
        analyticsData.putString("nav_name", screenName);
        EventParamCollector.logEvent(analyticsData, "navigation_view");
    }

    /**
     * Writes the tag to selectedTab before touching any view, so observers see even an unknown
     * tag. An unknown tag matches no case and changes neither the layout nor analytics. The course
     * tab is logged as classroom, not course.
     */
    public final void selectTab(String tabTag) {
        getMainViewModel().selectedTab.setValue(tabTag);
        int color;
        switch (tabTag) {
            case "course":
                MainBinding mainBinding = binding;
                // Reading binding before onCreate assigns it throws here with the property name,
                // not as a plain NullPointerException.
                if (mainBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding.rootLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                MainBinding mainBinding2 = binding;
                if (mainBinding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding2.rootLayout).setClipToPadding(false);
                color = 2131100529;
                QuarolioActivity.setStatusBarColor(this, color);
                trackNavigation("classroom");
                break;
            case "discovery":
                MainBinding mainBinding3 = binding;
                if (mainBinding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding3.rootLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                MainBinding mainBinding4 = binding;
                if (mainBinding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding4.rootLayout).setClipToPadding(true);
                color = 2131100529;
                QuarolioActivity.setStatusBarColor(this, color);
                trackNavigation("discovery");
                break;
            case "profile":
                MainBinding mainBinding5 = binding;
                if (mainBinding5 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding5.rootLayout).setSystemUiVisibility(8);
                MainBinding mainBinding6 = binding;
                if (mainBinding6 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding6.rootLayout).setClipToPadding(false);
                color = 2131100529;
                // Unlike the other tabs, profile uses the immersive status-bar helper and then
                // sets the window's status bar color to transparent.
                QuarolioActivity.applyImmersiveStatusBar(this, color);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                trackNavigation("profile");
                break;
            case "donner_plus":
                MainBinding mainBinding7 = binding;
                if (mainBinding7 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding7.rootLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                MainBinding mainBinding8 = binding;
                if (mainBinding8 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((ConstraintLayout) mainBinding8.rootLayout).setClipToPadding(true);
                color = 2131100529;
                QuarolioActivity.setStatusBarColor(this, color);
                trackNavigation("donner_plus");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: it dispatches the context-available listener that
        // Hilt_MainActivity registered, before anything below uses the activity.
        super.onCreate(savedInstanceState);
        QuarolioActivity.setStatusBarColor(this, 2131100529);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is bound by hand. The two required children are looked up by ID, a missing
        // one fails at once with a NullPointerException naming its resource, and the inflated root
        // itself is the ConstraintLayout.
        View view = inflater.inflate(2131492931, null, false);
        BottomBar bottomBar = (BottomBar) ViewBindings.findChildViewById(view, 2131296406);
        if (bottomBar == null) {
            String resourceName = view.getResources().getResourceName(2131296406);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296990);
        if (viewPager == null) {
            String resourceName = view.getResources().getResourceName(2131296990);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        MainBinding mainBinding = new MainBinding(rootLayout, bottomBar, viewPager, rootLayout, 10);
        this.binding = mainBinding;
        setContentView(rootLayout);
        View rootView = getWindow().getDecorView();
        InsetsListener insetsListener = new InsetsListener(6);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        // Each tab gets two resource numbers, a ViewModelFactoryProvider constant, a tag string
        // and a MainCallbacks in its own mode, 2 to 5. The tag string is the one used by
        // selectTab, onSaveInstanceState and the tab_tag extra. setMenus receives the tabs in the
        // order course, discovery, third tab, profile.
        SourcePair coursePair = new SourcePair(2131231501, 2131886220, ViewModelFactoryProvider.FIRST_FACTORY, "course", new MainCallbacks(this, 2));

        SourcePair discoveryPair = new SourcePair(2131231140, 2131886340, ViewModelFactoryProvider.SECOND_FACTORY, "discovery", new MainCallbacks(this, 3));

        SourcePair gardaNoPair = new SourcePair(2131231143, 2131886344, ViewModelFactoryProvider.THIRD_FACTORY, "donner_plus", new MainCallbacks(this, 4));

        SourcePair profilePair = new SourcePair(2131231362, 2131886817, ViewModelFactoryProvider.FOURTH_FACTORY, "profile", new MainCallbacks(this, 5));
        MainBinding b = this.binding;
        BottomBar m = (BottomBar) b.bottomBar;
        m.setMenus(coursePair, discoveryPair, gardaNoPair, profilePair);
        Intent intent = getIntent();
        // A tab_tag extra is applied now, after binding exists, so its layout and status-bar
        // styling take effect. As the first trackNavigation call, it is not logged.
        if (intent != null) {
            String tabTag = intent.getStringExtra("tab_tag");
            if (tabTag != null) {
                selectTab(tabTag);
            }
        }
        b = this.binding;
        ViewPager2 viewPager2 = b.viewPager;
        BottomBar m2 = (BottomBar) b.bottomBar;
        m2.setViewPager(viewPager2);
        // Swiping between pages is switched off, so the page changes only when code sets it.
        this.binding.viewPager.setUserInputEnabled(false);
        LiveData pendingCourse = getMainViewModel().pendingCourse;
        MainSelectionFunction sel = MainSelectionFunction.SAVE_INSTRUMENT_ID;
        // pendingCourse is observed with this activity as owner, so values arrive only while the
        // activity is at least started, and the observer is removed on destroy.
        pendingCourse.observe(this, new FunctionObserverAdapter(0, sel));
        LiveEventBus.get("banner_beginner_clicked").observe(this, new MainLiveDataObserver(this, 1));
        LiveEventBus.get("favorite_add_click").observe(this, new SimpleLiveDataObserver(0));
        LiveEventBus.get("history_more_explore_click").observe(this, new SimpleLiveDataObserver(1));
        LiveEventBus.get("navigate_to_main_tab").observe(this, new MainLiveDataObserver(this, 2));
        LiveEventBus.get("banner_topics_clicked").observe(this, new MainLiveDataObserver(this, 3));
        MainViewModel instrumentsVm = getMainViewModel();
        // The instrument load runs in the view model's scope, so it survives a configuration
        // change and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(instrumentsVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadInstrumentsTaskKt.loadInstrumentsTask(instrumentsVm, cont));
        LiveEventBus.get("mode_changed").observe(this, new MainLiveDataObserver(this, 0));
        Intent startIntent = getIntent();
        // Only when the is_sign extra is true, two more jobs start in the same scope:
        // loadLearningDetailTask with a GuideLaunchFunction, and loadDataTask with a
        // SignMarkingRewardFunction. They are separate launches, so nothing orders one before the
        // other.
        if (startIntent != null && startIntent.getBooleanExtra("is_sign", false)) {
            MainViewModel vm = (MainViewModel)this.mainViewModel.getValue();
            GuideLaunchFunction guideLaunchFn = new GuideLaunchFunction(this, false, false);
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadLearningDetailTaskKt.loadLearningDetailTask(guideLaunchFn, vm, cont));
            MainViewModel vm2 = (MainViewModel)this.mainViewModel.getValue();
            SignMarkingRewardFunction sf = new SignMarkingRewardFunction(this);
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadDataTaskKt.loadDataTask(sf, vm2, cont));
        }
        LiveData selectedTab = ((MainViewModel)this.mainViewModel.getValue()).selectedTab;
        MainCallbacks tabObserver = new MainCallbacks(this, 1);
        // Registered during onCreate, this observer stays inactive until the activity starts and
        // then receives only the latest selectedTab value. Of the two writes in onCreate, from
        // selectTab above and setValue below, only the later one reaches it.
        selectedTab.observe(this, new FunctionObserverAdapter(0, tabObserver));
        // Tab precedence is saved state, then the tab_tag extra, then course: after rotating while
        // on profile, profile is restored even if the launching intent named discovery. This write
        // uses setValue alone, so it applies no styling and records no navigation.
        String tabToSelect = intent != null && intent.getStringExtra("tab_tag") != null ? intent.getStringExtra("tab_tag") : "course";
        String bundleTabTag;
        if (savedInstanceState != null && (bundleTabTag = savedInstanceState.getString("tab_tag")) != null) {
            tabToSelect = bundleTabTag;
        }
        ArrayList logEntries = LogBuffer.entries;
        CodecAdapterFactory.logDebug("onCreate: tabTag is " + tabToSelect);
        ((MainViewModel)this.mainViewModel.getValue()).selectedTab.setValue(tabToSelect);
        Application app = this.getApplication();
        Log.d("AppInitializer", "init\u4e00\u4e9b\u53d7\u9690\u79c1\u653f\u7b56\u5f71\u54cd\u7684sdk");
        // AnalyticsSession.started is static, so this block runs once per process even when the
        // activity is recreated. The flag is set before setup, so setup that fails partway is not
        // retried.
        if (!AnalyticsSession.started) {
            AnalyticsSession.started = true;
            SAConfigOptions saConfig = new SAConfigOptions(AppModule.baseUrl() + "sa?project=production");
            saConfig.setAutoTrackEventType(15).enableLog(false);
            boolean loggedIn = UserSession.isLoggedIn();
            if (loggedIn) AnalyticsSession.startUserTracking();
            com.sensorsdata.analytics.android.sdk.SensorsDataAPI.startWithConfigOptions(app, saConfig);
            // Install-tracking errors are only printed and super-property errors are logged
            // through CodecAdapterFactory, so neither one stops onCreate.
            try {
                JSONObject props = new JSONObject();
                props.put("DownloadChannel", "play");
                com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().trackAppInstall(props);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject superProps = new JSONObject();
                superProps.put("business_line", "mainapp");
                com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().registerSuperProperties(superProps);
            } catch (Throwable error) {
                ArrayList errorLogEntries = LogBuffer.entries;
                CodecAdapterFactory.logError(error, "setting super properties.error.");
            }
        }
        // Unlike the analytics and Weibo setup, the Tencent instance is created on every onCreate
        // and replaces the static FragmentViewModelUtils.tencent.
        com.tencent.tauth.Tencent.setIsPermissionGranted(true, Build.MODEL);
        FragmentViewModelUtils.tencent = com.tencent.tauth.Tencent.createInstance("YOUR_TENCENT_APP_ID", app.getApplicationContext(), "com.garlavio.fileprovider");
        // Weibo setup runs only while the static weiboApi is null. If createWBAPI returns null,
        // nothing is registered and the next onCreate tries again.
        if (AnalyticsLogger.weiboApi == null) {
            AuthInfo authInfo = new AuthInfo(app,
                    "YOUR_WEIBO_APP_KEY",
                    "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            com.sina.weibo.sdk.openapi.IWBAPI wbApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(app);
            AnalyticsLogger.weiboApi = wbApi;
            if (wbApi != null) {
                wbApi.registerApp(app, authInfo, new SessionClock());
            }
        }
        boolean cnVariant = Intrinsics.areEqual(MenuItems.region, "CN");
        if (cnVariant) {
            AppUtils2.initFirebase(app);
        } else {
            AppUtils2.initFirebase(app);
        }
        // The current intent goes through the push, sign-in and deep-link handlers in the same
        // order onNewIntent uses. Each handler ignores a null intent or one without its own data.
        handlePushData(getIntent());
        handleSignInIntent(getIntent());
        handleDeepLink(getIntent());
        MainViewModel vm3 = (MainViewModel)this.mainViewModel.getValue();
        // Sync is launched on every onCreate with no login check at this point; the upload below
        // is the only step gated on UserSession here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SyncIfLoggedInTaskKt.syncIfLoggedInTask(vm3, cont));
        // a signed-in start (as after sign-in) hands this device's push token to the user's account
        if (UserSession.isLoggedIn()) {
            // The token is fetched asynchronously and uploaded only from the success listener, so
            // a failed fetch uploads nothing. The upload runs in the same view-model scope as the
            // sync job.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> UploadTokenTaskKt.uploadTokenTask(vm3, token, cont)));
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. On 33 and later it is requested when not yet granted, and the callback field is
        // set before the launcher starts.
        boolean apiLevel13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (apiLevel13) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            boolean checkResult = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!checkResult) {
                NotificationPermissionFunction permissionCallback = NotificationPermissionFunction.INSTANCE;
                // callbacks and launcher come from the base activity
                coroutineJobAlt = null;
                keyHelper = permissionCallback;
                String[] perms = {"android.permission.POST_NOTIFICATIONS"};
                permissionLauncher.launch(perms);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePushData(intent);
        handleSignInIntent(intent);
        handleDeepLink(intent);
        if (intent != null) {
            String stringExtra = intent.getStringExtra("tab_tag");
            if (stringExtra != null) {
                selectTab(stringExtra);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainViewModel vm = (MainViewModel)this.mainViewModel.getValue();
        ResumeGuard guard = this.startupChecker;
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        if (guard.started) {
            return;
        }
        if (AppUtils2.isNetworkAvailable(this)) {
            guard.started = true;
            DispatchingAction dispatchingAction = new DispatchingAction(guard, this, vm, 0);
            ActivityPopupCheck activityPopupCheck = new ActivityPopupCheck(this, dispatchingAction);
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> JsonRequestTaskKt.jsonRequestTask(activityPopupCheck, vm, cont));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putString("tab_tag", ((MainViewModel)this.mainViewModel.getValue()).selectedTab.getValue());
    }
}
