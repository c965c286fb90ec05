/*
 * Observer that takes values and returns without acting on them in any variant. Variant 0 and the
 * default branch still cast the value, so a value of another type throws ClassCastException there,
 * while variant 1 accepts anything.
 */
package app.clicks;

import androidx.lifecycle.Observer;

import com.garlavio.data.CourseVideo;
import com.garlavio.main.pages.MainActivity;

public final class SimpleLiveDataObserver implements Observer {

    public final int variant;

    public SimpleLiveDataObserver(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0: {
                String text = (String) obj;
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                return;
            }
            case 1: {
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                return;
            }
            default: {
                CourseVideo courseVideo = (CourseVideo) obj;
                return;
            }
        }
    }
}
