package app.network;

import app.refresh.AppKeyRefreshTask;
import app.refresh.RefreshFailureHandler;
import app.refresh.RequestJsonInterceptor;
import app.refresh.ResponseHandler;
import app.refresh.RetryRequestTask;
import app.refresh.TokenInvalidResponseHandler;
import app.util.AppUtils;
import app.viewmodel.factory.AppModule;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Renews the credentials a response says are out of date and sends the request again: an expired
 * access token (-9999) is renewed at /api/gateway/refreshToken, an unknown app key or bad
 * signature (-9997) gets a new app key and secret at /api/gateway/appKey. When the server asks to
 * sign in again (-8888) or no longer knows the token (-81006), the session ends and "signout" is
 * posted, which takes the screens back to sign-in. Runs after the request is wrapped and signed
 * and before its response is decrypted.
 */
public final class AuthManager implements Interceptor {
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private final ApiService apiService;

    public AuthManager() {
        this(new ApiService(new OkHttpClient.Builder().addInterceptor(new RequestJsonInterceptor(0)).build()));
    }

    public AuthManager(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // the secret the request was encrypted with, to read it again for a resend
        String key = store().getString("app_secret", null);
        ObjectRef<Response> result = new ObjectRef<>();
        result.element = chain.proceed(request);
        int code = errorCodeOf(result.element);
        if (code == -9999 || code == -81006) {
            // concurrent expired calls share one renewal: the first renews, the others (also one that reached the
            // server after the renewal retired its token) resend with its token; the token the request carries (it was
            // signed in before this runs) tells whether another call renewed it meanwhile
            String token = accessTokenOf(request, key);
            synchronized (AuthManager.class) {
                if (!token.equals(store().getString("access_token", ""))) {
                    new RetryRequestTask(request, key, result, apiService, 0).invoke();
                } else if (code == -9999) {
                    refreshLoginToken(apiService, new RetryRequestTask(request, key, result, apiService, 0), new RefreshFailureHandler(result, request, 0), new TokenInvalidResponseHandler(this, apiService, request, request, result, key));
                } else {
                    onTokenInvalid();
                }
            }
        } else if (code == -9997) {
            // concurrent bad-key calls share one new app key: a call whose secret was already replaced resends with it
            synchronized (AuthManager.class) {
                if (!Objects.equals(key, store().getString("app_secret", null))) {
                    new AppKeyRefreshTask(this, apiService, request, request, result, key).invoke();
                } else {
                    refreshAccessToken(apiService, new AppKeyRefreshTask(this, apiService, request, request, result, key), new RefreshFailureHandler(result, request, 1), new ResponseHandler(this, result, 2));
                }
            }
        } else if (code == -8888) {
            onLoginRequired();
        }
        return result.element;
    }

    /** The rc of a (decrypted) response, 0 when it has none. */
    public static int errorCodeOf(Response response) {
        return body(response).optInt("rc", 0);
    }

    /**
     * Gets a new app key and secret and stores them, then runs onSuccess; onCode gets the answer
     * and its rc either way, onFailure a request that failed.
     */
    public static void refreshAccessToken(ApiService apiService, Function0 onSuccess, Function1 onFailure, Function2 onCode) {
        try {
            JSONObject params = new JSONObject();
            AppUtils.addCommonParams(params, "/api/gateway/appKey");
            Request request = AppUtils.addHeaders(new Request.Builder()
                    .url(AppModule.baseUrl() + "api/gateway/appKey")
                    .post(RequestBody.create(params.toString(), JSON))
                    .build());
            Response response = apiService.execute(request);
            int code = errorCodeOf(response);
            if (code == 1 || code == 2) { // BaseResult.isSucceed
                JSONObject data = body(response).getJSONObject("data");
                store().putString("app_key", data.getString("appKey"));
                store().putString("app_secret", data.getString("appSecret"));
                onSuccess.invoke();
            }
            onCode.invoke(response, code);
        } catch (Throwable e) {
            onFailure.invoke(e);
        }
    }

    /**
     * Renews the access token (the request carries the expired one) and stores the new one, then
     * runs onSuccess; onCode gets the answer and its rc either way, onFailure a request that failed.
     */
    public static void refreshLoginToken(ApiService apiService, Function0 onSuccess, Function1 onFailure, Function2 onCode) {
        try {
            Request request = AppUtils.signRequest(new Request.Builder()
                    .url(AppModule.baseUrl() + "api/gateway/refreshToken")
                    .post(RequestBody.create("{\"data\":{}}", JSON))
                    .build(), null);
            Response response = apiService.execute(request);
            int code = errorCodeOf(response);
            if (code == 1 || code == 2) { // BaseResult.isSucceed
                store().putString("access_token", body(response).getJSONObject("data").getString("accessToken"));
                onSuccess.invoke();
            }
            onCode.invoke(response, code);
        } catch (Throwable e) {
            onFailure.invoke(e);
        }
    }

    public static void onLoginRequired() {
        endSession();
    }

    public static void onTokenInvalid() {
        endSession();
    }

    private static void endSession() {
        store().remove("access_token");
        store().remove("user");
        LiveEventBus.get("signout").post(0);
    }

    private static String accessTokenOf(Request request, String key) {
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return new JSONObject(AppUtils.decryptContent(buffer.readUtf8(), key)).optString("accessToken", "");
        } catch (Exception e) {
            return "";
        }
    }

    private static JSONObject body(Response response) {
        try {
            return new JSONObject(response.peekBody(Long.MAX_VALUE).string());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static MMKV store() {
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }
}
