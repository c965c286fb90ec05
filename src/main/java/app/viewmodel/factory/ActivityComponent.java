/*
 * Activity-level component of the dependency graph. It keeps the application component, the
 * retained component that built it, and the activity, and it answers Hilt's two activity entry
 * points. View models get a factory built over the application component, so their repositories
 * are the singletons held there. Each fragment gets its own component through a fresh builder,
 * which pairs that fragment with this component. The long list of screen interfaces is met by the
 * class declaration alone; the body implements only the two entry-point methods.
 */
package app.viewmodel.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The component of one activity: its screen's injector (no screen has injected fields), the
 * factory that gives its view models their repositories, and the builder of its fragments'
 * components.
 */
public final class ActivityComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        album.callbacks.AlbumActivityInjector,
        app.click.CourseHistoryComponent,
        app.click.CourseHomeComponent,
        app.click.CourseProgressComponent,
        app.clicks.MainActivityInjector,
        app.dispatch2.SplashActivityInjector,
        app.listeners.TopicChooseComponent,
        app.listeners.TopicComponent,
        app.listeners.TopicIntroduceComponent,
        app.metronome.MetronomeComponent,
        app.metronome.MetronomeSettingComponent,
        app.metronome.TrimbreComponent,
        app.notification.NotificationComponent,
        app.photo.BaseWebViewActivityInjector,
        app.post.CommentComponent,
        app.post.EditPostComponent,
        app.post.PostComponent,
        app.post.PostHistoryComponent,
        app.post.ReportPostComponent,
        app.product.ProductDetailComponent,
        app.tabs.pages.TabDetailComponent,
        app.tabs.pages.TabsComponent,
        app.user.ui.AccountBindingComponent,
        app.user.ui.AccountDeleteComponent,
        app.user.ui.AccountDeleteConfirmComponent,
        app.user.ui.AccountInfoComponent,
        app.user.ui.AddEmailPrepareComponent,
        app.user.ui.AddEmailVerifyCodeComponent,
        app.user.ui.AddPasswordComponent,
        app.user.ui.ChangeEmailPrepareComponent,
        app.user.ui.ChangeEmailVerifyCodeComponent,
        app.user.ui.ChangePasswordActivityInjector,
        app.user.ui.ChangePhoneVerifyNewPhoneActivityInjector,
        app.user.ui.ChangePhoneVerifyOldPhoneActivityInjector,
        app.user.ui.EmailSignInActivityInjector,
        app.user.ui.FollowActivityInjector,
        app.user.ui.InjectionMarker,
        app.user.ui.MarkerInterfaceA,
        app.user.ui.MyProfileActivityInjector,
        app.user.ui.PlaceholderMarker,
        app.user.ui.PlaceholderMarkerSecondary,
        app.user.ui.ProfileActivityMarker,
        app.user.ui.ProfileFragmentMarker,
        app.user.ui.ReportUserActivityInjector,
        app.user.ui.SignInActivityInjector,
        app.user.ui.SignInRouterActivityInjector,
        app.user.ui.SignInVerifyCodeActivityInjector,
        app.user.ui.SignUpVerifyCodeActivityInjector,
        app.user.ui.UserActionMarker,
        app.user.ui.UserProfileActivityInjector,
        challenge.ChallengeActivityInjector,
        com.garlavio.permission.pages.PermissionExplainEntryPoint,
        favorites.FavoritesActivity2Injector,
        feedback.FeedbackActivityInjector,
        goods.GoodsActivityInjector,
        group.GroupActivityInjector,
        group.GroupsActivityInjector,
        group.SelectGroupActivityInjector,
        guide.GuideActivityInjector,
        help.HelpCenterActivityInjector,
        image.ImagePreviewActivityInjector,
        instructor.InstructorInfoActivityInjector,
        intro.ChallengeIntroComponent,
        invite.VerifyInvitationCodeActivityInjector,
        languages.LanguagesActivityInjector,
        reviews.AddReviewActivityInjector,
        reviews.ReportReviewActivityInjector,
        reviews.ReviewMainActivityInjector,
        scancode.ScanCodeActivityInjector,
        search.SearchActivityInjector,
        search.SearchHistoryActivityInjector,
        settings.SettingsActivityInjector,
        tuner.listeners.TunerComponent,
        video.CoverSelectActivityInjector,
        video.VideoActivityInjector,
        video.VideoFullScreenActivityInjector,
        votes.ReportVoteActivityInjector,
        votes.VoteCommentActivityInjector,
        votes.VoteDetailActivityInjector,
        votes.VoteEditActivityInjector,
        votes.VoteLessHelpReviewsActivityInjector,
        webview.WebViewActivity2Injector,
        webview.WebViewActivity3Injector {
    // Root of the graph. The view model factory below is built from this field, not from the
    // activity or retained scope.
    public final ApplicationComponent singletonComponent;
    // The retained component whose builder made this one; ActivityRetainedComponent.build passes
    // itself here. No method in this class reads it.
    public final ActivityRetainedComponent retainedComponent;
    // Held strongly for as long as this component lives, so a reference to the component keeps the
    // activity reachable.
    public final Activity activity;

    // Called only from the retained component's builder. That builder may pass a null activity if
    // activity() was never called on it.
    public ActivityComponent(ApplicationComponent singletonComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    // Each call builds a new InternalFactoryFactory rather than reusing one.
    // ViewModelComponent.keySet() supplies the key set the factory is given. The
    // ViewModelComponent.Builder starts from the singleton component alone, so neither the
    // activity nor the retained component is handed to view model construction.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponent.keySet(), new ViewModelComponent.Builder(this.singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new anonymous builder per call. Two fragments set up at once never share the fragment
        // field.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Returns the builder so fragment(...).build() can be chained. Calling it again
                // replaces the fragment stored earlier.
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Passes the enclosing component and the last fragment set. If fragment() was
                // never called, the FragmentComponent receives null.
                return new FragmentComponent(ActivityComponent.this, this.fragment);
            }
        };
    }
}
