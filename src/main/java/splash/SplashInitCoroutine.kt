/*
 * Runs splash startup in order: fetch app keys, store them in multi-process MMKV, fetch the site
 * region, then validate any saved access token; liveData gets true to proceed, false when any step
 * fails.
 */
package splash

import android.text.TextUtils
import com.garlavio.splash.viewmodels.SplashViewModel
import com.tencent.mmkv.MMKV
import app.profile.menu.MenuItems
import app.remote.AccessTokenValidateCall
import app.remote.AppKeysCall
import app.remote.fetchSiteRegion

suspend fun splashInit(viewModel: SplashViewModel) {
    val repository = viewModel.repository
    val userRepository = viewModel.userRepository
    val splashInitAction = viewModel.liveData

    // Each failed step posts false and returns, so later requests never run without keys or
    // region.
    val appKeys = AppKeysCall(userRepository)()
    if (!appKeys.isSucceed) {
        splashInitAction.postValue(false)
        return
    }
    // Every later request carries the key and is signed and encrypted with the secret
    val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    mmkv.putString("app_key", appKeys.data?.appKey)
    mmkv.putString("app_secret", appKeys.data?.appSecret)
    val siteRegionResult = fetchSiteRegion(repository)
    if (!siteRegionResult.isSucceed) {
        splashInitAction.postValue(false)
        return
    }

    MenuItems.region = siteRegionResult.data?.siteRegion
    val accessToken = mmkv.getString("access_token", null)

    // With no saved token there is nothing to validate, so startup succeeds.
    if (TextUtils.isEmpty(accessToken)) {
        splashInitAction.postValue(true)
        return
    }

    val result = AccessTokenValidateCall(repository).execute()

    if (result.isSucceed) {
        splashInitAction.postValue(true)
    } else {
        splashInitAction.postValue(false)
    }
}
