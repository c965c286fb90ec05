/*
 * Signs in by email code against the stub server and stores the access token in MMKV. Then, for
 * each typed code, it runs VerifyCodeSuspend on a new view model and checks both the result posted
 * to myCodes and the last value sent on the code_verified bus event.
 */
package app.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.remote.MultiTypeAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.invite.viewmodels.MyCodesViewModel;
import com.garlavio.user.ApiTest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Unlocking lessons with a code is an entitlement check the server keeps: whatever is typed, an
 * invitation code (10 characters) or a product key, the verification the invite screen launches
 * comes back refused, and nothing unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeSuspendTest extends ApiTest {
    @Before
    public void signIn() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        JSONObject email = new JSONObject().put("email", "mara@example.com");
        // Asking for a code first gives the stub server a code for this email, which it returns on
        // the next line.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.requestSigninEmailVerificationCode(email, c));
        JSONObject code = new JSONObject().put("email", "mara@example.com").put("verificationCode", server.verificationCode("mara@example.com"));
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.signinWithEmailVerificationCode(code, c));
        assertTrue(user.isSucceed());
        // Stored under access_token so that later requests are made as the signed-in user.
        mmkv.putString("access_token", user.getData().getToken().getAccessToken());
    }

    @Test
    public void anInvitationCodeAndAProductKeyAreBothRefused() throws Exception {
        // A 10-character invitation code and a product key, so both kinds of input are tried.
        for (String typed : new String[]{"ABCDE12345", "GVKEY-2024-0001-GUITAR"}) {
            MyCodesViewModel viewModel = new MyCodesViewModel(new MultiTypeAdapter(net));
            List<Object> verified = new ArrayList<>();
            // Each round adds a new list and observer; the observers are never removed, so an
            // earlier round's list keeps collecting values.
            LiveEventBus.get("code_verified").observeForever(verified::add);

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new VerifyCodeSuspend(typed, viewModel, null).invoke(scope, c));
            // Runs the main-thread work still queued, so that values posted to LiveData and the
            // bus arrive before they are read.
            ShadowLooper.idleMainLooper();

            BaseResult result = (BaseResult) viewModel.myCodes.getValue();
            assertNotNull(typed, result);
            assertFalse(typed, result.isSucceed());
            assertEquals("this code can't be verified", result.getMsg());
            // Only the last value is checked, since the bus may also hold a value from before this
            // round.
            assertEquals(false, verified.get(verified.size() - 1));
        }
    }
}
