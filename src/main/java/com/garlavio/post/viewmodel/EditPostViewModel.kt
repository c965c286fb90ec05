/*
 * Holds the post editor's shared state: LiveData fields, two of them also exposed under second
 * names, per-item upload states, and helpers built around this view model. Items are tracked by
 * key in itemStates. onItemChanged finds or creates the state for an item's tag, sets it to 1, and
 * passes it to the adapter when one is set. uploadImage fetches a signed image target from
 * commonRepository and starts the upload through CloudUploader, or fails the listener at once.
 * postUpdate moves work onto the main thread.
 */
package com.garlavio.post.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.adapter.TextAreaAdapter
import app.album.data.MediaItem
import base.BaseViewModel
import app.holder.ComponentHolder as PostCallback
import app.form.PostFormHelper
import app.listener.PostUploadListener
import app.logging.CodecAdapterFactory
import app.remote.AppRemote
import app.remote.ChallengeRepository
import app.remote.ClassRepository
import app.remote.TopicRepository
import app.remote.VideoRepository
import app.remote.OrderRepository
import app.remote.TeacherRepository
import app.remote.getAwsS3UploadToken
import android.os.Handler
import android.os.Looper
import app.dispatch.PlaybackHelper
import app.state.ItemState
import app.upload.VideoUploadCallback
import cloud.zalneren.CloudUploader
import cloud.zalneren.UploadParam
import com.garlavio.data.PostDetailResult
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class EditPostViewModel(val repository: OrderRepository, groupRepository: TeacherRepository,
                        val commonRepository: AppRemote, val challengeRepository: ChallengeRepository, val topicRepository: TopicRepository) : BaseViewModel() {

    val detailLiveData = MutableLiveData<Any?>()

    @JvmField var postDetailResult: PostDetailResult? = null

    /**
     * Both helpers are built with a reference to this view model.
     */
    val draftHelper = PostFormHelper(24, this)

    val postCallback = PostCallback(22, this)


    val submitLiveData = MutableLiveData<Any?>()

    @JvmField var editMode = false

    /**
     * Read on each access, so it is null until playbackHelper is assigned and follows any later
     * reassignment.
     */
    val uploadCallback: VideoUploadCallback? get() = playbackHelper

    @JvmField val pendingItems = ArrayList<MediaItem>()

    @JvmField val itemStates = ArrayList<ItemState>()
    @JvmField var adapter: TextAreaAdapter? = null

    /** Set once the post being edited has loaded (or when there is none). */
    @JvmField val detailLoaded = MutableLiveData<Boolean>()

    /** The same values under the names the editor screen observes. */
    @JvmField val contentText = detailLiveData
    @JvmField val topics = submitLiveData

    /** The video upload reports to the post callback; pictures report to draftHelper. */
    val coverHelper get() = postCallback

    /** The editor, wrapped as the cover and video upload jobs read it (uploadCallback.target). */
    @JvmField var playbackHelper: PlaybackHelper? = null

    /** Runs an upload-state update on the main thread. */
    fun postUpdate(action: () -> Any?) {
        // A new main-looper Handler is made per call. The action is queued, so it runs later even
        // when called on the main thread, and its return value is discarded.
        Handler(Looper.getMainLooper()).post { action() }
    }

    /**
     * A linear search returns the first state whose key matches. A missing key gets a new state
     * appended, so itemStates grows by one per distinct key: with "a" and "b" present, "b" returns
     * the existing entry and "c" adds a third. No lock is taken here; onItemChanged holds the
     * itemStates monitor so the lookup and the add happen together.
     */
    fun getOrCreateItemState(key: String): ItemState {
        var result: ItemState? = null
        for (itemState in itemStates) {
            if (itemState.key == key) {
                result = itemState
                break
            }
        }

        return result ?: ItemState().apply {
            this.key = key
            itemStates.add(this)
        }
    }

    fun onItemChanged(oldItem: MediaItem) {
        val key = oldItem.tag
        // The item's tag must be non-null or !! throws. Only the lookup-or-create runs under the
        // lock; the state is changed after the lock is released.
        val state = synchronized(itemStates) {
            getOrCreateItemState(key!!)
        }
        state.state = 1

        // With no adapter set, the state still changes but nothing is notified.
        adapter?.updateItemState(state)
    }

    suspend fun uploadImage(filePath: String?, uploadListener: PostUploadListener) {
        val body = JSONObject()
        body.put("uploadType", "IMAGE")
        var fileSuffix: String? = null
        if (filePath != null) {
            // "/sdcard/pic.png" gives "png". No dot, a trailing dot or a null path leaves
            // fileSuffix null, and org.json's put with a null value omits the key.
            val dotIndex = filePath.lastIndexOf(".")
            if (dotIndex != -1 && dotIndex != filePath.length - 1) {
                fileSuffix = filePath.substring(dotIndex + 1)
            }
        }
        body.put("fileSuffix", fileSuffix)

        val response = commonRepository.getAwsS3UploadToken(body)

        val data = response.data
        // Without data, URL or method nothing is uploaded and uploadListener hears of the
        // failure. This check makes the !! below safe.
        if (data != null && !TextUtils.isEmpty(data.signedUploadUrl) && !TextUtils.isEmpty(data.signedMethod)) {
            // Null header entries and null keys are skipped; a repeated key keeps the values of
            // its last entry.
            val requestHeader = HashMap<Any?, Any?>()
            val headers = data.signedHeaderList
            if (headers != null) {
                for (header in headers) {
                    if (header != null) {
                        val headerKey = header.headerKey
                        if (headerKey != null) {
                            requestHeader[headerKey] = header.headerValues
                        }
                    }
                }
            }

            // Task ids are trimmed or padded to exactly 36 characters
            var taskId = UUID.randomUUID().toString()
            if (taskId.length > 36) {
                taskId = taskId.substring(0, 36)
            } else if (taskId.length < 36) {
                val strb = StringBuilder(taskId)
                for (i in 0 until 36 - taskId.length) {
                    strb.append("A")
                }
                taskId = strb.toString()
            }

            val uploadParam = UploadParam(
                taskId,
                filePath,
                data.httpUrl,
                data.signedUploadUrl!!,
                data.signedMethod!!,
                requestHeader
            )
            // This shared CloudUploader field is replaced on every upload and set before upload is
            // called; uploadListener goes on the param itself.
            CloudUploader.listener = CodecAdapterFactory(12)
            uploadParam.listener = uploadListener
            CloudUploader.upload(uploadParam)
        } else {
            // The first argument is an empty string, and a null path is also sent as an empty
            // string.
            uploadListener.onFailure("", filePath ?: "", "no upload url")
        }
    }
}
