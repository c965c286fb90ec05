/*
 * Holds four unrelated roles, each picked by which constructor runs, in six untyped fields that
 * the methods cast back to the types their role stored. The sign-in role posts results to a
 * manager's handler and reports failures to a connection looked up by key. The stream-state role
 * follows camera state in onNewData, starting or cancelling a future chain and publishing stream
 * states through a MutableLiveData. The zoom role picks a zoom implementation in createZoomControl
 * and registers a capture listener on the camera control.
 */
package app.home.flow

// Left out of the build (see README): the roles of ReplyInputPresenter that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled: Play services'
// sign-in connection callbacks, a paging list differ, CameraX's preview stream state observer and
// zoom control. The real libraries do this work themselves; nothing in the app builds these roles.

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Looper
import android.util.Range
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicInteger

private class ReplyInputPresenterLibraryBranches {
    constructor(manager: I7.e_2, client: H7.b, apiKey: I7.a_2) {
        pendingTask = manager
        state = null
        reply = null
        sessionActive = false
        activityRef = client
        viewBinding = apiKey
    }

    /**
     * The worker dispatcher goes into viewBinding and the callback into activityRef; the main
     * dispatcher reaches only the presenter, and pendingTask starts as an AtomicInteger at zero.
     */
    constructor(callback: C9.c_2, mainDispatcher: CoroutineDispatcher, workerDispatcher: CoroutineDispatcher) {
        activityRef = callback
        viewBinding = workerDispatcher
        val differCallback = C9.c_2(8, this)
        state = differCallback
        val presenter = DifferPresenter(this, differCallback, mainDispatcher)
        reply = presenter
        pendingTask = AtomicInteger(0)
        jb.E_2(presenter.stateFlow)
    }

    constructor(cameraInfo: CameraInfoInternal, liveData: MutableLiveData<PreviewView.StreamState>, implementation: J.j_2) {
        sessionActive = false
        activityRef = cameraInfo
        viewBinding = liveData
        reply = implementation
        // Reads the starting value under the same lock that updateStreamState takes, so the first
        // update compares against it.
        synchronized(this) {
            state = liveData.value
        }
    }

    constructor(cameraControl: n.h, characteristics: o.i_2, executor: y.h) {
        sessionActive = false
        val captureListener = n.f0_2(this)
        activityRef = cameraControl
        viewBinding = executor
        val zoomImpl = createZoomControl(characteristics)
        pendingTask = zoomImpl
        val zoomState = n.h0_2(zoomImpl.f(), zoomImpl.g())
        state = zoomState
        zoomState.d(1.0f)
        reply = MutableLiveData(A.b.d(zoomState))
        // The capture listener holds this, so it is registered last, after every field has been
        // assigned.
        cameraControl.k(captureListener)
    }

    /**
     * The result is handed on through post on the manager's n rather than handled on the calling
     * thread.
     */
    override fun a(result: G7.a_2) {
        (pendingTask as I7.e_2).n.post(z.h(3, this, result, false))
    }

    /**
     * Cancels the pending chain without interrupting it and clears the field, then reports IDLE.
     */
    override fun onError(t: Throwable) {
        val future = pendingTask as FutureChain<*>?

        if (future != null) {
            future.cancel(false)
            pendingTask = null
        }
        updateStreamState(PreviewView.StreamState.IDLE)
    }

    override fun onNewData(value: CameraInternal.State?) {
        val idle = PreviewView.StreamState.IDLE

        // Closing or released states stop the session; opening or open states start one only when
        // none is active; any other state, or a repeat while active, changes nothing.
        if (value != CameraInternal.State.CLOSING
            && value != CameraInternal.State.CLOSED
            && value != CameraInternal.State.RELEASING
            && value != CameraInternal.State.RELEASED
        ) {
            if ((value == CameraInternal.State.OPENING
                        || value == CameraInternal.State.OPEN
                        || value == CameraInternal.State.PENDING_OPEN) && !sessionActive
            ) {
                updateStreamState(idle)

                val list = ArrayList<Any?>()
                val cameraInfo = activityRef as CameraInfoInternal
                val chain = FutureChain.from(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(A9.o_2(this, cameraInfo, list, 6)))
                val frameFuture = Futures.transformAsync(chain, J.b(this), Gb.d_2.r())
                val future = Futures.transformAsync(frameFuture, m5.z0_2(12, J.b(this)), Gb.d_2.r())
                pendingTask = future
                // sessionActive then blocks a second chain until a closing state arrives; onError
                // cancels the chain but leaves the flag set.
                future.addListener(z.h(future, 0, H3.K(this, list, cameraInfo)), Gb.d_2.r())

                sessionActive = true
            }
        } else {
            updateStreamState(idle)
            if (sessionActive) {
                sessionActive = false

                val future = pendingTask as FutureChain<*>?

                if (future != null) {
                    future.cancel(false)
                    pendingTask = null
                }
            }
        }
    }

    fun postLiveValue(value: A.b) {
        val current = Looper.myLooper()
        val main = Looper.getMainLooper()
        val liveData = reply as MutableLiveData<A.b>

        // LiveData.setValue must run on the main thread, so other threads use postValue, which
        // delivers later.
        if (current == main) {
            liveData.setValue(value)
        } else {
            liveData.postValue(value)
        }
    }

    fun updateStreamState(to: PreviewView.StreamState) {
        synchronized(this) {
            // A repeat of the current state returns here without logging or posting.
            if ((state as PreviewView.StreamState) == to) {
                return
            }

            state = to
        }

        // Logging and posting happen outside the lock, and postValue is asynchronous, so observers
        // see the change later.
        S8.b.e("StreamStateObserver", "Update Preview stream state to $to")
        (viewBinding as MutableLiveData<PreviewView.StreamState>).postValue(to)
    }

    fun notifySignInFailed(result: G7.a_2) {
        // The connection is found in the manager's j map by the stored key; with none registered
        // the failure is dropped.
        val connection = (pendingTask as I7.e_2).j.get(viewBinding as I7.a_2) as I7.o_2?
        if (connection != null) {
            J7.s.b(connection.m.n)
            val client = connection.b
            val name = client.javaClass.name
            val reason = result.toString()
            client.c("onSignInFailed for $name with $reason")
            connection.o(result, null)
        }
    }

    companion object {
        @JvmStatic
        fun createZoomControl(characteristics: o.i_2): n.g0_2 {
            // The ratio range is read only on API 30 (R) and above; an AssertionError from the
            // lookup is logged and treated as no range.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                var range: Range<*>?
                try {
                    range = characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
                } catch (init: AssertionError) {
                    S8.b.N("ZoomControl", "AssertionError, fail to get camera characteristic.", init)
                    range = null
                }
                // A reported zoom ratio range selects the ratio based implementation.
                if (range != null) {
                    return n.b(characteristics)
                }
            }

            // Older releases, or a missing range, fall back to a k2.h with b and d cleared and the
            // characteristics stored in a.
            val cropZoom = k2.h()
            cropZoom.b = null
            cropZoom.d = null
            cropZoom.a = characteristics
            return cropZoom
        }
    }
}
