package app.holder;

import app.media.MediaRequest;

import app.home.flow.FlowCollectorWrapper;

import recycler.BoundsCallback;
import recycler.RecyclerLayoutParams;

import modelload.ContentUriLoader;
import modelload.Loader;
import modelload.LoaderFactory;
import modelload.LoaderRegistry;
import modelload.ResourceUriLoader;
import modelload.UriFetcherFactory;

import app.logging.ByteReader;
import app.logging.EndOfFileException;
import app.logging.SignInNavigator;

import network.Call;
import network.Callback;
import network.Response;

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
import com.twitter.sdk.android.core.TwitterSession;

import app.multi.KindedCallbackAdapter;
import app.multi.Task;
import app.multi.TaskContinuation;
import app.multi.TaskSource;

import androidx.viewbinding.ViewBindings;
import app.profile.VerifyCodeRequest;


import kotlin.coroutines.Continuation;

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

import flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import verify.CodeCompleteListener;
import session.SessionSerializer;
import config.ConfigRequest;
import config.ResolveResult;
import request.RequestBuilder;
import fragmentutils.FragmentViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import common.CommonUtils;
import upload.UploadState;
import polynomial.FieldPolynomial;
import reedsolomon.DecodeException;
import reedsolomon.GaloisField;
import errors.ErrorUtils;
import utils.ToastUtils;
import json.JsonConverter;
import kotlin.coroutines.Continuation;
import shared.SharedState;
import support.TaskBridge;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each instance serves one role, chosen by kind or by the constructor; every method casts target
 * to the type its role needs, so calling a method meant for another role fails with
 * ClassCastException.
 */
public final class ComponentHolder implements DialogActionListener, Flow, BoundsCallback, PostActionListener, LoaderFactory, UriFetcherFactory, ByteReader, Callback, DialogDismissListener, UploadListener, TaskContinuation, CodeCompleteListener,
        SessionSerializer, UriSelectionCallback {
   public static ComponentHolder instance;
   public final int kind;
   public final Object target;

   public ComponentHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Both child views must exist; otherwise the NullPointerException names the resource of the
    * first one that is missing.
    */
   public static ComponentHolder bind(View view) {
      int id = 2131296702;
      if((ImageView)ViewBindings.findChildViewById(view, 2131296702) != null) {
         id = 2131297347;
         if((TextView)ViewBindings.findChildViewById(view, 2131297347) != null) {
            return new ComponentHolder(6, (LinearLayout)view);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ConfigRequest buildRequest(FragmentViewModelUtils utils) {
      new RequestBuilder();
      new HashMap<>();
      throw null;
   }

   public static synchronized ComponentHolder getInstance(Context context) {
      // Only the application context is kept, so the shared instance never holds an activity.
      Context applicationContext = context.getApplicationContext();
      ComponentHolder holder;
      synchronized(ComponentHolder.class) {
         holder = instance;
         if(holder == null) {
            holder = new ComponentHolder(applicationContext);
            instance = holder;
         }
      }

      return holder;
   }

   @Override
   public int readBytes(int count, byte[] buffer) {
      ByteBuffer byteBuffer = (ByteBuffer)this.target;
      // Reads at most count bytes. Nothing read, including when count is 0, reports -1 as end of
      // data.
      int read = Math.min(count, byteBuffer.remaining());
      if(read == 0) {
         return -1;
      }

      byteBuffer.get(buffer, 0, read);
      return read;
   }

   @Override
   public void onCodeComplete() {
      ResetPasswordVerifyCodeActivity activity = (ResetPasswordVerifyCodeActivity)this.target;
      VerifyCodeHolder binding = activity.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedProperty("binding");
         throw null;
      }

      String text = String.valueOf(binding.codeInput.getText());
      // Only a code of exactly six characters after trimming starts verification; any other input
      // is ignored with no message.
      if(!TextUtils.isEmpty(text) && StringsKt.trim(text).toString().length() == 6) {
         activity.showLoading();
         String code = StringsKt.trim(text).toString();
         ResetPasswordViewModel viewModel = (ResetPasswordViewModel)activity.viewModel.getValue();
         String email = activity.email;
         ResultHandlerLambda handler = new ResultHandlerLambda(activity, 14, code);
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeRequest(email, code, handler, viewModel, null));
      }
   }

   @Override
   public int getItemBottomMargin(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
      return androidx.recyclerview.widget.a_2.J(view) + layoutParams.bottomMargin;
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      Object failure = ResultKt.createFailure(error);
      ((Continuation)this.target).resumeWith(failure);
   }

   @Override
   public void onSuccess(String fileTag, String filePath, String url) {
      // Upload callbacks only track the first pending item; with none pending the callback is
      // dropped.
      if(((EditPostViewModel)this.target).pendingItems.isEmpty()) {
         return;
      }

      ((MediaItem)((EditPostViewModel)this.target).pendingItems.get(0)).netUrl = url;
      EditPostViewModel viewModel = (EditPostViewModel)this.target;
      UploadState state;
      // The state list is created lazily and read under its own lock, so concurrent callbacks
      // share one state object.
      synchronized(viewModel.itemStates) {
         if(viewModel.itemStates.isEmpty()) {
            state = new UploadState();
            viewModel.itemStates.add(state);
         } else {
            state = (UploadState)viewModel.itemStates.get(0);
         }
      }

      state.tag = ((MediaItem)((EditPostViewModel)this.target).pendingItems.get(0)).tag;
      // Status 3 marks success; onProgress uses 2 and onUploadFailure uses 4, each with its own
      // dispatch code.
      state.status = 3;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 2));
   }

   @Override
   public void onResponse(Call call, Response response) {
      ((Continuation)this.target).resumeWith(response);
   }

   @Override
   public void onOpenPost(Post post) {
      int position = PostActivity.DEFAULT_POSITION;
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      FragmentActivity activity = fragment.requireActivity();
      SignInNavigator.openPost(activity, post.getPostId(), false);
      Bundle bundle = new Bundle();
      bundle.putString("click_page", "topic_frontpage");
      String topicId = fragment.topicId;
      // Null topic fields are sent as empty strings so every event carries the same keys.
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

   @Override
   public void onSharePost(Post post) {
      int position = PostActivity.DEFAULT_POSITION;
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      FragmentActivity activity = fragment.requireActivity();
      SignInNavigator.openPost(activity, post.getPostId(), true);
      // Share logs the comment click and then the same detail click that opening a post logs.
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

   // Adds a value to the max-heap kept in the backing list, unless it equals the first or last entry.
   public void offer(int value) {
      List heap = (List)this.target;
      if(!heap.isEmpty() && (((Number)heap.get(0)).intValue() == value || ((Number)DataSourceChecks.getFromEnd(1, heap)).intValue() == value)) {
         return;
      }

      // Duplicates are rejected only against the first and last entries, so an equal value deeper
      // in the list can still be added.
      int index = heap.size();
      heap.add(Integer.valueOf(value));
      int parent;
      for(; index > 0; index = parent) {
         // Parent of a 0-based index; index 4 gives (5 >>> 1) - 1 = 1, the same as (index - 1) /
         // 2.
         parent = (index + 1 >>> 1) - 1;
         int parentValue = ((Number)heap.get(parent)).intValue();
         if(value <= parentValue) {
            break;
         }

         // Smaller parents move down one level at a time and the new value is written once at its
         // final slot.
         heap.set(index, parentValue);
      }

      heap.set(index, value);
   }

   // Reed-Solomon decoding: syndromes, Euclidean algorithm, then in-place correction of the received words.
   public int decode(int[] received, int twoS) throws DecodeException {
      int[] coefficients = received;
      if(received.length == 0) {
         throw new IllegalArgumentException();
      }

      // Leading zero coefficients are stripped so the first entry is the true highest degree; an
      // all-zero word becomes the single coefficient 0.
      int length = received.length;
      if(length > 1 && received[0] == 0) {
         int firstNonZero;
         for(firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
         }

         if(firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            int trimmedLength = length - firstNonZero;
            coefficients = new int[trimmedLength];
            System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
         }
      }

      int[] syndromes = new int[twoS];
      boolean noError = true;
      int index = 0;
      GaloisField field;
      while(true) {
         field = (GaloisField)this.target;
         if(index >= twoS) {
            break;
         }

         // Syndrome i is the word evaluated at alpha^(generatorBase + i).
         int point = field.expTable[field.generatorBase + index];
         int evaluation;
         // At 0 only the constant term survives, and it is the last entry.
         if(point == 0) {
            evaluation = coefficients[coefficients.length - 1];
         } else if(point == 1) {
            int size = coefficients.length;
            evaluation = 0;
            for(int k = 0; k < size; k++) {
               evaluation ^= coefficients[k];
            }
         } else {
            // Horner evaluation from the highest coefficient down.
            evaluation = coefficients[0];
            int size = coefficients.length;
            for(int k = 1; k < size; k++) {
               evaluation = field.multiply(point, evaluation) ^ coefficients[k];
            }
         }

         // Stored in reverse so the syndrome polynomial is also highest degree first.
         syndromes[twoS - 1 - index] = evaluation;
         if(evaluation != 0) {
            noError = false;
         }

         index++;
      }

      // All syndromes zero means nothing to correct; received is left as it is.
      if(noError) {
         return 0;
      }

      FieldPolynomial lastRemainder = new FieldPolynomial(field, syndromes);
      if(twoS < 0) {
         throw new IllegalArgumentException();
      }

      // x^twoS, highest degree first: a leading 1 followed by twoS zeros.
      int[] monomialCoefficients = new int[twoS + 1];
      monomialCoefficients[0] = 1;
      FieldPolynomial remainder = new FieldPolynomial(field, monomialCoefficients);
      // The division loop expects the higher-degree polynomial in lastRemainder before the first
      // swap.
      if(remainder.degree() >= lastRemainder.degree()) {
         FieldPolynomial swap = remainder;
         remainder = lastRemainder;
         lastRemainder = swap;
      }

      FieldPolynomial zero = field.zero;
      FieldPolynomial t = field.one;
      FieldPolynomial tLast = zero;
      while(true) {
         FieldPolynomial swap = remainder;
         remainder = lastRemainder;
         lastRemainder = swap;
         // The Euclidean steps stop once the remainder degree is below twoS / 2; that remainder
         // becomes the error evaluator and t the error locator.
         if(lastRemainder.degree() * 2 < twoS) {
            break;
         }

         if(lastRemainder.isZero()) {
            throw new DecodeException("r_{i-1} was zero");
         }

         int leadingInverse = field.inverse(lastRemainder.getCoefficient(lastRemainder.degree()));
         FieldPolynomial quotient = zero;
         FieldPolynomial subtrahend;
         for(; remainder.degree() >= lastRemainder.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(subtrahend)) {
            int degreeDiff = remainder.degree() - lastRemainder.degree();
            int scale = field.multiply(remainder.getCoefficient(remainder.degree()), leadingInverse);
            if(degreeDiff < 0) {
               throw new IllegalArgumentException();
            }

            FieldPolynomial monomial;
            if(scale == 0) {
               monomial = zero;
            } else {
               // Coefficient arrays run from the highest degree down, so a leading scale followed
               // by degreeDiff zeros is scale·x^degreeDiff.
               int[] monomialTerms = new int[degreeDiff + 1];
               monomialTerms[0] = scale;
               monomial = new FieldPolynomial(field, monomialTerms);
            }

            quotient = quotient.addOrSubtract(monomial);
            if(degreeDiff < 0) {
               throw new IllegalArgumentException();
            }

            GaloisField lastField = (GaloisField)lastRemainder.field;
            if(scale == 0) {
               subtrahend = lastField.zero;
            } else {
               int[] lastCoefficients = (int[])lastRemainder.coefficients;
               int lastLength = lastCoefficients.length;
               // Trailing zeros multiply the scaled rLast by x^degreeDiff, lining its leading term
               // up with that of the remainder.
               int[] scaled = new int[degreeDiff + lastLength];
               for(int k = 0; k < lastLength; k++) {
                  scaled[k] = lastField.multiply(lastCoefficients[k], scale);
               }

               subtrahend = new FieldPolynomial(lastField, scaled);
            }
         }

         GaloisField tField = (GaloisField)t.field;
         GaloisField quotientField = (GaloisField)quotient.field;
         if(!quotientField.equals(tField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
         }

         FieldPolynomial product;
         if(!quotient.isZero() && !t.isZero()) {
            int[] quotientCoefficients = (int[])quotient.coefficients;
            int quotientLength = quotientCoefficients.length;
            int[] tCoefficients = (int[])t.coefficients;
            int tLength = tCoefficients.length;
            // Plain polynomial product; lengths 3 and 2 give 4 coefficients, and the terms combine
            // by XOR.
            int[] productCoefficients = new int[quotientLength + tLength - 1];
            for(int k = 0; k < quotientLength; k++) {
               int quotientCoefficient = quotientCoefficients[k];
               for(int m = 0; m < tLength; m++) {
                  productCoefficients[k + m] ^= quotientField.multiply(quotientCoefficient, tCoefficients[m]);
               }
            }

            product = new FieldPolynomial(quotientField, productCoefficients);
         } else {
            product = quotientField.zero;
         }

         FieldPolynomial next = product.addOrSubtract(tLast);
         if(remainder.degree() >= lastRemainder.degree()) {
            throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder
                    + ", rLast: " + lastRemainder);
         }

         tLast = t;
         t = next;
      }

      // The locator must have a nonzero constant term; dividing both polynomials by it makes
      // sigma(0) equal 1.
      int sigmaTildeAtZero = t.getCoefficient(0);
      if(sigmaTildeAtZero == 0) {
         throw new DecodeException("sigmaTilde(0) was zero");
      }

      FieldPolynomial[] results = new FieldPolynomial[2];
      int inverse = field.inverse(sigmaTildeAtZero);
      results[0] = t.multiply(inverse);
      results[1] = lastRemainder.multiply(inverse);
      FieldPolynomial errorLocator = results[0];
      FieldPolynomial errorEvaluator = results[1];
      int numErrors = errorLocator.degree();
      int[] locations;
      // A locator of degree 1 is 1 + X·x once normalised, so its x coefficient is the error
      // location itself and no root search is needed.
      if(numErrors == 1) {
         locations = new int[]{errorLocator.getCoefficient(1)};
      } else {
         locations = new int[numErrors];
         int found = 0;
         // Tries every nonzero field element as a root; each root is the inverse of an error
         // location. Fewer roots than the degree means the word has too many errors to correct.
         for(int k = 1; k < field.size && found < numErrors; k++) {
            if(errorLocator.evaluateAt(k) == 0) {
               locations[found] = field.inverse(k);
               found++;
            }
         }

         if(found != numErrors) {
            throw new DecodeException("Error locator degree does not match number of roots");
         }
      }

      int count = locations.length;
      int[] magnitudes = new int[count];
      for(int k = 0; k < count; k++) {
         int locationInverse = field.inverse(locations[k]);
         int denominator = 1;
         for(int m = 0; m < count; m++) {
            if(k != m) {
               int term = field.multiply(locations[m], locationInverse);
               // Builds the product of (1 + X_m / X_k). In this field addition is XOR, so the
               // ternary equals term ^ 1: 6 becomes 7 and 7 becomes 6.
               denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
            }
         }

         int magnitude = magnitudes[k] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
         // With a nonzero generator base the magnitude needs one extra factor of X_k^-1.
         if(field.generatorBase != 0) {
            magnitudes[k] = field.multiply(magnitude, locationInverse);
         }
      }

      for(int k = 0; k < locations.length; k++) {
         int lastIndex = received.length - 1;
         int location = locations[k];
         if(location == 0) {
            throw new IllegalArgumentException();
         }

         // Positions count from the end of the untrimmed received array, so stripping leading
         // zeros does not shift them; with length 10 and a location whose log is 3, position 6 is
         // corrected.
         int position = lastIndex - field.logTable[location];
         if(position < 0) {
            throw new DecodeException("Bad error location");
         }

         // Corrects received in place; the return value is how many positions changed.
         received[position] ^= magnitudes[k];
      }

      return locations.length;
   }

   public ResolveResult resolve(MediaRequest request) {
      return ResolveResult.DEFAULT;
   }

   // Removes and returns the largest value of the max-heap, together with any entries equal to it.
   public int poll() {
      List heap = (List)this.target;
      if(heap.size() <= 0) {
         ErrorUtils.fail("Set is empty");
         throw null;
      }

      int top = ((Number)heap.get(0)).intValue();
      // Every entry equal to the old top leaves, one sift-down per removal. If the last entry is
      // removed the list ends empty and the loop stops.
      while(!heap.isEmpty() && ((Number)heap.get(0)).intValue() == top) {
         heap.set(0, CollectionsKt.last(heap));
         heap.remove(heap.size() - 1);
         int size = heap.size();
         int half = heap.size() >>> 1;
         int index = 0;
         // Only indexes below size / 2 have a left child, so heap.get(left) is always in range.
         while(index < half) {
            int current = ((Number)heap.get(index)).intValue();
            // Right child is 2 * index + 2 and left child 2 * index + 1.
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = ((Number)heap.get(left)).intValue();
            if(right < size) {
               int rightValue = ((Number)heap.get(right)).intValue();
               // The right child is taken only when strictly larger; on a tie the left child is
               // compared.
               if(rightValue > leftValue) {
                  if(rightValue > current) {
                     heap.set(index, rightValue);
                     heap.set(right, current);
                     index = right;
                     continue;
                  }

                  break;
               }
            }

            if(leftValue <= current) {
               break;
            }

            heap.set(index, leftValue);
            heap.set(left, current);
            index = left;
         }
      }

      return top;
   }

   public synchronized void clearAll() {
      PreferenceStore store = (PreferenceStore)this.target;
      ReentrantLock lock = store.lock;
      lock.lock();

      try {
         store.preferences.edit().clear().apply();
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void onLikePost(Post post) {
      // A group whose status is "OFF" shows a message instead of opening the group.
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

   @Override
   public int getHeightBelowContent() {
      androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2)this.target;
      return layoutManager.o - layoutManager.getPaddingBottom();
   }

   @Override
   public void onUriSelected(Uri uri, String path) {
      int initial = AddReviewActivity.INITIAL_INDEX;
      AddReviewActivity activity = (AddReviewActivity)this.target;
      AddReviewViewModel model = activity.getViewModel();
      AddReviewResultHandler handler = new AddReviewResultHandler(activity, 3);
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewImageUploadJob(handler, model, activity, uri, 0, null));
   }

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
      // Play time is cast to int, so values beyond the int range are truncated.
      bundle.putInt("video_play_time", (int)playTime);
      EventParamCollector.logEvent(bundle, "Postlist_video_play");
   }

   @Override
   public void onPostAction(Post post, String action) {
      TopicPostFragment.toggleLike((TopicPostFragment)this.target, post, action);
   }

   @Override
   public void onFollowPost(Post post) {
      int flag = ChallengeActivity.DEFAULT_FLAG2;
      FragmentActivity activity = ((TopicPostFragment)this.target).requireActivity();
      app.navigation.PageLauncher.openChallenge(activity, post.getChallengeId(), "post_list", post.getPostId());
   }

   @Override
   public Object parseTwitterUser(String json) {
      // Empty or null JSON gives null. A parse failure is logged and also gives null, never an
      // exception.
      boolean empty = TextUtils.isEmpty(json);
      TwitterSession session = null;
      if(!empty) {
         try {
            session = (TwitterSession)((JsonConverter)this.target).fromJson(json, TwitterSession.class);
         } catch (Exception e) {
            com.twitter.sdk.android.core.Twitter.getLogger().e("Twitter", e.getMessage(), null);
         }
      }

      return session;
   }

   @Override
   public void onAction(PolicyDialog dialog) {
      switch(this.kind) {
         case 2: {
            dialog.cancel();
            VersionUpdateInfo data = ((CheckVersionResult)this.target).getData();
            // A forced update ends the process once the dialog is cancelled, so the old version
            // cannot go on running.
            if(data != null && data.getForceUpdate()) {
               android.os.Process.killProcess(android.os.Process.myPid());
            }

            return;
         }
         default: {
            PostActivity activity = (PostActivity)this.target;
            PostViewModel model = activity.getViewModel();
            String postId = activity.postId;
            Intrinsics.checkNotNull(postId);
            ResultHandlerLambda handler = new ResultHandlerLambda(activity, 10, dialog);
            // The null check above throws on a null id; an empty id starts no request.
            if(!TextUtils.isEmpty(postId)) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostIdRequest(postId, handler, model, null));
            }

            return;
         }
      }
   }

   @Override
   public Loader build(LoaderRegistry registry) {
      // Kind 14 wraps a loader from Uri to AssetFileDescriptor for resource URIs; any other kind
      // builds content URI loaders that use this holder as fetcher factory.
      switch(this.kind) {
         case 14: {
            Loader loader = registry.build(Uri.class, AssetFileDescriptor.class);
            Resources resources = (Resources)this.target;
            return new ResourceUriLoader(resources, loader);
         }
         default:
            return new ContentUriLoader(this);
      }
   }

   @Override
   public long skip(long count) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Clamped to the bytes left, so the position never passes the limit.
      int skipped = (int)Math.min(buffer.remaining(), count);
      ((Buffer)buffer).position(buffer.position() + skipped);
      return skipped;
   }

   @Override
   public void onUploadFailure(String fileTag, String filePath, String message) {
      if(((EditPostViewModel)this.target).pendingItems.isEmpty()) {
         return;
      }

      ((MediaItem)((EditPostViewModel)this.target).pendingItems.get(0)).netUrl = null;
      EditPostViewModel viewModel = (EditPostViewModel)this.target;
      UploadState state;
      synchronized(viewModel.itemStates) {
         if(viewModel.itemStates.isEmpty()) {
            state = new UploadState();
            viewModel.itemStates.add(state);
         } else {
            state = (UploadState)viewModel.itemStates.get(0);
         }
      }

      state.tag = ((MediaItem)((EditPostViewModel)this.target).pendingItems.get(0)).tag;
      state.status = 4;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 0));
   }

   @Override
   public int getViewTopOffset(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
      return androidx.recyclerview.widget.a_2.N(view) - layoutParams.topMargin;
   }

   @Override
   public Object onResult(Task task) {
      boolean successful = task.isSuccessful();
      TaskBridge bridge = (TaskBridge)this.target;
      if(successful) {
         ((TaskSource)bridge.source).setResult(task.getResult());
      } else {
         ((TaskSource)bridge.source).setException(task.getException());
      }

      return null;
   }

   @Override
   public com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.a_2((ContentResolver)this.target, uri, 0);
   }

   @Override
   public short readUnsignedByte() throws EndOfFileException {
      ByteBuffer buffer = (ByteBuffer)this.target;
      if(buffer.remaining() < 1) {
         throw new EndOfFileException();
      }

      // The mask turns a signed byte into 0 to 255; byte -1 gives 255.
      return (short)(buffer.get() & 255);
   }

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
            state = (UploadState)viewModel.itemStates.get(0);
         }
      }

      state.tag = ((MediaItem)((EditPostViewModel)this.target).pendingItems.get(0)).tag;
      state.status = 2;
      state.progress = progress;
      EditPostViewModel updated = (EditPostViewModel)this.target;
      updated.postUpdate(new EditPostDispatchAction(updated, state, 1));
   }

   @Override
   public View getChildAt(int index) {
      return ((androidx.recyclerview.widget.a_2)this.target).F(index);
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      FlowCollectorWrapper wrapper = new FlowCollectorWrapper(collector, 0);
      Object result = ((KindedCallbackAdapter)this.target).collect(wrapper, continuation);
      // The suspension marker must pass through unchanged so the caller suspends; any finished
      // result becomes Unit.
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public void onPostMenu(Post post, View view) {
      TopicPostFragment fragment = (TopicPostFragment)this.target;
      ApiHandle handle = new ApiHandle(fragment, 29, post);
      Context context = fragment.requireContext();
      // Each menu request replaces the previous popup held by the fragment.
      fragment.navigator = new LikePopupWindow(context, handle);
      LikePopupWindow navigator = fragment.navigator;
      if(navigator != null) {
         navigator.showAt(view);
      }
   }

   @Override
   public int readUnsignedShort() throws EndOfFileException {
      // Big-endian: the first byte read is the high byte, and Java evaluates the left call first.
      // Bytes 0x12 then 0x34 give 0x1234, or 4660.
      return this.readUnsignedByte() << 8 | this.readUnsignedByte();
   }

   @Override
   public void onTouchLayout(MotionEvent event, LongClickLayout layout) {
      LikePopupWindow navigator = ((TopicPostFragment)this.target).navigator;
      if(navigator != null) {
         navigator.dispatchTouchToLikeLayout(event, layout);
      }
   }

   @Override
   public int getPaddingTopOffset() {
      return ((androidx.recyclerview.widget.a_2)this.target).getPaddingTop();
   }

   @Override
   public String serialize(com.twitter.sdk.android.core.Session value) {
      com.twitter.sdk.android.core.Session session = (TwitterSession)value;
      // An empty string stands for no session, both when there is nothing to write and when
      // writing fails.
      if(session != null && session.getAuthToken() != null) {
         try {
            return ((JsonConverter)this.target).toJson(session);
         } catch (Exception e) {
            com.twitter.sdk.android.core.Twitter.getLogger().e("Twitter", e.getMessage(), null);
         }
      }

      return "";
   }

   public ComponentHolder(Context context) {
      this.kind = 0;
      this.target = PreferenceStore.getInstance(context);
      ((PreferenceStore)this.target).prepare();
      ((PreferenceStore)this.target).refresh();
   }

   /**
    * Only the content layout is kept; the first layout is not stored.
    */
   public ComponentHolder(FrameLayout layout, FrameLayout content) {
      this.kind = 4;
      this.target = content;
   }

   public ComponentHolder(int kind) {
      this.kind = kind;
      // Kinds 19, 26, 27 and 28 get their own backing object; any other kind gets a plain Object.
      switch(kind) {
         case 19: {
            ArrayList list = new ArrayList<>();
            this.target = list;
            return;
         }
         case 26:
            this.target = new HashMap<>();
            return;
         case 27:
            this.target = new JsonConverter();
            return;
         case 28:
            this.target = SharedState.DEFAULT;
            return;
         default:
            this.target = new Object();
            return;
      }
   }

   public ComponentHolder(ByteBuffer buffer) {
      this.kind = 16;
      this.target = buffer;
      // Sets the order on the buffer passed in, which callers that share the buffer will also see.
      buffer.order(ByteOrder.BIG_ENDIAN);
   }
}
