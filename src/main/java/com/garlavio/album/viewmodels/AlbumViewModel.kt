package com.garlavio.album.viewmodels

import album.loader.ImageLoader
import album.loader.VideoLoader
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.data.MediaItem
import com.garlavio.DonnerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The album's media and its picking limits, set from the starting intent: how many images and
 * videos may be picked, and how many of each are already in the post.
 */
class AlbumViewModel : ViewModel() {
    @JvmField val app: Context = DonnerApplication.instance
    @JvmField val liveData = MutableLiveData<List<Any>>()
    @JvmField var imagesLimitedCount = 9
    @JvmField var videosLimitedCount = 1
    @JvmField var imagesSelectedCount = 0
    @JvmField var videoSelectedCount = 0

    /** The MediaStore's images, newest first (ImageLoader runs the query on the IO dispatcher). */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectImages(): List<MediaItem> {
        val images = ArrayList<MediaItem>()
        withContext(Dispatchers.IO, ImageLoader(this, images, null) as suspend CoroutineScope.() -> Any?)
        return images
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectVideos(): List<MediaItem> {
        val videos = ArrayList<MediaItem>()
        withContext(Dispatchers.IO, VideoLoader(this, videos, null) as suspend CoroutineScope.() -> Any?)
        return videos
    }
}
