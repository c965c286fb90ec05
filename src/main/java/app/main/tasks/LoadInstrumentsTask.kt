package app.main.tasks

import app.common2.InstrumentListToken
import app.logging.logError
import com.garlavio.data.InstrumentsResult
import com.garlavio.main.viewmodels.MainViewModel
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the instrument list and caches it as JSON under "instruments", where the Beginner and
 * Advanced banners look up the instrument they open (MainLiveDataObserver). A failed fetch keeps
 * the earlier cache.
 */
suspend fun loadInstrumentsTask(viewModel: MainViewModel) {
    val result = withContext(Dispatchers.IO) {
        try {
            viewModel.courseRepository.service.getInstruments()
        } catch (e: Throwable) {
            logError(e, "getInstruments error")
            InstrumentsResult()
        }
    }
    val list = result.data
    if (result.isSucceed && list != null) {
        MMKV.defaultMMKV(2, null).putString("instruments", Gson().toJson(list, InstrumentListToken().type))
    }
}
