package com.garlavio.search.viewmodels

import app.remote.RecommendedKeywordListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block SearchViewModel.loadHotKeywords launches: the popular keywords the server recommends,
 * handed to onLoaded as their texts (none when the request failed).
 */
class HotKeywordsLoader(
    private val viewModel: SearchViewModel,
    private val onLoaded: (List<String>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { RecommendedKeywordListRequest(viewModel.repository)() }
        onLoaded(result.data?.list.orEmpty().mapNotNull { it.keywordContent })
    }
}
