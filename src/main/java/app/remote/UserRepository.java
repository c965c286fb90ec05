package app.remote;

import android.text.TextUtils;

import com.garlavio.data.User;
import com.garlavio.net.NetService;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.common2.UserSession;
import app.coroutines.SuspendBlock;
import app.dispatch.BackgroundDispatchers;
import app.dispatch.CoroutineLauncher;
import app.json.JsonConverter;

public final class UserRepository {

    public final NetService service;

    public UserRepository(NetService service) {
        this.service = service;
    }

    public static final void saveUser(UserRepository repository, User user) {
        if (user != null) {
            User.Data data = user.getData();
            if (data != null) {
                User.UserInfo userInfo = data.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    UserSession.userInfo = userInfo;
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    mmkv.putString("user", new JsonConverter().toJson(UserSession.userInfo));
                }
            }
        }
    }

    public static Object uploadUserInfo(UserRepository repository, SuspendBlock continuation) {
        JSONObject object = new JSONObject();
        return CoroutineLauncher.runOn(BackgroundDispatchers.IO, new UserInfoRequest(repository, object, null), continuation);
    }
}
