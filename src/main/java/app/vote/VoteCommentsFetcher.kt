package app.vote

import com.garlavio.product.viewmodels.VoteLessHelpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun VoteLessHelpViewModel.fetchVoteComments(param: JSONObject) {
    // The repository call runs on the IO dispatcher. Execution then resumes on the caller's
    // dispatcher for the LiveData update below.
    val requestResult = withContext(Dispatchers.IO) {
        repo.getVoteComments(param)
    }
    // The success handler runs before observers of loadingLiveData see the result.
    handleRequestSuccess(requestResult)
    loadingLiveData.value = requestResult
    isRequesting = false
}
