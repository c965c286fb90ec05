/*
 * Checks that the NetService built by AppModule signs each request with the app key and secret
 * held in MMKV when the call is made. The test fetches keys from the server and stores them under
 * app_key and app_secret. It expects a region lookup to succeed, then overwrites only the secret
 * and expects the same lookup to be refused. The server comes from SignedIn.server() through
 * ServerTest's start() hook.
 */
package app.viewmodel.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlavio.data.AppKeys;
import com.garlavio.data.SiteRegionResult;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network module: NetService at the base-URL setting, requests signed and encrypted with the issued secret. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.server();
    }

    @Test
    public void requestsWithTheIssuedSecretAreAnsweredAndThoseWithAnotherAreRefused() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        NetService net = new AppModule().netService.get();
        // runBlocking drives the suspend getAppKeys call to completion by handing it the lambda's
        // continuation c. The untyped result is cast to AppKeys.
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        assertTrue(keys.isSucceed());
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());

        SiteRegionResult region = (SiteRegionResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getSiteRegion(c));
        assertTrue(region.isSucceed());
        assertEquals("US", region.getData().getSiteRegion());

        // Only the secret changes here; the key stays as issued and the same NetService instance
        // is reused. The refusal that follows therefore shows the secret is read again for each
        // request, not fixed when the service was built.
        mmkv.putString("app_secret", "0123456789abcdef0123456789abcdef");
        SiteRegionResult refused = (SiteRegionResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getSiteRegion(c));
        assertFalse(refused.isSucceed());
    }
}
