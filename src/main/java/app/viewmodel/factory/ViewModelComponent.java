/*
 * Supplies Hilt's view-model factory with the classes it may build and a way to build each one.
 * keySet and getHiltViewModelMap both walk VIEW_MODELS, so both always cover the same classes.
 * Each class maps to a ViewModelFactory holding this component, the application component and the
 * class's index; that index is what picks the constructor. Builder is what Hilt calls to obtain a
 * component: it ignores the saved-state handle and lifecycle and wraps the same application
 * component every time. The repository fields reuse the application's providers instead of
 * creating their own.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.challenge.viewmodels.ChallengeIntroViewModel;
import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.community.viewmodels.CommunityViewModel;
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel;
import com.garlavio.discovery.viewmodels.DiscoveryViewModel;
import com.garlavio.favorite.viewmodels.FavoriteViewModel;
import com.garlavio.gardano.viewmodels.GardaNoViewModel;
import com.garlavio.goods.viewmodels.GoodsViewModel;
import com.garlavio.group.viewmodels.GroupPostViewModel;
import com.garlavio.group.viewmodels.GroupViewModel;
import com.garlavio.group.viewmodels.GroupsViewModel;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.garlavio.help.viewmodels.FeedbackViewModel;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.garlavio.invite.viewmodels.MyCodesViewModel;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.notification.viewmodels.NotificationViewModel;
import com.garlavio.post.viewmodel.CommentViewModel;
import com.garlavio.post.viewmodel.CoverSelectViewModel;
import com.garlavio.post.viewmodel.EditPostViewModel;
import com.garlavio.post.viewmodel.PostHistoryViewModel;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.viewmodel.ReportPostViewModel;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.product.review.viewmodels.ReportReviewViewModel;
import com.garlavio.product.review.viewmodels.ReviewMainViewModel;
import com.garlavio.product.viewmodels.ProductDetailViewModel;
import com.garlavio.product.viewmodels.ReportVoteViewModel;
import com.garlavio.product.viewmodels.VoteCommentViewModel;
import com.garlavio.product.viewmodels.VoteDetailViewModel;
import com.garlavio.product.viewmodels.VoteEditViewModel;
import com.garlavio.product.viewmodels.VoteLessHelpViewModel;
import com.garlavio.search.viewmodels.SearchCoursesViewModel;
import com.garlavio.search.viewmodels.SearchPostsViewModel;
import com.garlavio.search.viewmodels.SearchProductsViewModel;
import com.garlavio.search.viewmodels.SearchUserViewModel;
import com.garlavio.search.viewmodels.SearchViewModel;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.splash.viewmodels.SplashViewModel;
import com.garlavio.study.viewmodels.CourseChildrenViewModel;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.garlavio.study.viewmodels.CoursesViewModel;
import com.garlavio.study.viewmodels.HomeCourseViewModel;
import com.garlavio.study.viewmodels.ProgressViewModel;
import com.garlavio.tabs.viewmodel.TabDetailViewModel;
import com.garlavio.tabs.viewmodel.TabsViewModel;
import com.garlavio.topic.viewmodels.TopicChooseViewModel;
import com.garlavio.topic.viewmodels.TopicPostViewModel;
import com.garlavio.topic.viewmodels.TopicViewModel;
import com.garlavio.tuner.viewmodels.TunerViewModel;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.garlavio.user.viewmodels.FollowViewModel;
import com.garlavio.user.viewmodels.ProfileLoggedInViewModel;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.ProvincesViewModel;
import com.garlavio.user.viewmodels.RegionsViewModel;
import com.garlavio.user.viewmodels.ReportUserViewModel;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.garlavio.user.viewmodels.UserProfileViewModel;
import com.garlavio.video.viewmodels.VideoViewModel;

import app.remote.ClassRepository;
import app.remote.CourseRepository;
import app.remote.ExamRepository;
import app.remote.FeedRepository;
import app.remote.GoodsRepository;
import app.remote.InstructorRepository;
import app.remote.KnowledgeRepository;
import app.remote.LessonRepository;
import app.remote.MessageRepository;
import app.remote.OrderRepository;
import app.remote.PaymentRepository;
import app.remote.PracticeRepository;
import app.remote.QuizRepository;
import app.remote.TeacherRepository;
import app.remote.UserRepository;
import app.remote.VideoRepository;
import app.remote.WalletRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: one per view model, built by HiltViewModelFactory. It hands out the
 * application's repositories and maps each view model class to the ViewModelFactory case that
 * constructs it.
 */
public final class ViewModelComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The view models the factory builds, in the order of ViewModelFactory's cases. */
    static final Class<?>[] VIEW_MODELS = {
        AccountBindingViewModel.class,
        AddEmailViewModel.class,
        AddReviewViewModel.class,
        AlbumViewModel.class,
        ChallengeIntroViewModel.class,
        ChallengeViewModel.class,
        ChangeEmailViewModel.class,
        ChangePasswordViewModel.class,
        CommentViewModel.class,
        CommunityViewModel.class,
        CourseChildrenViewModel.class,
        CourseViewModel.class,
        CoursesViewModel.class,
        CoverSelectViewModel.class,
        DiscoveryFeaturedViewModel.class,
        DiscoveryViewModel.class,
        GardaNoViewModel.class,
        EditPostViewModel.class,
        FavoriteViewModel.class,
        FeedbackViewModel.class,
        FollowViewModel.class,
        GoodsViewModel.class,
        GroupPostViewModel.class,
        GroupViewModel.class,
        GroupsViewModel.class,
        GuideViewModel.class,
        HomeCourseViewModel.class,
        InstructorViewModel.class,
        MainViewModel.class,
        MyCodesViewModel.class,
        NotificationViewModel.class,
        PostHistoryViewModel.class,
        PostViewModel.class,
        ProductDetailViewModel.class,
        ProfileLoggedInViewModel.class,
        ProfileViewModel.class,
        ProgressViewModel.class,
        ProvincesViewModel.class,
        RegionsViewModel.class,
        ReportPostViewModel.class,
        ReportReviewViewModel.class,
        ReportUserViewModel.class,
        ReportVoteViewModel.class,
        ResetPasswordViewModel.class,
        ReviewMainViewModel.class,
        SearchCoursesViewModel.class,
        SearchPostsViewModel.class,
        SearchProductsViewModel.class,
        SearchUserViewModel.class,
        SearchViewModel.class,
        SettingsModel.class,
        SplashViewModel.class,
        TabDetailViewModel.class,
        TabsViewModel.class,
        TopicChooseViewModel.class,
        TopicPostViewModel.class,
        TopicViewModel.class,
        TunerViewModel.class,
        UserProfileViewModel.class,
        VideoViewModel.class,
        VoteCommentViewModel.class,
        VoteDetailViewModel.class,
        VoteEditViewModel.class,
        VoteLessHelpViewModel.class,
        WebViewViewModel.class
    };

    /**
     * Application component this one was built from; it is also passed to every ViewModelFactory
     * so a case can reach providers that have no field of their own here.
     */
    public final ApplicationComponent parent;
    /**
     * Repository providers taken from the parent. They are final and set once, so every view model
     * built through this component sees the same provider objects as the application.
     */
    public final Provider<UserRepository> userRepository;
    public final Provider<OrderRepository> orderRepository;
    public final Provider<QuizRepository> quizRepository;
    public final Provider<GoodsRepository> goodsRepository;
    public final Provider<PaymentRepository> paymentRepository;
    public final Provider<WalletRepository> walletRepository;
    public final Provider<ExamRepository> examRepository;
    public final Provider<KnowledgeRepository> knowledgeRepository;
    public final Provider<TeacherRepository> teacherRepository;
    public final Provider<CourseRepository> courseRepository;
    public final Provider<VideoRepository> videoRepository;
    public final Provider<FeedRepository> feedRepository;
    public final Provider<MessageRepository> messageRepository;
    public final Provider<PracticeRepository> practiceRepository;
    public final Provider<InstructorRepository> instructorRepository;
    public final Provider<LessonRepository> lessonRepository;
    public final Provider<ClassRepository> classRepository;

    /**
     * Copies provider references from the parent and creates no repository itself; what a provider
     * returns, whether shared or new, is decided by the parent's provider, not here.
     */
    public ViewModelComponent(ApplicationComponent parent) {
        this.parent = parent;
        this.userRepository = parent.userRepositoryProvider;
        this.orderRepository = parent.postRepositoryProvider;
        this.quizRepository = parent.quizRepositoryProvider;
        this.goodsRepository = parent.goodsRepositoryProvider;
        this.paymentRepository = parent.paymentRepositoryProvider;
        this.walletRepository = parent.walletRepositoryProvider;
        this.examRepository = parent.examRepositoryProvider;
        this.knowledgeRepository = parent.knowledgeRepositoryProvider;
        this.teacherRepository = parent.teacherRepositoryProvider;
        this.courseRepository = parent.courseRepositoryProvider;
        this.videoRepository = parent.videoRepositoryProvider;
        this.feedRepository = parent.feedRepositoryProvider;
        this.messageRepository = parent.messageRepositoryProvider;
        this.practiceRepository = parent.practiceRepositoryProvider;
        this.instructorRepository = parent.instructorRepositoryProvider;
        this.lessonRepository = parent.lessonRepositoryProvider;
        this.classRepository = parent.classRepositoryProvider;
    }

    /** The key set HiltViewModelFactory checks: every class in VIEW_MODELS. */
    static Map<Class<?>, Boolean> keySet() {
        // A new HashMap on each call, so callers may not rely on getting the same map object
        // twice.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // A class listed twice in VIEW_MODELS would collapse to a single key here, while
        // getHiltViewModelMap would keep only the factory with the later index.
        for (Class<?> type : VIEW_MODELS) {
            // Only the keys matter here; every value is Boolean.TRUE.
            keys.put(type, Boolean.TRUE);
        }
        // Holds exactly one entry per distinct class in VIEW_MODELS, 65 in the list as written.
        return keys;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Built anew on each call, with a new ViewModelFactory per class, so no factory object is
        // shared between calls.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The loop index is the contract with ViewModelFactory: AccountBindingViewModel gets 0,
        // AddEmailViewModel 1 and AlbumViewModel 3. Inserting a class mid-list shifts every later
        // index, so a case would then construct the wrong type.
        for (int i = 0; i < VIEW_MODELS.length; i++) {
            // The raw Provider cast lets the factory be stored in a map typed Provider<ViewModel>;
            // the suppressed warnings cover this cast.
            map.put(VIEW_MODELS[i], (Provider) new ViewModelFactory(this, this.parent, i));
        }
        // Keys match keySet(), so any class the factory accepts has a provider here.
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model in this component is registered for assisted creation, so this map is
        // always empty and immutable.
        return Collections.emptyMap();
    }

    /** Builds a ViewModelComponent per view model; none of them reads the handle or lifecycle. */
    static final class Builder implements ViewModelComponentBuilder {
        /**
         * The only state the builder carries; each built component reads its providers from it.
         */
        private final ApplicationComponent parent;

        /**
         * Package-private; FragmentComponent creates one per call to
         * getHiltInternalFactoryFactory.
         */
        Builder(ApplicationComponent parent) {
            this.parent = parent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle is dropped; returning this keeps the builder's call chain working, and no
            // view model here can receive the handle through this component.
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is dropped as well, and the builder is returned unchanged for
            // chaining.
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Each call makes a separate component, but all of them share the same parent and
            // therefore the same providers.
            return new ViewModelComponent(this.parent);
        }
    }
}
