package target;

import Y2.h;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Load target: its size is asked for through a callback, and Glide lifecycle events arrive through
 * LifecycleListener.
 */
public interface Target extends LifecycleListener {
    void getSize(h callback);

    Y2.c_2 getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource, a3.c_2 filter);

    void removeCallback(h callback);

    void setRequest(Y2.c_2 request);
}
