package com.garlavio.discovery.viewmodels

import app.remote.OrderRepository
import app.remote.QuizRepository
import app.remote.VideoRepository
import base.BaseViewModel
import com.garlavio.data.PostListResult
import org.json.JSONObject

/**
 * The featured page: banners and recommended products (repository), featured posts a page at a
 * time (orderRepository). loading is set while a post page is on its way.
 */
class DiscoveryFeaturedViewModel(
    @JvmField val videoRepository: VideoRepository,
    @JvmField val repository: QuizRepository,
    @JvmField val orderRepository: OrderRepository,
) : BaseViewModel() {
    @JvmField var loading = false

    // No page has come yet, so there is nothing more to load: the list's end, reached before the
    // chain asks for the first page, loads nothing.
    init {
        hasMore = false
    }

    fun putParams(params: JSONObject, loadMore: Boolean) = putPageParams(params, loadMore)

    /** A page shorter than pageSize (or a failed one) is the last. */
    fun onPostListResult(result: PostListResult) {
        hasMore = result.isSucceed && (result.data?.list?.size ?: 0) >= pageSize
    }
}
