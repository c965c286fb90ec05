/*
 * Keeps a Surface for a TextureView's SurfaceTexture: one is created when the texture becomes
 * available and released when the texture is destroyed, while size changes and frame updates are
 * only logged.
 */
package com.garlavio.base.view;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import player.MediaPlayerCallback;

public final class DonnerVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Null before the first texture arrives and again after destruction; at most one Surface is
     * held at a time.
     */
    public Surface surface;

    public final void setLoop(final boolean loop) {
    }

    public final void setOnMediaPlayerCallBack(final MediaPlayerCallback mediaPlayerCallback) {
    }

    public final void setUri(final int cached) {
        throw null;
    }

    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surface, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
        final ArrayList logs = LogBuffer.logs;
        CodecAdapterFactory.logDebug("onSurfaceTextureAvailable");
        // A Surface left from an earlier texture is released before the new one replaces it, so
        // the earlier one is not leaked.
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = new Surface(surface);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself, so this view
        // never calls release on it.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        final ArrayList logs = LogBuffer.logs;
        CodecAdapterFactory.logDebug("onSurfaceTextureSizeChanged");
    }

    @Override
    public final void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        final ArrayList logs = LogBuffer.logs;
        CodecAdapterFactory.logDebug("onSurfaceTextureUpdated");
    }

    protected DonnerVideoView() {
        super(null);
    }
}
