/*
 * Hosts the video output view for an ExoPlayer inside an aspect-ratio frame layout and keeps the
 * player bound to it. Both window attachment and setPlayer run initSurface. That method keeps a
 * still-valid surface, or builds a new render view, inserts it as the bottom child and binds it
 * when the player allows setting a video surface. updateVideoAspectRatio then reads the player's
 * video size and pushes the ratio to the layout. For a TextureView it also applies the decoder's
 * unapplied rotation through a transform matrix, which a layout listener reapplies on every size
 * change. Detaching unbinds and drops the view, so the next attach starts from scratch.
 */
package com.garlavio.eltezo

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

import java.lang.reflect.Constructor

class ElteZoRenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AspectRatioFrameLayout(context, attrs, 0) {
    companion object {
        /**
         * Passed to setResizeMode each time initSurface builds a new view.
         */
        const val RESIZE_MODE_FIT = 0

        /**
         * Rotates the TextureView's content about its centre and scales it back into the view
         * bounds. For a 1080x1920 view at 90 degrees, the rotated bounds become 1920x1080. So x is
         * scaled by 1080/1920 = 0.5625 and y by 1920/1080 ≈ 1.78, and the rotated frame again
         * fills 1080x1920.
         */
        private fun applyTextureRotation(textureView: TextureView?, rotationDegrees: Int) {
            if (textureView == null) return

            val textureViewRect = RectF(
                0f,
                0f,
                textureView.width.toFloat(),
                textureView.height.toFloat()
            )
            val rotatedSurfaceRect = RectF()
            val matrix = Matrix()
            val pivotPoint = Pair(textureViewRect.width() / 2, textureViewRect.height() / 2)

            // With a zero width or height, or a zero rotation, the matrix stays identity, and
            // setting it still clears any earlier rotation.
            if (textureViewRect.width() != 0f && textureViewRect.height() != 0f && rotationDegrees != 0) {
                matrix.apply {
                    postRotate(
                        rotationDegrees.toFloat(),
                        pivotPoint.first.toFloat(),
                        pivotPoint.second.toFloat()
                    )
                    run {
                        // The rotated bounds must be measured after postRotate so the scale
                        // factors undo the width/height swap the rotation causes.
                        mapRect(rotatedSurfaceRect, textureViewRect)
                        postScale(
                            textureViewRect.width()
                                    / rotatedSurfaceRect.width(),
                            textureViewRect.height()
                                    / rotatedSurfaceRect.height(),
                            pivotPoint.first.toFloat(),
                            pivotPoint.second.toFloat()
                        )
                    }
                }
            }
            textureView.setTransform(matrix)
        }

    }

    private var surfaceView //渲染视图
            : View? = null
    /**
     * Rotation currently applied to a TextureView; a non-zero value means layoutChangeListener is
     * registered on that view.
     */
    private var videoRotation = 0
    private var player: Player? = null
    /**
     * True only for the spherical view; updateVideoAspectRatio then passes 0 instead of the video
     * ratio.
     */
    var sphericalSurface = false
    private val VIDEO_SURFACETYPE_SURFACE_VIEW = 1
    private val VIDEO_SURFACETYPE_TEXTURE_VIEW = 2
    private val VIDEO_SURFACETYPE_SPHERICAL_SURFACE_VIEW = 3
    private val VIDEO_SURFACETYPE_VIDEO_DECODER_GL_SURFACE_VIEW = 4
    /**
     * The rotation matrix depends on the view's width and height, so it is rebuilt whenever the
     * TextureView is laid out again.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        applyTextureRotation(
            view as TextureView, videoRotation
        )
    }

    /**
     * Called from both onAttachedToWindow and setPlayer, so it can run several times; with no
     * player it only builds the view, and binding happens on a later call that has one.
     */
    fun initSurface() {
        // An existing valid surface is kept, so a repeated attach or setPlayer does not rebuild
        // the view; the current player is still bound to it.
        if (surfaceView != null && (surfaceView as SurfaceView).holder.surface.isValid) {
            if (player != null && player!!.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                (player as ExoPlayer?)!!.setVideoSurfaceView(surfaceView as SurfaceView?)
                updateVideoAspectRatio()
            }
            return
        }
        Log.i("ElteZoRenderView", "initSurface")
        var sphericalSurfaceViewClass: Class<*>? = null
        // A view whose surface is not valid yet is removed and replaced here rather than reused.
        if (surfaceView != null) {
            removeView(surfaceView)
        }
        setResizeMode(RESIZE_MODE_FIT)
        var sphericalGLSurfaceViewConstructor: Constructor<*>? = null
        var videoDecoderGLSurfaceViewConstructor: Constructor<*>? = null
        // The chosen type is VIDEO_SURFACETYPE_SURFACE_VIEW (1), which is non-zero and equals none
        // of the other type ids, so this path ends in the plain SurfaceView branch.
        if (VIDEO_SURFACETYPE_SURFACE_VIEW != 0) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (VIDEO_SURFACETYPE_SURFACE_VIEW == VIDEO_SURFACETYPE_TEXTURE_VIEW) { //TextureView
                sphericalSurface = false
                surfaceView = TextureView(context)
            } else if (VIDEO_SURFACETYPE_SURFACE_VIEW == VIDEO_SURFACETYPE_SPHERICAL_SURFACE_VIEW) { //SphericalGLSurfaceView
                // The GL views are loaded by class name through reflection, and any lookup or
                // construction failure is rethrown as IllegalStateException with the cause
                // attached.
                try {
                    sphericalSurfaceViewClass =
                        Class.forName("com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView")
                    sphericalGLSurfaceViewConstructor =
                        sphericalSurfaceViewClass.getConstructor(Context::class.java)
                    surfaceView = sphericalGLSurfaceViewConstructor.newInstance(
                        context
                    ) as View
                    sphericalSurface = true
                } catch (e: Exception) {
                    throw IllegalStateException(
                        "spherical_gl_surface_view requires an ExoPlayer dependency",
                        e
                    )
                }
            } else if (VIDEO_SURFACETYPE_SURFACE_VIEW == VIDEO_SURFACETYPE_VIDEO_DECODER_GL_SURFACE_VIEW) { // VideoDecoderGLSurfaceView
                try {
                    val videoDecoderGlSurfaceViewClass =
                        Class.forName("com.google.android.exoplayer2.video.VideoDecoderGLSurfaceView")
                    videoDecoderGLSurfaceViewConstructor =
                        videoDecoderGlSurfaceViewClass.getConstructor(Context::class.java)
                    surfaceView = videoDecoderGLSurfaceViewConstructor.newInstance(
                        context
                    ) as View
                    sphericalSurface = false
                } catch (e: Exception) {
                    throw IllegalStateException(
                        "video_decoder_gl_surface_view requires an ExoPlayer dependency",
                        e
                    )
                }
            } else { //SurfaceView
                sphericalSurface = false
                surfaceView = SurfaceView(context)
            }
            if (surfaceView != null) {
                surfaceView!!.layoutParams = params
            }
            if (surfaceView != null) {
                surfaceView!!.isClickable = false
            }
            // Index 0 makes the render view the first child, drawn beneath any other children of
            // this layout.
            addView(surfaceView, 0)
        } else {
            surfaceView = null
            sphericalSurface = false
        }

        if (this.player != null) {
            Log.i("ElteZoRenderView", "bindSurface")
            // Only bind when the player accepts a video surface
            if (player!!.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                // The setter is picked by the view's runtime type; a view that is neither
                // TextureView nor SurfaceView stays unbound, but the ratio is still updated.
                if (surfaceView is TextureView) {
                    (player as ExoPlayer?)!!.setVideoTextureView(surfaceView as TextureView?)
                } else if (surfaceView is SurfaceView) {
                    (player as ExoPlayer?)!!.setVideoSurfaceView(surfaceView as SurfaceView?)
                }
                updateVideoAspectRatio()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initSurface()
    }

    /**
     * Pauses a GL view's render thread and unbinds the player so it stops drawing into a view that
     * is going away. It then drops the view so the next initSurface builds a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.i("ElteZoRenderView", "onDetachedFromWindow")
        if (surfaceView is GLSurfaceView) {
            (surfaceView as GLSurfaceView?)!!.onPause()
        }
        if (surfaceView is TextureView) {
            if (player != null) {
                (player as ExoPlayer?)!!.clearVideoTextureView(surfaceView as TextureView)
            }
        } else if (surfaceView is SurfaceView) {
            if (player != null) {
                (player as ExoPlayer?)!!.clearVideoSurfaceView(surfaceView as SurfaceView)
            }
        }
        removeView(surfaceView)
        surfaceView = null
    }

    fun setPlayer(player: Player) {
        // Storing the player first lets initSurface bind it to the current view or to a newly
        // built one.
        this.player = player
        initSurface()
    }

    /**
     * The ratio is width times pixel aspect over height, so a 1920x1080 video with square pixels
     * gives 1.78. With 90 or 270 degrees of unapplied rotation, a TextureView gets 1/1.78 = 0.5625
     * instead. A zero width or height gives 0.
     */
    fun updateVideoAspectRatio() {
        if (player == null) return
        val videoSize = (player as ExoPlayer?)!!.videoSize
        val width = videoSize.width
        val height = videoSize.height
        var videoAspectRatio =
            if (height == 0 || width == 0) 0f else width * videoSize.pixelWidthHeightRatio / height
        if (surfaceView is TextureView) {
            //更新旋转角度
            var videoDecoderRotation = videoSize.unappliedRotationDegrees
            if (videoAspectRatio > 0) {
                if (videoDecoderRotation == 90 || videoDecoderRotation == 270) {
                    // The width/height are swapped for 90/270 rotation.
                    videoAspectRatio = 1 / videoAspectRatio
                }
            }
            // The listener is registered only while the old rotation is non-zero, so it is removed
            // first to avoid stacking copies; the new rotation then decides whether it is added
            // back.
            if (videoRotation != 0 && surfaceView != null) {
                surfaceView!!.removeOnLayoutChangeListener(layoutChangeListener)
            }
            videoRotation = videoDecoderRotation
            if (videoRotation != 0 && surfaceView != null) {
                surfaceView!!.addOnLayoutChangeListener(layoutChangeListener)
            }
            // Applied now as well, since the listener only fires on the next layout change.
            applyTextureRotation(surfaceView as TextureView?, videoRotation)
        }
        setAspectRatio(if (sphericalSurface) 0f else videoAspectRatio)
    }
}
