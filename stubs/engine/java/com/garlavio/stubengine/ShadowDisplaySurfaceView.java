package com.garlavio.stubengine;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display: a SurfaceView's holder hands out a surface (on a texture that
 * no screen shows), as a device's compositor does once the view is attached, so the video views'
 * render setup (com.garlavio.eltezo.ElteZoRenderView.initSurface) runs under Robolectric. Nothing
 * is drawn.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {
    private final DisplaySurfaceHolder holder = new DisplaySurfaceHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The holder of one surface, valid for the view's life. */
    public static class DisplaySurfaceHolder extends FakeSurfaceHolder {
        private Surface surface;

        @Override
        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect();
        }
    }
}
