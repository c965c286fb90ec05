/*
 * Single-argument callback used by the course home fragment. Kind 0 handles a tapped course video
 * by launching the invitation-code activity through the fragment's result launcher, passing the
 * video title as "lesson_name". Any other kind takes the hasData Boolean and switches the loading,
 * list and error views. Each call returns Unit.
 */
package app.click;

import android.view.View;
import app.binding.ErrorStateBinding;
import app.dispatch3.MainBinding;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.data.CourseVideo;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeCourseCallback extends Lambda implements Function1 {

    /**
     * Set at construction: 0 selects the tap handler, and every other value selects the hasData
     * handler.
     */
    public final int kind;
    public final CourseHomeFragment fragment;

    public HomeCourseCallback(CourseHomeFragment courseHomeFragment, int i2) {
        super(1);
        this.kind = i2;
        this.fragment = courseHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CourseVideo courseVideo = (CourseVideo) obj;
                // A null video is ignored and Unit is still returned.
                if (courseVideo != null) {
                    CourseHomeFragment courseHomeFragment = this.fragment;
                    // The launched activity's result goes to the callback registered with
                    // resultLauncher in the fragment's constructor.
                    courseHomeFragment.resultLauncher.launch(new Intent(courseHomeFragment.getContext(), (Class<?>) VerifyInvitationCodeActivity.class).putExtra("lesson_name", courseVideo.getVideoTitle()));
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // A null value throws NullPointerException here, before any view changes.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                CourseHomeFragment courseHomeFragment2 = this.fragment;
                // binding is re-read before each view change, so each access throws if the view
                // has not been created.
                MainBinding mainBinding = courseHomeFragment2.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) mainBinding.lottie).setVisibility(View.GONE);
                // Either way the loading animation is gone. Success shows the
                // list and hides the error view, and failure does the reverse, so exactly one of
                // the two is visible.
                if (booleanValue) {
                    MainBinding mainBinding2 = courseHomeFragment2.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((ErrorStateBinding) mainBinding2.errorState).container).setVisibility(View.GONE);
                    MainBinding mainBinding3 = courseHomeFragment2.binding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) mainBinding3.recycler).setVisibility(View.VISIBLE);
                } else {
                    MainBinding mainBinding4 = courseHomeFragment2.binding;
                    if (mainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((ErrorStateBinding) mainBinding4.errorState).container).setVisibility(View.VISIBLE);
                    MainBinding mainBinding5 = courseHomeFragment2.binding;
                    if (mainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) mainBinding5.recycler).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
