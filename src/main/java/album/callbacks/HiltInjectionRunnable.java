/*
 * Runs per-activity Hilt member injection when an activity's context becomes available: the
 * constructor stores an activity and an inject type, and onContextAvailable hands off to a(),
 * which casts the activity to the concrete class picked by that type. For most types it checks the
 * generated base class's injected flag, sets it, and fetches the generated component cast to that
 * activity's injector interface; types 9 and 20 instead delegate to the activity's own
 * injectIfNeeded(). The type must match the activity's real class, or the first cast throws
 * ClassCastException.
 */
package album.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.album.pages.Hilt_AlbumActivity;
import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.base.page.WebViewActivity2;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.challenge.pages.ChallengeIntroActivity;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.group.pages.GroupsActivity;
import com.garlavio.group.pages.SelectGroupActivity;
import com.garlavio.guide.pages.GuideActivity;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.scancode.ScanCodeActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.search.pages.SearchHistoryActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.settings.pages.LanguagesActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.video.pages.VideoActivity;
import com.garlavio.video.pages.VideoFullScreenActivity;

/**
 * Performs the one-time Hilt injection of the activity selected by the inject type.
 */
public final class HiltInjectionRunnable implements OnContextAvailableListener {

    /**
     * Held as AppCompatActivity and narrowed inside a() to the class the inject type names.
     */
    public final AppCompatActivity activity;
    /**
     * Codes 0 to 21 each map to one activity class; every other value, negatives included, falls
     * into the default branch.
     */
    public final int injectType;

    public HiltInjectionRunnable(AppCompatActivity app, int injectType) {
        this.injectType = injectType;
        this.activity = app;
    }

    /**
     * Switches on the inject type only and reads no context; repeated calls are harmless in the
     * flag-guarded branches, which do nothing once the flag is set.
     */
    public final void a() {
        switch (injectType) {
            // Album screen: the activity is cast first to AlbumActivity and then to its generated
            // Hilt base to reach the injected flag.
            case 0: {

                AlbumActivity activity_ = (AlbumActivity) activity;
                Hilt_AlbumActivity __ = (Hilt_AlbumActivity) activity_;
                if (!__.injected) {

                    // The flag is set before the component is fetched, so if generatedComponent()
                    // throws, later calls still skip this branch; the cast that follows fails fast
                    // if the component is not the injector type, and getClass() throws if it is
                    // null.
                    __.injected = true;

                    ((AlbumActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Cover selection screen, whose generated base and injector live in the video
            // packages, with the same guard and component cast as the album case.
            case 1: {

                CoverSelectActivity activity_ = (CoverSelectActivity) activity;
                com.garlavio.video.pages.Hilt_CoverSelectActivity __ = (com.garlavio.video.pages.Hilt_CoverSelectActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((video.CoverSelectActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Video screen; its generated base and injector come from the video packages, matched
            // one to one with the activity class.
            case 2: {

                VideoActivity activity_ = (VideoActivity) activity;
                com.garlavio.video.pages.Hilt_VideoActivity __ = (com.garlavio.video.pages.Hilt_VideoActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((video.VideoActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Full-screen video: an ordinary VideoActivity passed with this code fails at the
            // first cast.
            case 3: {

                VideoFullScreenActivity activity_ = (VideoFullScreenActivity) activity;
                com.garlavio.video.pages.Hilt_VideoFullScreenActivity __ = (com.garlavio.video.pages.Hilt_VideoFullScreenActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((video.VideoFullScreenActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // GroupActivity, distinct from GroupsActivity in code 5; swapping the two codes makes
            // the first cast fail.
            case 4: {

                GroupActivity activity_ = (GroupActivity) activity;
                com.garlavio.group.pages.Hilt_GroupActivity __ = (com.garlavio.group.pages.Hilt_GroupActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((group.GroupActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // GroupsActivity, paired with its own generated base and injector in the group
            // packages.
            case 5: {

                GroupsActivity activity_ = (GroupsActivity) activity;
                com.garlavio.group.pages.Hilt_GroupsActivity __ = (com.garlavio.group.pages.Hilt_GroupsActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((group.GroupsActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Group selection screen, the third class in the group packages, each with its own
            // code.
            case 6: {

                SelectGroupActivity activity_ = (SelectGroupActivity) activity;
                com.garlavio.group.pages.Hilt_SelectGroupActivity __ = (com.garlavio.group.pages.Hilt_SelectGroupActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((group.SelectGroupActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Scan-code screen, whose generated base sits in the scancode package rather than a
            // pages subpackage.
            case 7: {

                ScanCodeActivity activity_ = (ScanCodeActivity) activity;
                com.garlavio.scancode.Hilt_ScanCodeActivity __ = (com.garlavio.scancode.Hilt_ScanCodeActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((scancode.ScanCodeActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Guide screen, following the same flag-then-component pattern as the cases above.
            case 8: {

                GuideActivity activity_ = (GuideActivity) activity;
                com.garlavio.guide.pages.Hilt_GuideActivity __ = (com.garlavio.guide.pages.Hilt_GuideActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((guide.GuideActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Web view base class: injection is left to the activity's own injectIfNeeded(), so no
            // flag is read or set here.
            case 9: {

                ((BaseWebViewActivity) activity).injectIfNeeded();
                break;
            }
            // WebViewActivity2 uses its own generated base and injector, not the injectIfNeeded()
            // path of code 9.
            case 10: {

                WebViewActivity2 activity_ = (WebViewActivity2) activity;
                com.garlavio.base.page.Hilt_WebViewActivity2 __ = (com.garlavio.base.page.Hilt_WebViewActivity2) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((webview.WebViewActivity2Injector) __.generatedComponent()).getClass();
                }
                break;
            }
            // WebViewActivity3, handled the same way as code 10 with its own generated base.
            case 11: {

                WebViewActivity3 activity_ = (WebViewActivity3) activity;
                com.garlavio.base.page.Hilt_WebViewActivity3 __ = (com.garlavio.base.page.Hilt_WebViewActivity3) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((webview.WebViewActivity3Injector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Search screen; the search history screen has the separate code 13.
            case 12: {

                SearchActivity activity_ = (SearchActivity) activity;
                com.garlavio.search.pages.Hilt_SearchActivity __ = (com.garlavio.search.pages.Hilt_SearchActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((search.SearchActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Search history screen, with its generated base and injector in the search packages.
            case 13: {

                SearchHistoryActivity activity_ = (SearchHistoryActivity) activity;
                com.garlavio.search.pages.Hilt_SearchHistoryActivity __ = (com.garlavio.search.pages.Hilt_SearchHistoryActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((search.SearchHistoryActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Help center screen, whose generated base sits directly in the help package.
            case 14: {

                HelpCenterActivity activity_ = (HelpCenterActivity) activity;
                com.garlavio.help.Hilt_HelpCenterActivity __ = (com.garlavio.help.Hilt_HelpCenterActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((help.HelpCenterActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Feedback screen, whose generated base is in the help pages package and whose
            // injector is in the feedback package.
            case 15: {

                FeedbackActivity activity_ = (FeedbackActivity) activity;
                com.garlavio.help.pages.Hilt_FeedbackActivity __ = (com.garlavio.help.pages.Hilt_FeedbackActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((feedback.FeedbackActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Settings screen; the languages screen in the settings pages package has the separate
            // code 18.
            case 16: {

                SettingsActivity activity_ = (SettingsActivity) activity;
                com.garlavio.settings.Hilt_SettingsActivity __ = (com.garlavio.settings.Hilt_SettingsActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((settings.SettingsActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Image preview screen with the usual flag guard and component cast.
            case 17: {

                ImagePreviewActivity activity_ = (ImagePreviewActivity) activity;
                com.garlavio.image.pages.Hilt_ImagePreviewActivity __ = (com.garlavio.image.pages.Hilt_ImagePreviewActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((image.ImagePreviewActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Languages screen, whose injector comes from the languages package.
            case 18: {

                LanguagesActivity activity_ = (LanguagesActivity) activity;
                com.garlavio.settings.pages.Hilt_LanguagesActivity __ = (com.garlavio.settings.pages.Hilt_LanguagesActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((languages.LanguagesActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Challenge screen; its intro screen uses code 20 and a different path.
            case 19: {

                ChallengeActivity activity_ = (ChallengeActivity) activity;
                com.garlavio.challenge.pages.Hilt_ChallengeActivity __ = (com.garlavio.challenge.pages.Hilt_ChallengeActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((challenge.ChallengeActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Challenge intro screen, which like code 9 leaves injection to the activity's own
            // injectIfNeeded().
            case 20: {

                ((ChallengeIntroActivity) activity).injectIfNeeded();
                break;
            }
            // Instructor info screen, the last explicitly numbered code.
            case 21: {

                InstructorInfoActivity activity_ = (InstructorInfoActivity) activity;
                com.garlavio.instructor.pages.Hilt_InstructorInfoActivity __ = (com.garlavio.instructor.pages.Hilt_InstructorInfoActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((instructor.InstructorInfoActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
            // Catches every code not listed above, so any unknown code reaches the invitation-code
            // cast and throws if the activity is of another class.
            default: {

                VerifyInvitationCodeActivity activity_ = (VerifyInvitationCodeActivity) activity;
                com.garlavio.invite.pages.Hilt_VerifyInvitationCodeActivity __ = (com.garlavio.invite.pages.Hilt_VerifyInvitationCodeActivity) activity_;
                if (!__.injected) {

                    __.injected = true;

                    ((invite.VerifyInvitationCodeActivityInjector) __.generatedComponent()).getClass();
                }
                break;
            }
        }

    }





    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Runs the injection each time the listener fires; the context argument is not used.
        a();
    }
}
