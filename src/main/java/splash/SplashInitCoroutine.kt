package splash

import android.text.TextUtils
import com.garlavio.splash.viewmodels.SplashViewModel
import com.tencent.mmkv.MMKV
import app.profile.menu.MenuItems

suspend fun splashInit(viewModel: SplashViewModel) {
    val repository = viewModel.repository
    val userRepository = viewModel.userRepository
    val splashInitAction = viewModel.liveData

    // App keys are required first; any failure posts false and stops before the region request is
    // made.
    val appKeys = userRepository.appKeys()
    if (!appKeys.isSucceed) {
        splashInitAction.postValue(false)
        return
    }
    val siteRegionResult = repository.siteRegion()
    if (!siteRegionResult.isSucceed) {
        splashInitAction.postValue(false)
        return
    }

    MenuItems.region = siteRegionResult.data?.siteRegion
    val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    val accessToken = mmkv.getString("access_token", null)

    // With no stored token there is nothing to validate, so startup proceeds as successful.
    if (TextUtils.isEmpty(accessToken)) {
        splashInitAction.postValue(true)
        return
    }

    val result = repository.validateAccessToken()

    // A stored token must pass validation, or false is posted.
    if (result.isSucceed) {
        splashInitAction.postValue(true)
    } else {
        splashInitAction.postValue(false)
    }
}
