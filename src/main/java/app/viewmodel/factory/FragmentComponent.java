/*
 * Gives one fragment access to Hilt's view-model factory, which builds every view model from
 * repositories the application component owns. The component holds the activity component it was
 * created under and the fragment itself. getHiltInternalFactoryFactory walks up to the application
 * component through the activity component. It passes DefaultViewModelFactories two things: the
 * set of known view-model classes and a builder that makes one ViewModelComponent per view model.
 */
package app.viewmodel.factory;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The component of one fragment: its screen's injector (no fragment has injected fields) and the
 * factory that gives its view models their repositories.
 */
public final class FragmentComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        app.click.CourseHomeFragmentInjector,
        app.click.ProgressFragmentInjector,
        app.community.CommunityFragmentInjector,
        app.community.TopicPostsFragmentInjector,
        app.community.TopicTabsFragmentInjector,
        app.goods.ui.FragmentInjector,
        app.home2.AppRepository,
        app.home2.CourseVideoViewHolder,
        app.goods.ui.SearchFragmentInjector,
        app.group.GroupPostFragmentInjector,
        app.guide.FragmentInjector,
        app.instructor.DialogInject,
        app.instructor.InstructorFragmentInject,
        app.photo.BaseWebViewFragmentInjector,
        app.photo.ReviewWebFragmentInjector,
        app.photo.WebViewFragmentInjector,
        app.topic.TopicPostFragmentInjector,
        app.user.ui.AccountBindFragment_GeneratedInjector,
        app.user.ui.BaseHiltFragment_GeneratedInjector,
        app.user.ui.EmailInputFragment_GeneratedInjector,
        app.user.ui.InputFormFragment_GeneratedInjector,
        app.user.ui.PageCallback,
        app.user.ui.ProfileNotLoggedInInjector,
        app.user.ui.ProvincesFragmentInjector,
        app.user.ui.RegionsFragmentInjector,
        app.user.ui.SignInHostFragmentInjector,
        app.user.ui.SignInFragmentInjector,
        app.user.ui.SignInFragment_GeneratedInjector,
        app.user.ui.SignInFragment2_GeneratedInjector,
        challenge.postlist.ChallengePostListFragmentInjector,
        discovery.featured.DiscoveryFeaturedFragmentInjector,
        discovery.featured.DiscoveryFragmentInjector,
        search.ui.CoursesFragmentComponent,
        search.ui.HandlerFragmentComponent,
        search.ui.PostsFragmentComponent,
        search.ui.ProductsFragmentComponent {
    // Parent component; the factory method below reads only its singletonComponent from it.
    public final ActivityComponent activityComponent;
    // The fragment this component was created for, fixed for the component's whole life.
    public final Fragment fragment;

    // Stores both references as given, with no null check, so a null activity component only fails
    // later, when getHiltInternalFactoryFactory dereferences it.
    public FragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new InternalFactoryFactory on every call. ViewModelComponent.keySet() tells it
        // which classes are Hilt view models, and the Builder, bound to the application component,
        // makes one ViewModelComponent for each view model it creates.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponent.keySet(), new ViewModelComponent.Builder(this.activityComponent.singletonComponent));
    }
}
