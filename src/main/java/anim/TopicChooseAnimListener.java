package anim;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.garlavio.post.pages.PostActivity;
import com.garlavio.topic.pages.TopicChooseActivity;

/**
 * Update listener of two animations: kind 1 sizes the topic chooser's list of chosen topics to the
 * animated height, kind 2 fades the post page's title to the animated alpha.
 */
public final class TopicChooseAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TopicChooseAnimListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind == 1) {
            TopicChooseActivity activity = (TopicChooseActivity) this.target;
            ViewGroup.LayoutParams params = activity.binding.recyclerView.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            activity.binding.recyclerView.setLayoutParams(params);
        } else {
            ((PostActivity) this.target).getBinding().titleView.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
