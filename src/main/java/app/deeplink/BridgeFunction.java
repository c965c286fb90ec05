/*
 * Implements three web-bridge actions as one four-argument function whose variant field picks the
 * action: 0 starts an asynchronous platform-info fetch, 1 opens the URL named in the message, and
 * every other value opens an in-app page. Each call takes the message data, the bridge response,
 * the host Activity and the WebViewViewModel in that order, the order WebMessageHandler uses.
 * BridgeFunctionList pairs the three shared instances with their web-side names.
 */
package app.deeplink;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logs.LogBuffer;

import kotlin.jvm.functions.Function4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import app.common2.AppUtils2;
import app.logging.CodecAdapterFactory;
import app.user.ui.ActionHandler;

import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.pages.EmailSignInActivity;


import java.util.ArrayList;

import org.json.JSONObject;

import jsbridge.BridgeResponse;

import platform.PlatformInfoFetcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BridgeFunction extends Lambda implements Function4 {
    /**
     * The first constructor argument is the Lambda arity, 4 to match Function4; the second becomes
     * variant, which picks the switch branch invoke runs.
     */
    public static final BridgeFunction PLATFORM_INFO    = new BridgeFunction(4, 0);
    public static final BridgeFunction OPEN_BROWSER     = new BridgeFunction(4, 1);
    public static final BridgeFunction OPEN_PAGE        = new BridgeFunction(4, 2);
    public final int variant;

    public BridgeFunction(int arity, int avariant) {
        super(arity);
        variant = avariant;
    }

    @Override
    public final Object invoke(Object data, Object callback, Object host, Object model) {
        try {
            Unit unit = Unit.INSTANCE;
            JSONObject jobj = null;
            // Variants 0 and 1 have their own branches; OPEN_PAGE (2) and any other variant fall
            // to default.
            switch (this.variant) {
                case 0: {
                    BridgeResponse bridgeCallback = (BridgeResponse) callback;
                    Activity activity = (Activity) host;
                    WebViewViewModel viewModel = (WebViewViewModel) model;
                    // Both checks throw before any logging or launching when the host Activity or
                    // the view model is null.
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(viewModel, "vm");
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.logDebug("getUserPlatformInfo from web: data is " + data);
                    // The response is wrapped in an ActionHandler and given, with the view model,
                    // to PlatformInfoFetcher. Launching in the view model's scope ties the
                    // coroutine to that model's lifetime, so invoke returns at once and the result
                    // arrives later.
                    ActionHandler handler = new ActionHandler(19, bridgeCallback);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                             new PlatformInfoFetcher(handler, viewModel, null));
                    return unit;
                }
                case 1: {
                    BridgeResponse bridgeCallback = (BridgeResponse) callback;
                    Activity activity = (Activity) host;
                    WebViewViewModel viewModel = (WebViewViewModel) model;
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(viewModel, "vm");
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.logDebug("openBrowser from web: data is " + data);
                    // Data that is null or not a JSONObject is ignored and the call still returns
                    // Unit; a JSONObject lacking "url" makes getString throw JSONException, which
                    // leaves through the catch below.
                    if (data != null) {
                        if (data instanceof JSONObject) {
                            jobj = (JSONObject) data;
                        }
                        if (jobj != null) {
                            String url = jobj.getString("url");
                            Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                            AppUtils2.openUrl(url, true);
                        }
                    }
                    return unit;
                }
                default: {
                    BridgeResponse bridgeCallback = (BridgeResponse) callback;
                    Context context = (Activity) host;
                    WebViewViewModel viewModel = (WebViewViewModel) model;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(viewModel, "vm");
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.logDebug("openPage from web: data is " + data);
                    if (data != null && data instanceof JSONObject) {
                        JSONObject message = (JSONObject) data;
                        // optString yields an empty string for a missing or null "page", which
                        // leads to the log-only branch below.
                        String result = message.optString("page");
                        message.optString("value");
                        if (!TextUtils.isEmpty(result)) {
                            // Page names match exactly: "user_center" opens MainActivity on the
                            // profile tab and "signin" opens EmailSignInActivity, both with a null
                            // entrance name, while any other name is only logged.
                            if (Intrinsics.areEqual(result, "user_center")) {
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("entrance_name", (String) null);
                                intent.putExtra("tab_tag", "profile");
                                context.startActivity(intent);
                            } else if (Intrinsics.areEqual(result, "signin")) {
                                context.startActivity(new Intent(context, EmailSignInActivity.class)
                                        .putExtra("entrance_name", (String) null));
                            } else {
                                CodecAdapterFactory.logTrace("界面未实现跳转");
                            }
                        } else {
                            CodecAdapterFactory.logInfo("未返回页面数据");
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Any failure, such as JSONException from a missing "url", reaches the bridge caller
            // as the original exception, not wrapped, even though Function4.invoke declares no
            // checked exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original throwable is what
        // gets thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
