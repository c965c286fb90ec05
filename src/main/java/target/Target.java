/*
 * Declares the callbacks an image-loading target must handle: reporting its size, holding the
 * Request and reacting to load start, success, failure and clearing. Glide's LifecycleListener
 * adds start, stop and destroy events.
 */
package target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

public interface Target extends LifecycleListener {
    /**
     * Implementations report the wanted width and height through the callback.
     */
    void getSize(SizeReadyCallback callback);

    Request getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource, a3.c_2 filter);

    /**
     * Lets a caller withdraw a callback that was passed to getSize before it was answered.
     */
    void removeCallback(SizeReadyCallback callback);

    void setRequest(Request request);
}
