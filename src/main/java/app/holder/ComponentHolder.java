/*
 * A single object implements several callback interfaces and sends each callback to one host
 * object held in target, tagged with an int kind. Each method casts target to the host type it
 * expects: a topic post fragment, a post editing view model, a reset-password, add-review or post
 * activity, or a version check result. A holder therefore works only for the callbacks that match
 * the object it was built with. The upload callbacks read the first pending item, get or create
 * the first upload state under a lock, set its status and post a dispatch action to the view
 * model. The post list callbacks navigate and log analytics bundles, using empty strings in place
 * of nulls.
 */
package app.holder;





import app.logging.SignInNavigator;


import app.post.ui.PostActionListener;

import app.post.comment.EditPostDispatchAction;
import app.post.comment.PostIdRequest;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.Post;
import com.garlavio.data.Topic;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.EditPostViewModel;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.garlavio.views.LongClickLayout;


import androidx.viewbinding.ViewBindings;
import app.profile.VerifyCodeRequest;


import kotlin.coroutines.Continuation;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.photo.UriSelectionCallback;
import app.analytics.EventParamCollector;
import app.handlers.ResultHandlerLambda;
import app.binding.ApiHandle;
import app.review.main.AddReviewResultHandler;
import app.review.media.ReviewImageUploadJob;
import app.topic.TopicPostFragment;
import app.gardano.popup.LikePopupWindow;
import app.binding.VerifyCodeHolder;
import app.privacy.dialog.PolicyDialog;
import widgets.DialogActionListener;
import widgets.DialogDismissListener;
import cloud.zalneren.UploadListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.album.data.MediaItem;
import app.dispatch2.DataSourceChecks;

import kotlinx.coroutines.flow.FlowCollector;
import verify.CodeCompleteListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import common.CommonUtils;
import upload.UploadState;
import utils.ToastUtils;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ComponentHolder implements DialogActionListener, PostActionListener, DialogDismissListener, UploadListener, CodeCompleteListener,
        UriSelectionCallback {
   /**
    * Only onAction reads kind, where 2 selects the version-check path; bind sets 6 and the
    * FrameLayout constructor sets 4.
    */
   public final int kind;
   /**
    * Each callback casts this to its own expected type, so calling a callback that does not match
    * the stored object throws ClassCastException.
    */
   public final Object target;

   public ComponentHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Both child lookups must succeed before the root is wrapped as a LinearLayout with kind 6. id
    * records which lookup is in progress: if the first lookup fails, id still holds the first
    * value; if the second fails, it holds the reassigned one. The exception therefore names the
    * first missing child. A root that is not a LinearLayout fails the cast.
    */
   public static ComponentHolder bind(View view) {
      int id = 2131296702;
      if((ImageView)ViewBindings.findChildViewById(view, 2131296702) != null) {
         id = 2131297347;
         if((TextView)ViewBindings.findChildViewById(view, 2131297347) != null) {
            return new ComponentHolder(6, (LinearLayout)view);
         }
      }

      // Reached only after a lookup returned null; the resource name of the id that was missing
      // goes into the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Verification runs only when the trimmed input is exactly six characters long; any other input
    * is ignored without feedback. For example, " 123456 " trims to six characters and is sent,
    * while "12345" is not.
    */
   @Override
   public void onCodeComplete() {
      ResetPasswordVerifyCodeActivity activity = (ResetPasswordVerifyCodeActivity)this.target;
      VerifyCodeHolder binding = activity.binding;
      // binding is a late-initialized property; reading it before assignment makes
      // throwUninitializedProperty throw, so the following throw is never reached.
      if(binding == null) {
         Intrinsics.throwUninitializedProperty("binding");
         throw null;
      }

      String text = String.valueOf(binding.codeInput.getText());
      if(!TextUtils.isEmpty(text) && StringsKt.trim(text).toString().length() == 6) {
         // Loading is shown before the request coroutine is launched in the view model scope,
         // which is cancelled when the view model is cleared.
         activity.showLoading();
         String code = StringsKt.trim(text).toString();
         ResetPasswordViewModel viewModel = (ResetPasswordViewModel)activity.viewModel.getValue();
         String email = activity.email;
         // The same trimmed code is handed to both the result handler and the request, together
         // with the email stored on the activity.
         ResultHandlerLambda handler = new ResultHandlerLambda(activity, 14, code);
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeRequest(email, code, handler, viewModel, null));
      }
   }

   /**
    * These upload callbacks read and write index 0 only, and fileTag and filePath are not used. If
    * the pending list is empty, nothing changes. The url returned by the upload is stored on the
    * first pending item; onFailure sets it back to null.
    */
   @Override
   public void onSuccess(String fileTag, String filePath, String url) {
      if(((EditPostViewModel)this.target).pendingItems.isEmpty()) {
         return;
      }

      ((EditPostViewModel)this.target).pendingItems.get(0).netUrl = url;
      EditPostViewModel viewModel = (EditPostViewModel)this.target;
      UploadState state;
      // The lock makes get-or-create atomic, so two callbacks arriving together share one state
      // instead of each adding one; the state's fields are then written outside the lock.
      synchronized(viewModel.itemStates) {
         if(viewModel.itemStates.isEmpty()) {
            state = new UploadState();
            viewModel.itemStates.add(state);
         } else {
            state = viewModel.itemStates.get(0);
         }
      }

      // The tag is copied from the pending item so the dispatched state identifies the item it
      // describes.
      state.tag = ((EditPostViewModel)this.target).pendingItems.get(0).tag;
      // Status 3 marks success; onProgress uses 2 and onFailure uses 4, each with its own
      // dispatch code.
      state.status = 3;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 2));
   }

   /**
    * Opens the post with the flag false and then logs a detail click with the topic context.
    */
   @Override
   public void onOpenPost(Post post) {
      int position = PostActivity.DEFAULT_POSITION;
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      FragmentActivity activity = fragment.requireActivity();
      SignInNavigator.openPost(activity, post.getPostId(), false);
      Bundle bundle = new Bundle();
      bundle.putString("click_page", "topic_frontpage");
      String topicId = fragment.topicId;
      // A null topic id, topic or topic name becomes "", so every key is present in the bundle.
      bundle.putString("show_id", topicId == null ? "" : topicId);
      Topic topic = fragment.topic;
      String topicName;
      if(topic != null) {
         topicName = topic.getTopicName();
      } else {
         topicName = null;
      }

      bundle.putString("show_title", topicName == null ? "" : topicName);
      String postId = post.getPostId();
      bundle.putString("post_id", postId != null ? postId : "");
      EventParamCollector.logEvent(bundle, "Postlist_detail_click");
   }

   /**
    * Follows the same steps as onOpenPost, except that the navigation flag is true and an empty
    * "Postlist_comment_click" event is logged before the detail event.
    */
   @Override
   public void onSharePost(Post post) {
      int position = PostActivity.DEFAULT_POSITION;
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      FragmentActivity activity = fragment.requireActivity();
      SignInNavigator.openPost(activity, post.getPostId(), true);
      EventParamCollector.logEvent(new Bundle(), "Postlist_comment_click");
      Bundle bundle = new Bundle();
      bundle.putString("click_page", "topic_frontpage");
      String topicId = fragment.topicId;
      bundle.putString("show_id", topicId == null ? "" : topicId);
      Topic topic = fragment.topic;
      String topicName;
      if(topic != null) {
         topicName = topic.getTopicName();
      } else {
         topicName = null;
      }

      bundle.putString("show_title", topicName == null ? "" : topicName);
      String postId = post.getPostId();
      bundle.putString("post_id", postId != null ? postId : "");
      EventParamCollector.logEvent(bundle, "Postlist_detail_click");
   }

   /**
    * areEqual is null-safe, so only the exact status "OFF" shows the toast. Any other status,
    * including null, opens the group by id and name.
    */
   @Override
   public void onLikePost(Post post) {
      boolean groupOff = Intrinsics.areEqual(post.getGroupStatus(), "OFF");
      Fragment fragment = (TopicPostFragment)this.target;
      if(groupOff) {
         ToastUtils.show(fragment, 2131886466);
      } else {
         int initial = GroupActivity.INITIAL_ZERO;
         FragmentActivity activity = fragment.requireActivity();
         CommonUtils.openGroup(activity, post.getGroupId(), post.getGroupName());
      }
   }

   /**
    * The uri argument is ignored; a file uri is built from path and handed to an upload job
    * launched in the view model scope.
    */
   @Override
   public void onUriSelected(Uri uri, String path) {
      int initial = AddReviewActivity.INITIAL_INDEX;
      AddReviewActivity activity = (AddReviewActivity)this.target;
      AddReviewViewModel model = activity.getViewModel();
      AddReviewResultHandler handler = new AddReviewResultHandler(activity, 3);
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewImageUploadJob(handler, model, activity, Uri.fromFile(new File(path)), 0, null));
   }

   /**
    * Logs a video play event with the topic context. The cast of playTime to int keeps only the
    * low 32 bits of the long.
    */
   @Override
   public void onSeek(long playTime) {
      Bundle bundle = new Bundle();
      bundle.putString("show_page", "topic_frontpage");
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      String topicId = fragment.topicId;
      bundle.putString("show_id", topicId == null ? "" : topicId);
      Topic topic = fragment.topic;
      String topicName;
      if(topic != null) {
         topicName = topic.getTopicName();
      } else {
         topicName = null;
      }

      bundle.putString("show_title", topicName != null ? topicName : "");
      bundle.putInt("video_play_time", (int)playTime);
      EventParamCollector.logEvent(bundle, "Postlist_video_play");
   }

   /**
    * The action string is passed straight to the fragment's static toggleLike together with the
    * post.
    */
   @Override
   public void onPostAction(Post post, String action) {
      TopicPostFragment.toggleLike((TopicPostFragment)this.target, post, action);
   }

   /**
    * Opens the challenge with the post's challenge id, the source "post_list" and the post id.
    */
   @Override
   public void onFollowPost(Post post) {
      int flag = ChallengeActivity.DEFAULT_FLAG2;
      FragmentActivity activity = ((TopicPostFragment)this.target).requireActivity();
      app.navigation.PageLauncher.openChallenge(activity, post.getChallengeId(), "post_list", post.getPostId());
   }

   /**
    * With kind 2, target is a version check result. The dialog is cancelled and, if the data says
    * a forced update is required, the app's own process is killed. Every other kind treats target
    * as a PostActivity.
    */
   @Override
   public void onAction(PolicyDialog dialog) {
      switch(this.kind) {
         case 2: {
            dialog.cancel();
            VersionUpdateInfo data = ((CheckVersionResult)this.target).getData();
            if(data != null && data.getForceUpdate()) {
               android.os.Process.killProcess(android.os.Process.myPid());
            }

            return;
         }
         default: {
            PostActivity activity = (PostActivity)this.target;
            PostViewModel model = activity.getViewModel();
            String postId = activity.postId;
            // checkNotNull throws on a null postId, so the isEmpty test below only filters out an
            // empty string.
            Intrinsics.checkNotNull(postId);
            ResultHandlerLambda handler = new ResultHandlerLambda(activity, 10, dialog);
            if(!TextUtils.isEmpty(postId)) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostIdRequest(postId, handler, model, null));
            }

            return;
         }
      }
   }

   /**
    * Mirrors onSuccess but clears the stored url and sets status 4.
    */
   @Override
   public void onFailure(String fileTag, String filePath, String message) {
      if(((EditPostViewModel)this.target).pendingItems.isEmpty()) {
         return;
      }

      ((EditPostViewModel)this.target).pendingItems.get(0).netUrl = null;
      EditPostViewModel viewModel = (EditPostViewModel)this.target;
      UploadState state;
      synchronized(viewModel.itemStates) {
         if(viewModel.itemStates.isEmpty()) {
            state = new UploadState();
            viewModel.itemStates.add(state);
         } else {
            state = viewModel.itemStates.get(0);
         }
      }

      state.tag = ((EditPostViewModel)this.target).pendingItems.get(0).tag;
      state.status = 4;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 0));
   }

   /**
    * Unlike onSuccess and onFailure, this leaves netUrl untouched; it records the progress value
    * with status 2.
    */
   @Override
   public void onProgress(int progress, String fileTag, String filePath) {
      if(((EditPostViewModel)this.target).pendingItems.isEmpty()) {
         return;
      }

      EditPostViewModel viewModel = (EditPostViewModel)this.target;
      UploadState state;
      synchronized(viewModel.itemStates) {
         if(viewModel.itemStates.isEmpty()) {
            state = new UploadState();
            viewModel.itemStates.add(state);
         } else {
            state = viewModel.itemStates.get(0);
         }
      }

      state.tag = ((EditPostViewModel)this.target).pendingItems.get(0).tag;
      state.status = 2;
      state.progress = progress;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 1));
   }

   /**
    * Each call builds a new popup and replaces the fragment's previous reference. The popup is
    * stored on the fragment so that onTouchLayout can forward touches to it.
    */
   @Override
   public void onPostMenu(Post post, View view) {
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      ApiHandle handle = new ApiHandle(fragment, 29, post);
      Context context = fragment.requireContext();
      fragment.likePopup = new LikePopupWindow(context, handle);
      LikePopupWindow navigator = fragment.likePopup;
      if(navigator != null) {
         navigator.showAt(view);
      }
   }

   /**
    * Touches are forwarded only after onPostMenu has created a popup; before that they are
    * dropped.
    */
   @Override
   public void onTouchLayout(MotionEvent event, LongClickLayout layout) {
      LikePopupWindow navigator = ((TopicPostFragment)this.target).likePopup;
      if(navigator != null) {
         navigator.dispatchTouchToLikeLayout(event, layout);
      }
   }

   /**
    * Only content is kept, as target, with kind 4.
    */
   public ComponentHolder(FrameLayout layout, FrameLayout content) {
      this.kind = 4;
      this.target = content;
   }

}
