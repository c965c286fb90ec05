/*
 * Root of the object graph. The constructor creates the network module with an AuthManager as its
 * refresh interceptor, then wraps each repository constructor in a memoizing provider. Nothing
 * network-related is built until some provider's get() runs. The first repository fetched also
 * triggers NetService and OkHttpClient through the module's own memoized providers. The retained
 * and service components built here keep a reference back to this component, so every screen and
 * service shares these same repository instances.
 */
package app.viewmodel.factory;

import android.app.Service;

import app.network.AuthManager;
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

import com.garlavio.DonnerApplication;
import com.garlavio.net.NetService;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application (singleton) component, root of the graph: the network module and one instance
 * of each repository, built on first use. Activities and services reach it through
 * DonnerApplication.generatedComponent().
 */
public final class ApplicationComponent implements GeneratedComponent, dagger.hilt.components.SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The application that created this component; kept so the whole graph is tied to the one
     * application object.
     */
    public final DonnerApplication application;
    public final AppModule appModule;
    public final Provider<UserRepository> userRepositoryProvider;
    /**
     * Supplies the single OrderRepository, whatever the field's name suggests.
     */
    public final Provider<OrderRepository> postRepositoryProvider;
    public final Provider<QuizRepository> quizRepositoryProvider;
    public final Provider<GoodsRepository> goodsRepositoryProvider;
    public final Provider<PaymentRepository> paymentRepositoryProvider;
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<ExamRepository> examRepositoryProvider;
    public final Provider<KnowledgeRepository> knowledgeRepositoryProvider;
    public final Provider<TeacherRepository> teacherRepositoryProvider;
    public final Provider<CourseRepository> courseRepositoryProvider;
    public final Provider<VideoRepository> videoRepositoryProvider;
    public final Provider<FeedRepository> feedRepositoryProvider;
    public final Provider<MessageRepository> messageRepositoryProvider;
    public final Provider<PracticeRepository> practiceRepositoryProvider;
    public final Provider<InstructorRepository> instructorRepositoryProvider;
    public final Provider<LessonRepository> lessonRepositoryProvider;
    public final Provider<ClassRepository> classRepositoryProvider;

    public ApplicationComponent(DonnerApplication application) {
        this.application = application;
        // AuthManager becomes the refresh interceptor of the one OkHttpClient. The module only
        // sets up lazy providers here, so no client or service exists yet.
        this.appModule = new AppModule(new AuthManager());
        // The provider itself is captured, not a NetService. The service is built on the first
        // repository request, and every repository then shares that one instance.
        Provider<NetService> net = this.appModule.netService;
        this.userRepositoryProvider = single(() -> new UserRepository(net.get()));
        this.postRepositoryProvider = single(() -> new OrderRepository(net.get()));
        this.quizRepositoryProvider = single(() -> new QuizRepository(net.get()));
        this.goodsRepositoryProvider = single(() -> new GoodsRepository(net.get()));
        // Also takes the OkHttpClient from the module's memoized provider. That is the same client
        // instance NetService was built on, so both share its interceptors and connection pool.
        this.paymentRepositoryProvider = single(() -> new PaymentRepository(net.get(), this.appModule.okHttpClient.get()));
        this.walletRepositoryProvider = single(() -> new WalletRepository(net.get()));
        this.examRepositoryProvider = single(() -> new ExamRepository(net.get()));
        this.knowledgeRepositoryProvider = single(() -> new KnowledgeRepository(net.get()));
        this.teacherRepositoryProvider = single(() -> new TeacherRepository(net.get()));
        this.courseRepositoryProvider = single(() -> new CourseRepository(net.get()));
        this.videoRepositoryProvider = single(() -> new VideoRepository(net.get()));
        this.feedRepositoryProvider = single(() -> new FeedRepository(net.get()));
        this.messageRepositoryProvider = single(() -> new MessageRepository(net.get()));
        this.practiceRepositoryProvider = single(() -> new PracticeRepository(net.get()));
        this.instructorRepositoryProvider = single(() -> new InstructorRepository(net.get()));
        this.lessonRepositoryProvider = single(() -> new LessonRepository(net.get()));
        this.classRepositoryProvider = single(() -> new ClassRepository(net.get()));
    }

    /**
     * DoubleCheck.provider runs the wrapped lambda once, under a lock, on the first get(). Later
     * calls return that same object. For example, two calls to userRepositoryProvider.get() from
     * different threads both yield one UserRepository, and its constructor runs once.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // New builder per call; every build() makes a new retained component over this one.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored and the builder is returned unchanged, so the retained
                // component is built without any saved-state handle.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityRetainedComponent(ApplicationComponent.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Builder for service components. build() passes the last service set, or null if
        // service() was never called.
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceComponent(ApplicationComponent.this, this.service);
            }
        };
    }

    /** No module disables Hilt's fragment context fix: the fragments' contexts are released on detach. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet is immutable, so a caller cannot add a disabling flag through this
        // set.
        return java.util.Collections.emptySet();
    }
}
