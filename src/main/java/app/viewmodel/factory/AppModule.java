package app.viewmodel.factory;

import app.refresh.RequestJsonInterceptor;

import com.garlavio.net.NetService;
import com.tencent.mmkv.MMKV;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network module: one OkHttpClient with the app's request/response interceptors and one
 * Retrofit NetService on it. The server's base URL is the MMKV setting BASE_URL_KEY (written by the
 * URL settings screen, read once when NetService is first built), else this machine.
 */
public final class AppModule {
    /** MMKV key of the server base URL, e.g. "http://127.0.0.1:8080/". */
    public static final String BASE_URL_KEY = "base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<NetService> netService;

    public AppModule() {
        this(null);
    }

    /** refresh, when given, renews out-of-date credentials and resends (app.network.AuthManager). */
    public AppModule(Interceptor refresh) {
        this.okHttpClient = DoubleCheck.provider((Provider<OkHttpClient>) () -> provideOkHttpClient(refresh));
        this.netService = DoubleCheck.provider((Provider<NetService>) () -> provideNetService(okHttpClient.get()));
    }

    /**
     * Requests are wrapped, signed and encrypted first (mode 2), then get the JSON and appKey
     * headers (mode 1); responses are decrypted (mode 0) before anything else reads them, then
     * seen by the refresh interceptor.
     */
    static OkHttpClient provideOkHttpClient(Interceptor refresh) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestJsonInterceptor(2))
                .addInterceptor(new RequestJsonInterceptor(1));
        if (refresh != null) {
            builder.addInterceptor(refresh);
        }
        return builder.addInterceptor(new RequestJsonInterceptor(0)).build();
    }

    static NetService provideNetService(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService.class);
    }

    /** The base URL setting, "default" or none meaning this machine. */
    public static String baseUrl() {
        String url = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString(BASE_URL_KEY, null);
        if (url == null || url.isEmpty() || "default".equals(url)) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
