/*
 * Callbacks that VideoCourseFragment gives its LessonAdapter. Both reach the host through the
 * fragment's activityRef, cast its target to VideoActivity, and do nothing while activityRef is
 * null. Each call returns Unit.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garlavio.data.CourseVideo;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.video.pages.VideoActivity;

import android.content.Intent;

import app.common2.UserSession;
import app.logging.SignInNavigator;
import app.review.media.MultiRoleDelegate;

/**
 * One lambda class serves two lesson-list callbacks, chosen by kind. Kind 0 selects the clicked
 * video (a locked one goes to the unlock flow). Any other kind runs the invitation flow for it.
 */
public final class VideoItemClickListener extends Lambda implements Function1 {
   public final int kind;
   public final VideoCourseFragment fragment;

   public VideoItemClickListener(VideoCourseFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item) {
      Unit unit = Unit.INSTANCE;
      VideoCourseFragment fragment = this.fragment;
      switch (this.kind) {
      case 0: {
         CourseVideo video = (CourseVideo) item;
         // Throws if the adapter passes a null item.
         Intrinsics.checkNotNullParameter(video, "data");
         MultiRoleDelegate delegate = fragment.activityRef;
         if (delegate != null) {
            // The tapped video goes to VideoActivity.selectVideo with false as the second
            // argument; nothing else is done here.
            int marker = VideoActivity.companionMarker;
            ((VideoActivity) delegate.target).selectVideo(video, false);
         }
         return unit;
      }
      default: {
         CourseVideo video = (CourseVideo) item;
         // Throws if the adapter passes a null item.
         Intrinsics.checkNotNullParameter(video, "it");
         MultiRoleDelegate delegate = fragment.activityRef;
         if (delegate != null) {
            // A signed-out user is sent to sign-in and the invitation screen is not opened. A
            // signed-in user gets VerifyInvitationCodeActivity through loginLauncher2, with
            // entrance_name set to lessonpage and lesson_name set to the video's title.
            boolean loggedIn = UserSession.isLoggedIn();
            VideoActivity activity = (VideoActivity) delegate.target;
            if (!loggedIn) {
               SignInNavigator.startSignIn(activity, null, false, 6);
            } else {
               activity.loginLauncher2.launch(new Intent(activity, VerifyInvitationCodeActivity.class).putExtra("entrance_name", "lessonpage").putExtra("lesson_name", video.getVideoTitle()));
            }
         }
         return unit;
      }
      }
   }
}
