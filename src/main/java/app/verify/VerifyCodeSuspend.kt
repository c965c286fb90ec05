package app.verify

import com.garlavio.invite.viewmodels.MyCodesViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun verifyCodeSuspend(codeKey: String, viewModel: MyCodesViewModel) {
    val result = viewModel.myCodes
    val param = JSONObject()
    param.put("codeKey", codeKey)
    val res = withContext(Dispatchers.IO) { viewModel.repository.verifyOrBindCall(param) }

    // Subscribers to code_verified receive the success flag before myCodes is updated with the
    // full result.
    LiveEventBus.get("code_verified").post(res.isSucceed)
    result.value = res
}
