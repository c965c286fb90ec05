/*
 * Persists a logged-in user's profile and access token, and starts the user-info request on the IO
 * dispatcher.
 */
package app.remote;

import android.text.TextUtils;

import com.garlavio.data.User;
import com.garlavio.net.NetService;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.common2.UserSession;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;

public final class UserRepository {

    public final NetService service;

    public UserRepository(NetService service) {
        this.service = service;
    }

    /**
     * Writes only when the user, its data and its user info all exist and the user id is
     * non-empty; otherwise nothing changes. The profile goes to UserSession and, as JSON under
     * "user", to the default MMKV store before the token is written.
     */
    public static final void saveUser(UserRepository repository, User user) {
        if (user != null) {
            User.Data data = user.getData();
            if (data != null) {
                User.UserInfo userInfo = data.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    UserSession.userInfo = userInfo;
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    mmkv.putString("user", new Gson().toJson(UserSession.userInfo));
                    // the session's access token, which signed requests and isLoggedIn read
                    User.Token token = data.getToken();
                    // A missing or empty token leaves any access_token stored earlier in place.
                    if (token != null && !TextUtils.isEmpty(token.getAccessToken())) {
                        mmkv.putString("access_token", token.getAccessToken());
                    }
                }
            }
        }
    }

    /**
     * Starts from an empty JSONObject and suspends until UserInfoRequest finishes on the IO
     * dispatcher.
     */
    public static Object uploadUserInfo(UserRepository repository, SuspendLambda continuation) {
        JSONObject object = new JSONObject();
        return BuildersKt.withContext(Dispatchers.getIO(), new UserInfoRequest(repository, object, null), continuation);
    }
}
