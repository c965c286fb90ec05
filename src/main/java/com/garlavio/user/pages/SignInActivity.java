/*
 * Builds the sign-in screen: onCreate inflates the layout and checks that each required view
 * exists. It wraps the found views in a BindingHolder and sets up Twitter Kit, a two-page pager
 * linked to a tab strip, click listeners and two activity-result launchers. It also builds a
 * footer text with up to two clickable spans, then logs a show event. The go_main_after_signin
 * intent extra, read in onCreate and again in onNewIntent, decides whether onUserSignedIn opens
 * MainActivity before closing. A Google account becomes a JSON object holding its ID token, which
 * is handed to the lazily created ProfileViewModel.
 */
package com.garlavio.user.pages;

import app.user.ui.RedditSignInCallback;
import com.garlavio.ui.activity.QuarolioActivity;
import app.sync.TabConfigurator;

import adapters.GroupPagerAdapter;

import app.binding.BindingHolder;

import tuples.Pair2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;


import app.user.ui.InputFormFragment;
import app.user.ui.AccountBindFragment;
import app.user.ui.SignInActivityClickListener;
import app.user.ui.SignInFactoryLambda;
import app.user.ui.SignInStoreLambda;
import app.user.ui.TabSelectionTracker;

import com.garlavio.R;
import com.garlavio.data.User;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;


import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

import spans.LinkSpan;

import callbacks.ItemDecorationFactory;

import app.analytics.EventParamCollector;


import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;
import android.view.WindowManager;

/**
 * Its overrides of onUserSignedIn and onGoogleSignInAccount are superclass hooks; this class
 * decides what happens once a user or a Google account arrives.
 */
public final class SignInActivity extends Hilt_SignInActivity {
    public static final int DEFAULT_INT = 0;
    public static final int INITIAL_STATE = 0;
    public static final int INIT_FLAG = 0;
    public static final int Companion = 0;
    public static final int REQUEST_CODE = 0;
    public static final int stable = 0;
    /**
     * Null until onCreate builds it; each read in onCreate checks it and throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public BindingHolder binding;
    /**
     * Twitter auth client; onActivityResult forwards to it only when it is non-null, so while it
     * is unset, request-code-140 results go to super alone.
     */
    public TwitterAuthClient callbackManager;
    /**
     * Whether a completed sign-in should open MainActivity; false unless the current intent
     * carries go_main_after_signin=true, and recomputed whenever a new intent arrives.
     */
    public boolean goMainAfterSignIn;
    /**
     * Launcher registered in onCreate whose result goes to an ItemDecorationFactory built with
     * this activity; it is null before onCreate runs.
     */
    public ActivityResultLauncher signInLauncher;
    /** The Reddit authorization page's launcher; its code signs in (see onCreate). */
    public ActivityResultLauncher redditSignInLauncher;
    /**
     * The view model is created on the first getValue(), not at construction. The ViewModelLazy
     * takes the store and the creation extras from the two SignInStoreLambda instances (0 and 1),
     * and the factory from SignInFactoryLambda.
     */
    public final ViewModelLazy profileViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SignInStoreLambda(this, 0), new SignInFactoryLambda(this), new SignInStoreLambda(this, 1));

    /**
     * Replaces the stored intent so later getIntent() calls see the newest one, then recomputes
     * goMainAfterSignIn from it; a null intent resets the flag to false.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.goMainAfterSignIn = intent != null ? intent.getBooleanExtra("go_main_after_signin", false) : false;
    }

    /**
     * With goMainAfterSignIn true, MainActivity is started and then this screen finishes; with it
     * false, the screen just finishes.
     */
    @Override
    public final void onUserSignedIn(User user) {
        // checkNotNullParameter throws for a null user before any navigation happens.
        Intrinsics.checkNotNullParameter(user, "user");
        if (this.goMainAfterSignIn) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Sends the account's ID token to ProfileViewModel.updateProfile as a JSON object with the
     * single key idTokenString. JSONObject.put declares the checked JSONException, which rethrow
     * passes on unchecked. A null token leaves the key out, since put with a null value removes
     * the name.
     */
    @Override
    public final void onGoogleSignInAccount(GoogleSignInAccount googleSignInAccount) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("idTokenString", googleSignInAccount.getIdToken());
            ((ProfileViewModel) this.profileViewModel.getValue()).updateProfile(jSONObject);
        } catch (Throwable error) {
            // rethrow never returns normally; the throw in front of it only tells the compiler
            // that this path ends.
            throw rethrow(error);
        }
    }

    /**
     * Request code 140 goes to the Twitter client when one is set; super.onActivityResult runs for
     * every result either way, so results for other request codes still reach the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        TwitterAuthClient callbackManager2 = this.callbackManager;
        if (callbackManager2 != null && requestCode == 140) {
            Intrinsics.checkNotNull(callbackManager2);
            callbackManager2.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /** The sign-in page's status bar: white, with dark icons. */
    public final void setupSystemBars() {
        QuarolioActivity.setStatusBarColor(this, 2131100529);
    }

    /**
     * Order matters here. The view lookups must succeed before binding exists, and setContentView
     * needs binding. The tab mediator needs the pager adapter to be set already. Both result
     * launchers are registered in this method because registerForActivityResult has to be called
     * before the activity reaches STARTED.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupSystemBars();
        // The window pans above the keyboard, so the focused input
        // fields are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Inflated without a parent and not attached; the root becomes the content view later
        // through binding.container.
        View inflate = getLayoutInflater().inflate(R.layout.frgt_sign_in, null, false);
        // missingId names the view being looked up, and each successful lookup moves it to the
        // next ID. If, say, R.id.icon is absent, the chain stops with missingId = R.id.icon and
        // the exception at the end reports that resource name.
        int missingId = R.id.action;
        // R.id.action, R.id.scrollable, R.id.subscript and R.id.subtotal are only checked for
        // presence and are not passed to BindingHolder, yet a layout lacking any of them still
        // fails here.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.action)) != null) {
            missingId = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
            if (imageView != null) {
                missingId = R.id.icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (appCompatImageView != null) {
                    missingId = R.id.subtitle;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
                    if (appCompatImageView2 != null) {
                        missingId = R.id.footer;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.footer);
                        if (appCompatImageView3 != null) {
                            missingId = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                missingId = R.id.extra;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.extra);
                                if (tabLayout != null) {
                                    missingId = R.id.scrollable;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.scrollable);
                                    if (linearLayout != null) {
                                        missingId = R.id.subscript;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subscript);
                                        if (textView2 != null) {
                                            missingId = R.id.subtotal;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtotal);
                                            if (textView3 != null) {
                                                missingId = R.id.number_picker;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.number_picker);
                                                if (viewPager2 != null) {
                                                    // Views go in constructor order; later code reads
                                                    // the R.id.number_picker pager back as action, the
                                                    // tab layout as extra, the R.id.title text as title
                                                    // and the three image views as icon, subtitle and
                                                    // footer.
                                                    this.binding = new BindingHolder((ConstraintLayout) inflate, imageView, appCompatImageView, appCompatImageView2, appCompatImageView3, textView, tabLayout, viewPager2);
                                                    Context applicationContext = getApplicationContext();
                                                    // Twitter Kit is initialized on every onCreate, with
                                                    // the application context, before any click listener
                                                    // is attached to the screen.
                                                    TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
                                                    Twitter.initialize(new TwitterConfig(applicationContext, new DefaultLogger(), authConfig, Boolean.TRUE));
                                                    BindingHolder bindingHolder = this.binding;
                                                    // binding was assigned just above, so this guard
                                                    // cannot fire; the same guard shape repeats before
                                                    // every later binding read.
                                                    if (bindingHolder == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The content view is set only after every required
                                                    // view was found, so a failed lookup never leaves a
                                                    // half-built screen visible.
                                                    setContentView((ConstraintLayout) bindingHolder.container);
                                                    Intent intent = getIntent();
                                                    // Same rule as onNewIntent: the flag is true only
                                                    // when the extra is present and true; a null intent
                                                    // or a missing extra gives false.
                                                    this.goMainAfterSignIn = intent != null ? intent.getBooleanExtra("go_main_after_signin", false) : false;
                                                    // One listener class serves four views; its index
                                                    // argument picks the action: 0 for image, 1 for
                                                    // icon, 3 for footer and 2 for subtitle.
                                                    BindingHolder bindingHolder2 = this.binding;
                                                    if (bindingHolder2 != null) {
                                                        ((ImageView) bindingHolder2.image).setOnClickListener(new SignInActivityClickListener(this, 0));
                                                        BindingHolder bindingHolder3 = this.binding;
                                                        if (bindingHolder3 != null) {
                                                            ((AppCompatImageView) bindingHolder3.icon).setOnClickListener(new SignInActivityClickListener(this, 1));
                                                            ArrayList arrayList = new ArrayList();
                                                            // List order fixes tab order: sign-in is tab 0 and
                                                            // sign-up is tab 1. The tab labels are taken from this
                                                            // same list, so labels and pages can't drift apart.
                                                            arrayList.add(new Pair2(Integer.valueOf(R.string.MobilePhone), new AccountBindFragment()));
                                                            arrayList.add(new Pair2(Integer.valueOf(R.string.Email), new InputFormFragment()));
                                                            // The adapter builds the pages from arrayList in
                                                            // list order; the pager must have this adapter
                                                            // before the mediator below is attached.
                                                            BindingHolder bindingHolder4 = this.binding;
                                                            if (bindingHolder4 != null) {
                                                                ((ViewPager2) bindingHolder4.action).setAdapter(new GroupPagerAdapter(this, arrayList, 2));
                                                                BindingHolder bindingHolder5 = this.binding;
                                                                if (bindingHolder5 != null) {
                                                                    // attach() creates one tab per adapter page and
                                                                    // keeps tab selection and pager position in step.
                                                                    // TabLayoutMediator throws IllegalStateException if
                                                                    // it is attached before the pager has an adapter,
                                                                    // which is why setAdapter comes first.
                                                                    new TabLayoutMediator((TabLayout) bindingHolder5.extra, (ViewPager2) bindingHolder5.action, new TabConfigurator(this, 17, arrayList)).attach();
                                                                    BindingHolder bindingHolder6 = this.binding;
                                                                    if (bindingHolder6 != null) {
                                                                        ((TabLayout) bindingHolder6.extra).addOnTabSelectedListener(new TabSelectionTracker());
                                                                        // The pager opens on page 0, the AccountBindFragment
                                                                        // page.
                                                                        BindingHolder bindingHolder7 = this.binding;
                                                                        if (bindingHolder7 != null) {
                                                                            ((ViewPager2) bindingHolder7.action).setCurrentItem(0);
                                                                            BindingHolder bindingHolder8 = this.binding;
                                                                            if (bindingHolder8 != null) {
                                                                                ((AppCompatImageView) bindingHolder8.footer).setOnClickListener(new SignInActivityClickListener(this, 3));
                                                                                // A registration made after the activity is STARTED
                                                                                // throws IllegalStateException, so both launchers
                                                                                // must stay in onCreate.
                                                                                this.signInLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(13, this));
                                                                                this.redditSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RedditSignInCallback(this));
                                                                                BindingHolder bindingHolder9 = this.binding;
                                                                                if (bindingHolder9 != null) {
                                                                                    ((AppCompatImageView) bindingHolder9.subtitle).setOnClickListener(new SignInActivityClickListener(this, 2));
                                                                                    // Footer text: the DontHaveAccount string gets a
                                                                                    // clickable span over each of the SignUp and
                                                                                    // HavingTrouble strings it contains.
                                                                                    String string = getString(R.string.DontHaveAccount);
                                                                                    SpannableString spannableString = new SpannableString(string);
                                                                                    String spannableString2 = spannableString.toString();
                                                                                    Intrinsics.checkNotNullExpressionValue(spannableString2, "toString(...)");
                                                                                    String string2 = getString(R.string.SignUp);
                                                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                                                    String string3 = getString(R.string.HavingTrouble);
                                                                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                                                    // Both sides are uppercased in Locale.ROOT, so the
                                                                                    // search ignores case and doesn't depend on the
                                                                                    // device locale; the index found is then applied to
                                                                                    // the original text. For example, with "Don't have
                                                                                    // an account? Sign up" and "Sign up", indexOf
                                                                                    // returns 23 and the span covers 23 to 30.
                                                                                    Locale locale = Locale.ROOT;
                                                                                    String upperCase = spannableString2.toUpperCase(locale);
                                                                                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                                                                                    String upperCase2 = string2.toUpperCase(locale);
                                                                                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                                                                                    int signUpIndex = StringsKt.indexOf(upperCase, upperCase2, 0, false);
                                                                                    String upperCase3 = spannableString2.toUpperCase(locale);
                                                                                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                                                                                    String upperCase4 = string3.toUpperCase(locale);
                                                                                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                                                                                    int troubleIndex = StringsKt.indexOf(upperCase3, upperCase4, 0, false);
                                                                                    // indexOf gives -1 when a label does not occur in
                                                                                    // the text, for instance in a translation that words
                                                                                    // it differently; that link is then left out and the
                                                                                    // words show as plain text.
                                                                                    if (signUpIndex >= 0) {
                                                                                        // The span end is start plus the label length. Flag
                                                                                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                                                                        // inserted at either edge wouldn't extend the link.
                                                                                        // LinkSpan(0) and LinkSpan(1) tell the two links
                                                                                        // apart.
                                                                                        spannableString.setSpan(new LinkSpan(0), signUpIndex, string2.length() + signUpIndex, 33);
                                                                                    }
                                                                                    if (troubleIndex >= 0) {
                                                                                        spannableString.setSpan(new LinkSpan(1), troubleIndex, string3.length() + troubleIndex, 33);
                                                                                    }
                                                                                    // Sets the colour drawn behind a link while it is
                                                                                    // pressed.
                                                                                    BindingHolder bindingHolder10 = this.binding;
                                                                                    if (bindingHolder10 != null) {
                                                                                        ((TextView) bindingHolder10.title).setHighlightColor(getColor(R.color.MistyRose_22));
                                                                                        BindingHolder bindingHolder11 = this.binding;
                                                                                        if (bindingHolder11 != null) {
                                                                                            ((TextView) bindingHolder11.title).setText(spannableString);
                                                                                            // Without LinkMovementMethod the TextView does not
                                                                                            // pass taps on to the spans, so neither link would
                                                                                            // respond.
                                                                                            BindingHolder bindingHolder12 = this.binding;
                                                                                            if (bindingHolder12 != null) {
                                                                                                ((TextView) bindingHolder12.title).setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                // entrance_name is copied only when the intent has
                                                                                                // it; otherwise an empty bundle is logged with the
                                                                                                // event.
                                                                                                Bundle bundle2 = new Bundle();
                                                                                                String stringExtra = getIntent().getStringExtra("entrance_name");
                                                                                                if (stringExtra != null) {
                                                                                                    bundle2.putString("entrance_name", stringExtra);
                                                                                                }
                                                                                                EventParamCollector.logEvent(bundle2, "Registersignin_email_show");
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when one of the binding guards above
                                                    // finds binding null.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full resource name for the message; the
        // NullPointerException ends onCreate before any content view is set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast to T is erased at run time, so the original Throwable, checked or not, leaves
        // unchanged.
        throw (T) thrown;
    }
}
