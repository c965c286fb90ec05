package app.sync;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A job posted for later, chosen by kind: 1 asks the home tab to scroll to its hot spot
 * ("scroll_to_hot_spot"), 2 empties the image disk cache (off the main thread), 3 empties the
 * image memory cache (on the main thread).
 */
public final class DelayedTabRunnable implements Runnable {
    public final int kind;

    public DelayedTabRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LiveEventBus.get("scroll_to_hot_spot").post(0);
                break;
            case 2:
                Glide.get(AppContextHolder.getContext()).clearDiskCache();
                break;
            default:
                Glide.get(AppContextHolder.getContext()).clearMemory();
                break;
        }
    }
}
