package com.garlavio.discovery.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.CourseRepository
import app.remote.QuizRepository
import discovery.coroutines.loadDiscoveryCoroutine
import discovery.featured.NeedNotifyCallback
import kotlinx.coroutines.launch

/**
 * The discovery tab's own state: whether the bell shows the unread dot (needNotify).
 */
class DiscoveryViewModel(
    @JvmField val quizRepository: QuizRepository,
    @JvmField val courseRepository: CourseRepository,
) : ViewModel() {

    fun loadDiscovery(callback: NeedNotifyCallback) {
        viewModelScope.launch { loadDiscoveryCoroutine(callback, this@DiscoveryViewModel) }
    }
}
