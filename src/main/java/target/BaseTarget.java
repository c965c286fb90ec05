/*
 * Provides a base image-loading target for Glide with a fixed size of Integer.MIN_VALUE in both
 * dimensions, which is Glide's Target.SIZE_ORIGINAL value. getSize answers at once, and the
 * Request is stored and returned as given. The remaining callbacks do nothing. Subclasses still
 * supply onLoadStarted and onResourceReady. The constructor throws IllegalArgumentException when
 * n_2.j rejects that size pair.
 */
package target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import app.cache.n_2;

public abstract class BaseTarget implements Target {
    public final int height;
    public Request request;
    /**
     * This value is fixed at declaration, while height is only assigned after the check passes.
     */
    public final int width = Integer.MIN_VALUE;

    public BaseTarget() {
        boolean valid = n_2.j(Integer.MIN_VALUE, Integer.MIN_VALUE);
        if (valid) {
            this.height = Integer.MIN_VALUE;
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The callback is answered synchronously, so the load never waits on a view layout.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    // The other lifecycle callbacks do nothing here.
    @Override
    public final void e() {
    }

    @Override
    public final void m() {
    }
}
