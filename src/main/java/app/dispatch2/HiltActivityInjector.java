/*
 * Performs one-time component setup for one of thirty activity types when the activity's context
 * becomes available. onContextAvailable forwards to injectActivity, which switches on index and
 * casts the stored activity to its concrete class. It returns early if that activity's injected
 * flag is already set; otherwise it sets the flag, then fetches generatedComponent and casts it to
 * the matching component interface. The getClass call discards its value: it forces the cast to
 * run and throws if the component is null. Index and activity must agree: cases 0 to 28 each name
 * one class, and every other index falls to ChangeEmailVerifyCodeActivity.
 */
package app.dispatch2;

import app.clicks.MainActivityInjector;

import app.click.CourseHistoryComponent;
import app.click.CourseHomeComponent;
import app.click.CourseProgressComponent;

import app.metronome.MetronomeComponent;
import app.metronome.MetronomeSettingComponent;
import app.metronome.TrimbreComponent;

import app.post.CommentComponent;
import app.post.EditPostComponent;
import app.post.PostComponent;
import app.post.PostHistoryComponent;
import app.post.ReportPostComponent;

import app.user.ui.AccountDeleteComponent;
import app.user.ui.AccountDeleteConfirmComponent;
import app.user.ui.AccountBindingComponent;
import app.user.ui.AccountInfoComponent;
import app.user.ui.AddEmailPrepareComponent;
import app.user.ui.AddEmailVerifyCodeComponent;
import app.user.ui.AddPasswordComponent;
import app.user.ui.ChangeEmailPrepareComponent;
import app.user.ui.ChangeEmailVerifyCodeComponent;

import app.tabs.pages.TabDetailComponent;
import app.tabs.pages.TabsComponent;

import app.notification.NotificationComponent;

import app.listeners.TopicComponent;
import app.listeners.TopicChooseComponent;
import app.listeners.TopicIntroduceComponent;

import tuner.listeners.TunerComponent;

import app.product.ProductDetailComponent;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.main.pages.Hilt_MainActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.Hilt_MetronomeActivity;
import com.garlavio.metronome.pages.Hilt_MetronomeSettingActivity;
import com.garlavio.metronome.pages.Hilt_TrimbreActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.garlavio.metronome.pages.TrimbreActivity;
import com.garlavio.notification.pages.Hilt_NotificationActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.Hilt_CommentActivity;
import com.garlavio.post.pages.Hilt_EditPostActivity;
import com.garlavio.post.pages.Hilt_PostActivity;
import com.garlavio.post.pages.Hilt_PostHistoryActivity;
import com.garlavio.post.pages.Hilt_ReportPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.pages.PostHistoryActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.garlavio.product.Hilt_ProductDetailActivity;
import com.garlavio.product.ProductDetailActivity;
import com.garlavio.splash.pages.Hilt_SplashActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.study.pages.CourseProgressActivity;
import com.garlavio.study.pages.Hilt_CourseHistoryActivity;
import com.garlavio.study.pages.Hilt_CourseHomeActivity;
import com.garlavio.study.pages.Hilt_CourseProgressActivity;
import com.garlavio.tabs.pages.Hilt_TabDetailActivity;
import com.garlavio.tabs.pages.Hilt_TabsActivity;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tabs.pages.TabsActivity;
import com.garlavio.topic.pages.Hilt_TopicActivity;
import com.garlavio.topic.pages.Hilt_TopicChooseActivity;
import com.garlavio.topic.pages.Hilt_TopicIntroduceActivity;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.topic.pages.TopicIntroduceActivity;
import com.garlavio.tuner.pages.Hilt_TunerActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountDeleteConfirmActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.garlavio.user.pages.Hilt_AccountBindingActivity;
import com.garlavio.user.pages.Hilt_AccountDeleteActivity;
import com.garlavio.user.pages.Hilt_AccountDeleteConfirmActivity;
import com.garlavio.user.pages.Hilt_AccountInfoActivity;
import com.garlavio.user.pages.Hilt_AddEmailPrepareActivity;
import com.garlavio.user.pages.Hilt_AddEmailVerifyCodeActivity;
import com.garlavio.user.pages.Hilt_AddPasswordActivity;
import com.garlavio.user.pages.Hilt_ChangeEmailPrepareActivity;
import com.garlavio.user.pages.Hilt_ChangeEmailVerifyCodeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dispatch2.SplashActivityInjector;

// Marks the activity selected by index as injected, once.
public final class HiltActivityInjector implements OnContextAvailableListener {

    /**
     * Branch selector for injectActivity; values 0 to 28 pick a named activity, and anything else,
     * negative or large, takes the default branch, so an out-of-range index never fails at the
     * switch but at the cast inside the default branch.
     */
    public final int index;
    /**
     * Stored as the shared base type and narrowed in each branch; its runtime class must be the
     * one paired with index, or the cast throws ClassCastException before any flag is touched.
     */
    public final DonnerActivity activity;

    /**
     * Takes the activity first and the index second, the reverse of CallbackDispatcher's (id,
     * target) order; because the types differ, swapped arguments would not compile.
     */
    public HiltActivityInjector(DonnerActivity donnerActivity, int n) {
        this.index = n;
        this.activity = donnerActivity;
    }

    /**
     * After the first call that gets past the flag check, repeated calls do nothing, because each
     * branch reads and writes the injected field on the activity itself, so the guard holds even
     * if several listeners share one activity.
     */
    public final void injectActivity() {
        switch (this.index) {
            case 0: {
                // The splash activity's component is cast to SplashActivityInjector from this package;
                // the cast type must match what generatedComponent returns for this activity.
                Hilt_SplashActivity splashActivity = (SplashActivity)this.activity;
                // The flag is set before generatedComponent is called, so if that call or the cast
                // below throws, a later call still finds injected true and skips this activity.
                if (splashActivity.injected) break;
                splashActivity.injected = true;
                ((SplashActivityInjector)splashActivity.generatedComponent()).getClass();
                break;
            }
            case 1: {
                // MainActivity's component is cast to MainActivityInjector; as with every branch,
                // this type must match what generatedComponent returns.
                Hilt_MainActivity mainActivity = (MainActivity)this.activity;
                if (mainActivity.injected) break;
                // Each activity instance carries its own flag, so marking the main activity has no
                // effect on the splash activity or any other screen.
                mainActivity.injected = true;
                ((MainActivityInjector)mainActivity.generatedComponent()).getClass();
                break;
            }
            case 2: {
                // Index 2 pairs CourseHistoryActivity with CourseHistoryComponent; the variable is
                // typed as the Hilt_ base, so the injected field and generatedComponent are
                // reached through it, which requires the concrete class to extend that base.
                Hilt_CourseHistoryActivity courseHistoryActivity = (CourseHistoryActivity)this.activity;
                // A true flag means an earlier call already got past this point for this activity,
                // so the branch exits without touching the component.
                if (courseHistoryActivity.injected) break;
                courseHistoryActivity.injected = true;
                ((CourseHistoryComponent)courseHistoryActivity.generatedComponent()).getClass();
                break;
            }
            case 3: {
                // Indices 3 and 4 follow the same shape for the course home and course progress
                // screens; only the activity class and component interface change.
                Hilt_CourseHomeActivity courseHomeActivity = (CourseHomeActivity)this.activity;
                if (courseHomeActivity.injected) break;
                courseHomeActivity.injected = true;
                ((CourseHomeComponent)courseHomeActivity.generatedComponent()).getClass();
                break;
            }
            case 4: {
                Hilt_CourseProgressActivity courseProgressActivity = (CourseProgressActivity)this.activity;
                if (courseProgressActivity.injected) break;
                courseProgressActivity.injected = true;
                ((CourseProgressComponent)courseProgressActivity.generatedComponent()).getClass();
                break;
            }
            case 5: {
                // Indices 5 to 7 cover the metronome, metronome settings and Trimbre screens, each
                // cast to its own component interface from app.metronome.
                Hilt_MetronomeActivity metronomeActivity = (MetronomeActivity)this.activity;
                if (metronomeActivity.injected) break;
                metronomeActivity.injected = true;
                ((MetronomeComponent)metronomeActivity.generatedComponent()).getClass();
                break;
            }
            case 6: {
                Hilt_MetronomeSettingActivity metronomeSettingActivity = (MetronomeSettingActivity)this.activity;
                if (metronomeSettingActivity.injected) break;
                metronomeSettingActivity.injected = true;
                ((MetronomeSettingComponent)metronomeSettingActivity.generatedComponent()).getClass();
                break;
            }
            case 7: {
                Hilt_TrimbreActivity trimbreActivity = (TrimbreActivity)this.activity;
                if (trimbreActivity.injected) break;
                trimbreActivity.injected = true;
                ((TrimbreComponent)trimbreActivity.generatedComponent()).getClass();
                break;
            }
            case 8: {
                // Index 8 is the tab detail activity and 9 the tabs list; a TabsActivity passed
                // with index 8 fails at this cast rather than being handled as the wrong type.
                Hilt_TabDetailActivity tabDetailActivity = (TabDetailActivity)this.activity;
                if (tabDetailActivity.injected) break;
                tabDetailActivity.injected = true;
                ((TabDetailComponent)tabDetailActivity.generatedComponent()).getClass();
                break;
            }
            case 9: {
                Hilt_TabsActivity tabsActivity = (TabsActivity)this.activity;
                if (tabsActivity.injected) break;
                tabsActivity.injected = true;
                ((TabsComponent)tabsActivity.generatedComponent()).getClass();
                break;
            }
            case 10: {
                // Index 10 handles notifications; for example, new
                // HiltActivityInjector(notificationActivity, 10) reaches here, sets injected, and
                // casts the component to NotificationComponent.
                Hilt_NotificationActivity notificationActivity = (NotificationActivity)this.activity;
                if (notificationActivity.injected) break;
                notificationActivity.injected = true;
                ((NotificationComponent)notificationActivity.generatedComponent()).getClass();
                break;
            }
            case 11: {
                // Indices 11 to 13 are the three topic screens, whose component interfaces are
                // imported from app.listeners while the activities come from the topic pages
                // package.
                Hilt_TopicActivity topicActivity = (TopicActivity)this.activity;
                if (topicActivity.injected) break;
                topicActivity.injected = true;
                ((TopicComponent)topicActivity.generatedComponent()).getClass();
                break;
            }
            case 12: {
                Hilt_TopicChooseActivity topicChooseActivity = (TopicChooseActivity)this.activity;
                if (topicChooseActivity.injected) break;
                topicChooseActivity.injected = true;
                ((TopicChooseComponent)topicChooseActivity.generatedComponent()).getClass();
                break;
            }
            case 13: {
                Hilt_TopicIntroduceActivity topicIntroduceActivity = (TopicIntroduceActivity)this.activity;
                if (topicIntroduceActivity.injected) break;
                topicIntroduceActivity.injected = true;
                ((TopicIntroduceComponent)topicIntroduceActivity.generatedComponent()).getClass();
                break;
            }
            case 14: {
                // Index 14, the tuner, is the only branch whose component interface is imported
                // from a package outside app.
                Hilt_TunerActivity tunerActivity = (TunerActivity)this.activity;
                if (tunerActivity.injected) break;
                tunerActivity.injected = true;
                ((TunerComponent)tunerActivity.generatedComponent()).getClass();
                break;
            }
            case 15: {
                // Indices 15 to 19 are the post screens, in order comment, edit post, post, post
                // history and report post, each paired with the same-named component from
                // app.post.
                Hilt_CommentActivity commentActivity = (CommentActivity)this.activity;
                if (commentActivity.injected) break;
                commentActivity.injected = true;
                ((CommentComponent)commentActivity.generatedComponent()).getClass();
                break;
            }
            case 16: {
                Hilt_EditPostActivity editPostActivity = (EditPostActivity)this.activity;
                if (editPostActivity.injected) break;
                editPostActivity.injected = true;
                ((EditPostComponent)editPostActivity.generatedComponent()).getClass();
                break;
            }
            case 17: {
                Hilt_PostActivity postActivity = (PostActivity)this.activity;
                if (postActivity.injected) break;
                postActivity.injected = true;
                ((PostComponent)postActivity.generatedComponent()).getClass();
                break;
            }
            case 18: {
                Hilt_PostHistoryActivity postHistoryActivity = (PostHistoryActivity)this.activity;
                if (postHistoryActivity.injected) break;
                postHistoryActivity.injected = true;
                ((PostHistoryComponent)postHistoryActivity.generatedComponent()).getClass();
                break;
            }
            case 19: {
                Hilt_ReportPostActivity reportPostActivity = (ReportPostActivity)this.activity;
                if (reportPostActivity.injected) break;
                reportPostActivity.injected = true;
                ((ReportPostComponent)reportPostActivity.generatedComponent()).getClass();
                break;
            }
            case 20: {
                // Index 20 covers the product detail screen, whose activity class sits directly in
                // the product package rather than in a pages subpackage.
                Hilt_ProductDetailActivity productDetailActivity = (ProductDetailActivity)this.activity;
                if (productDetailActivity.injected) break;
                productDetailActivity.injected = true;
                ((ProductDetailComponent)productDetailActivity.generatedComponent()).getClass();
                break;
            }
            case 21: {
                // Indices 21 to 28 serve the account screens in order: binding, delete, delete
                // confirm, info, add email prepare, add email verify code, add password and change
                // email prepare; change email verify code is left to the default branch.
                Hilt_AccountBindingActivity accountBindingActivity = (AccountBindingActivity)this.activity;
                if (accountBindingActivity.injected) break;
                accountBindingActivity.injected = true;
                ((AccountBindingComponent)accountBindingActivity.generatedComponent()).getClass();
                break;
            }
            case 22: {
                Hilt_AccountDeleteActivity accountDeleteActivity = (AccountDeleteActivity)this.activity;
                if (accountDeleteActivity.injected) break;
                accountDeleteActivity.injected = true;
                ((AccountDeleteComponent)accountDeleteActivity.generatedComponent()).getClass();
                break;
            }
            case 23: {
                Hilt_AccountDeleteConfirmActivity accountDeleteConfirmActivity = (AccountDeleteConfirmActivity)this.activity;
                if (accountDeleteConfirmActivity.injected) break;
                accountDeleteConfirmActivity.injected = true;
                ((AccountDeleteConfirmComponent)accountDeleteConfirmActivity.generatedComponent()).getClass();
                break;
            }
            case 24: {
                Hilt_AccountInfoActivity accountInfoActivity = (AccountInfoActivity)this.activity;
                if (accountInfoActivity.injected) break;
                accountInfoActivity.injected = true;
                ((AccountInfoComponent)accountInfoActivity.generatedComponent()).getClass();
                break;
            }
            case 25: {
                Hilt_AddEmailPrepareActivity addEmailPrepareActivity = (AddEmailPrepareActivity)this.activity;
                if (addEmailPrepareActivity.injected) break;
                addEmailPrepareActivity.injected = true;
                ((AddEmailPrepareComponent)addEmailPrepareActivity.generatedComponent()).getClass();
                break;
            }
            case 26: {
                Hilt_AddEmailVerifyCodeActivity addEmailVerifyCodeActivity = (AddEmailVerifyCodeActivity)this.activity;
                if (addEmailVerifyCodeActivity.injected) break;
                // The component is fetched only on the first pass, and its value is dropped after
                // the cast and null check, so nothing is stored on the activity here.
                addEmailVerifyCodeActivity.injected = true;
                ((AddEmailVerifyCodeComponent)addEmailVerifyCodeActivity.generatedComponent()).getClass();
                break;
            }
            case 27: {
                Hilt_AddPasswordActivity addPasswordActivity = (AddPasswordActivity)this.activity;
                if (addPasswordActivity.injected) break;
                addPasswordActivity.injected = true;
                ((AddPasswordComponent)addPasswordActivity.generatedComponent()).getClass();
                break;
            }
            case 28: {
                Hilt_ChangeEmailPrepareActivity changeEmailPrepareActivity = (ChangeEmailPrepareActivity)this.activity;
                if (changeEmailPrepareActivity.injected) break;
                changeEmailPrepareActivity.injected = true;
                ((ChangeEmailPrepareComponent)changeEmailPrepareActivity.generatedComponent()).getClass();
                break;
            }
            default: {
                // Any index other than 0 to 28 ends here, so this cast is where a mismatched index
                // surfaces; for example, index 30 with a TunerActivity throws ClassCastException
                // instead of doing nothing.
                Hilt_ChangeEmailVerifyCodeActivity changeEmailVerifyCodeActivity = (ChangeEmailVerifyCodeActivity)this.activity;
                if (changeEmailVerifyCodeActivity.injected) break;
                changeEmailVerifyCodeActivity.injected = true;
                ((ChangeEmailVerifyCodeComponent)changeEmailVerifyCodeActivity.generatedComponent()).getClass();
            }
        }
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The context argument is not used; the callback serves only as the trigger, and because
        // of the injected flags a second delivery for the same activity changes nothing.
        injectActivity();
    }
}
