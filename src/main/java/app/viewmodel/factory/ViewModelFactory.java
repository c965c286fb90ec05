/*
 * Builds view models on demand: each instance is a javax.inject.Provider bound to one view model
 * type by the index it receives at construction, and get() switches on that index to construct a
 * new instance. Constructor arguments come from calling get() on repository providers held by
 * component, except in the invite case, which wraps the parent's network service provider in a
 * fresh MultiTypeAdapter. All three fields are final and get() writes no state, so repeated calls
 * differ only in what those providers return. An index outside 0 to 64 is accepted by the
 * constructor and fails only when get() runs.
 */
package app.viewmodel.factory;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.challenge.viewmodels.ChallengeIntroViewModel;
import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.community.viewmodels.CommunityViewModel;
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel;
import com.garlavio.discovery.viewmodels.DiscoveryViewModel;
import com.garlavio.gardano.viewmodels.GardaNoViewModel;
import com.garlavio.favorite.viewmodels.FavoriteViewModel;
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

import java.util.ArrayList;

import javax.inject.Provider;
import app.remote.MultiTypeAdapter;

/**
 * Raw Provider, so get() returns Object and callers must cast to the view model type that matches
 * index; one factory object stands for one view model type.
 */
public final class ViewModelFactory implements Provider {
  /**
   * Supplies every repository provider read in get(); cases 3, 29 and 57 do not read it.
   */
  public final ViewModelComponent component;

  /**
   * Read only by case 29, which takes the network service provider from its appModule.
   */
  public final ApplicationComponent parent;

  /**
   * Chooses the switch case in get(); it never changes after construction, so a given factory
   * always builds the same type.
   */
  public final int index;

  /**
   * Stores the arguments without checks; a null component surfaces only when get() reaches a case
   * that reads it, so with index 3 or 57 a null component still yields a view model.
   */
  public ViewModelFactory(ViewModelComponent component, ApplicationComponent parent, int index) {
    this.component = component;
    this.parent = parent;
    this.index = index;
  }

  /**
   * Each call constructs a new view model, and each repository argument comes from a fresh get()
   * on its provider; whether those repositories are shared between view models is decided by the
   * providers, not here.
   */
  @Override
  public final Object get() {
    // The cases run without gaps from 0 to 64, 65 in all; adding a type means adding the next
    // index here and constructing factories with it, and reusing an index would return the wrong
    // type.
    switch (index) {
      case 0: // com.garlavio.user.viewmodels.AccountBindingViewModel 
      return (new AccountBindingViewModel(component.userRepository.get()));

      case 1: // com.garlavio.user.viewmodels.AddEmailViewModel 
      return (new AddEmailViewModel(component.userRepository.get()));

      case 2: // com.garlavio.product.review.viewmodels.AddReviewViewModel 
      // Java evaluates arguments left to right, so walletRepository is resolved before
      // paymentRepository; this order also has to match the constructor's parameter order, since
      // both arguments are repositories of different types.
      return (new AddReviewViewModel(component.walletRepository.get(), component.paymentRepository.get()));

      case 3: // com.garlavio.album.viewmodels.AlbumViewModel 
      // No dependencies are needed, so neither component nor parent is read for this index.
      return (new AlbumViewModel());

      case 4: // com.garlavio.challenge.viewmodels.ChallengeIntroViewModel 
      return (new ChallengeIntroViewModel(component.examRepository.get()));

      case 5: // com.garlavio.challenge.viewmodels.ChallengeViewModel 
      return (new ChallengeViewModel(component.examRepository.get(), component.orderRepository.get()));

      case 6: // com.garlavio.user.viewmodels.ChangeEmailViewModel 
      return (new ChangeEmailViewModel(component.userRepository.get()));

      case 7: // com.garlavio.user.viewmodels.ChangePasswordViewModel 
      return (new ChangePasswordViewModel(component.userRepository.get()));

      case 8: // com.garlavio.post.viewmodel.CommentViewModel 
      return (new CommentViewModel(component.knowledgeRepository.get()));

      case 9: // com.garlavio.community.viewmodels.CommunityViewModel 
      // Four repositories, resolved and passed in the order quiz, teacher, order, course.
      return (new CommunityViewModel(component.quizRepository.get(), component.teacherRepository.get(), component.orderRepository.get(), component.courseRepository.get()));

      case 10: // com.garlavio.study.viewmodels.CourseChildrenViewModel 
      {
        // The repository is still resolved although the constructor takes no arguments.
        component.goodsRepository.get();
        CourseChildrenViewModel model = new CourseChildrenViewModel();
        new ArrayList<>();
        new MutableLiveData<>();
        return model;
      }

      case 11: // com.garlavio.study.viewmodels.CourseViewModel 
      return (new CourseViewModel(component.goodsRepository.get()));

      case 12: // com.garlavio.study.viewmodels.CoursesViewModel 
      {
        component.videoRepository.get();
        component.goodsRepository.get();
        CoursesViewModel model = new CoursesViewModel();
        new MutableLiveData<>();
        return model;
      }

      case 13: // com.garlavio.post.viewmodel.CoverSelectViewModel 
      return (new CoverSelectViewModel(component.paymentRepository.get()));

      case 14: // com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel 
      return (new DiscoveryFeaturedViewModel(component.videoRepository.get(), component.quizRepository.get(), component.orderRepository.get()));

      case 15: // com.garlavio.discovery.viewmodels.DiscoveryViewModel 
      return (new DiscoveryViewModel(component.quizRepository.get(), component.courseRepository.get()));

      case 16: // com.garlavio.gardano.viewmodels.GardaNoViewModel 
      return (new GardaNoViewModel(component.quizRepository.get()));

      case 17: // com.garlavio.post.viewmodel.EditPostViewModel 
      // Five repositories are resolved in argument order: order, teacher, payment, exam and feed.
      return (new EditPostViewModel(component.orderRepository.get(), component.teacherRepository.get(), component.paymentRepository.get(), component.examRepository.get(), component.feedRepository.get()));

      case 18: // com.garlavio.favorite.viewmodels.FavoriteViewModel 
      return (new FavoriteViewModel(component.goodsRepository.get()));

      case 19: // com.garlavio.help.viewmodels.FeedbackViewModel 
      return (new FeedbackViewModel(component.userRepository.get()));

      case 20: // com.garlavio.user.viewmodels.FollowViewModel 
      return (new FollowViewModel(component.messageRepository.get()));

      case 21: // com.garlavio.goods.viewmodels.GoodsViewModel 
      return (new GoodsViewModel(component.practiceRepository.get()));

      case 22: // com.garlavio.group.viewmodels.GroupPostViewModel 
      return (new GroupPostViewModel(component.teacherRepository.get(), component.orderRepository.get()));

      case 23: // com.garlavio.group.viewmodels.GroupViewModel 
      return (new GroupViewModel(component.teacherRepository.get()));

      case 24: // com.garlavio.group.viewmodels.GroupsViewModel 
      return (new GroupsViewModel(component.teacherRepository.get()));

      case 25: // com.garlavio.guide.viewmodels.GuideViewModel 
      return (new GuideViewModel(component.goodsRepository.get(), component.userRepository.get()));

      case 26: // com.garlavio.study.viewmodels.HomeCourseViewModel 
      return (new HomeCourseViewModel(component.videoRepository.get(), component.goodsRepository.get()));

      case 27: // com.garlavio.instructor.viewmodels.InstructorViewModel 
      return (new InstructorViewModel(component.instructorRepository.get(), component.goodsRepository.get()));

      case 28: // com.garlavio.main.viewmodels.MainViewModel 
      return (new MainViewModel(component.paymentRepository.get(), component.goodsRepository.get(), component.userRepository.get()));

      case 29: // com.garlavio.invite.viewmodels.MyCodesViewModel 
      // A new invite repository (MultiTypeAdapter) is created on every call, so each MyCodesViewModel holds its own
      // instance. Only the network service behind it comes from the parent.
      return (new MyCodesViewModel(new MultiTypeAdapter(parent.appModule.netService.get())));

      case 30: // com.garlavio.notification.viewmodels.NotificationViewModel 
      return (new NotificationViewModel(component.courseRepository.get()));

      case 31: // com.garlavio.post.viewmodel.PostHistoryViewModel 
      return (new PostHistoryViewModel(component.orderRepository.get()));

      case 32: // com.garlavio.post.viewmodel.PostViewModel 
      return (new PostViewModel(component.orderRepository.get(), component.knowledgeRepository.get(), component.messageRepository.get()));

      case 33: // com.garlavio.product.viewmodels.ProductDetailViewModel 
      return (new ProductDetailViewModel(component.quizRepository.get(), component.walletRepository.get()));

      case 34: // com.garlavio.user.viewmodels.ProfileLoggedInViewModel 
      {
        component.paymentRepository.get();
        ProfileLoggedInViewModel model = new ProfileLoggedInViewModel();
        new MutableLiveData<>();
        return model;
      }

      case 35: // com.garlavio.user.viewmodels.ProfileViewModel 
      // The widest constructor here, taking seven repositories; a change to ProfileViewModel's
      // parameters must be mirrored in this argument list in the same order.
      return (new ProfileViewModel(component.userRepository.get(), component.paymentRepository.get(), component.goodsRepository.get(), component.quizRepository.get(), component.courseRepository.get(), component.orderRepository.get(), component.practiceRepository.get()));

      case 36: // com.garlavio.study.viewmodels.ProgressViewModel 
      return (new ProgressViewModel(component.goodsRepository.get()));

      case 37: // com.garlavio.user.viewmodels.ProvincesViewModel 
      return (new ProvincesViewModel(component.paymentRepository.get()));

      case 38: // com.garlavio.user.viewmodels.RegionsViewModel 
      return (new RegionsViewModel(component.paymentRepository.get()));

      case 39: // com.garlavio.post.viewmodel.ReportPostViewModel 
      return (new ReportPostViewModel(component.orderRepository.get()));

      case 40: // com.garlavio.product.review.viewmodels.ReportReviewViewModel 
      return (new ReportReviewViewModel(component.walletRepository.get()));

      case 41: // com.garlavio.user.viewmodels.ReportUserViewModel 
      return (new ReportUserViewModel(component.userRepository.get()));

      case 42: // com.garlavio.product.viewmodels.ReportVoteViewModel 
      return (new ReportVoteViewModel(component.quizRepository.get()));

      case 43: // com.garlavio.user.viewmodels.ResetPasswordViewModel 
      return (new ResetPasswordViewModel(component.userRepository.get()));

      case 44: // com.garlavio.product.review.viewmodels.ReviewMainViewModel 
      return (new ReviewMainViewModel(component.walletRepository.get()));

      case 45: // com.garlavio.search.viewmodels.SearchCoursesViewModel 
      return (new SearchCoursesViewModel(component.goodsRepository.get()));

      case 46: // com.garlavio.search.viewmodels.SearchPostsViewModel 
      return (new SearchPostsViewModel(component.orderRepository.get()));

      case 47: // com.garlavio.search.viewmodels.SearchProductsViewModel 
      return (new SearchProductsViewModel(component.quizRepository.get()));

      case 48: // com.garlavio.search.viewmodels.SearchUserViewModel 
      {
        component.lessonRepository.get();
        component.messageRepository.get();
        return (new SearchUserViewModel());
      }

      case 49: // com.garlavio.search.viewmodels.SearchViewModel 
      return (new SearchViewModel(component.lessonRepository.get(), component.messageRepository.get(), component.orderRepository.get()));

      case 50: // com.garlavio.settings.viewmodel.SettingsModel 
      return (new SettingsModel(component.paymentRepository.get(), component.userRepository.get()));

      case 51: // com.garlavio.splash.viewmodels.SplashViewModel 
      // userRepository.get() is called twice, for the first and third arguments; those two
      // arguments are the same object only if that provider returns the same instance on each
      // call.
      return (new SplashViewModel(component.userRepository.get(), component.goodsRepository.get(), component.userRepository.get()));

      case 52: // com.garlavio.tabs.viewmodel.TabDetailViewModel 
      // TabDetailViewModel and TabsViewModel in case 53 are the only cases that read
      // classRepository.
      return (new TabDetailViewModel(component.classRepository.get()));

      case 53: // com.garlavio.tabs.viewmodel.TabsViewModel 
      return (new TabsViewModel(component.classRepository.get()));

      case 54: // com.garlavio.topic.viewmodels.TopicChooseViewModel 
      return (new TopicChooseViewModel(component.feedRepository.get()));

      case 55: // com.garlavio.topic.viewmodels.TopicPostViewModel 
      return (new TopicPostViewModel(component.feedRepository.get(), component.orderRepository.get()));

      case 56: // com.garlavio.topic.viewmodels.TopicViewModel 
      return (new TopicViewModel(component.feedRepository.get()));

      case 57: // com.garlavio.tuner.viewmodels.TunerViewModel 
      // Like case 3, built without any repository.
      return (new TunerViewModel());

      case 58: // com.garlavio.user.viewmodels.UserProfileViewModel 
      // Four repositories, resolved in the order user, quiz, order, message.
      return (new UserProfileViewModel(component.userRepository.get(), component.quizRepository.get(), component.orderRepository.get(), component.messageRepository.get()));

      case 59: // com.garlavio.video.viewmodels.VideoViewModel 
      return (new VideoViewModel(component.goodsRepository.get()));

      case 60: // com.garlavio.product.viewmodels.VoteCommentViewModel 
      return (new VoteCommentViewModel(component.quizRepository.get()));

      case 61: // com.garlavio.product.viewmodels.VoteDetailViewModel 
      return (new VoteDetailViewModel(component.quizRepository.get()));

      case 62: // com.garlavio.product.viewmodels.VoteEditViewModel 
      return (new VoteEditViewModel(component.quizRepository.get()));

      case 63: // com.garlavio.product.viewmodels.VoteLessHelpViewModel 
      return (new VoteLessHelpViewModel(component.quizRepository.get()));

      case 64: // com.garlavio.base.viewmodel.WebViewViewModel 
      return (new WebViewViewModel(component.userRepository.get()));

      // Any index outside 0 to 64 ends here; AssertionError turns the int into its message, so a
      // factory built with index 65 throws with message "65" on its first get().
      default: throw new AssertionError(index);
    }
  }
}
