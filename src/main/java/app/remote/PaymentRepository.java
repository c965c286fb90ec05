/*
 * Holds the network service and runs payment submission on the IO dispatcher.
 */
package app.remote;

import com.garlavio.net.NetService;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import kotlinx.coroutines.BuildersKt;

public final class PaymentRepository {
    public final NetService service;

    public PaymentRepository(NetService service, OkHttpClient client) {
        this.service = service;
    }

    /**
     * Suspends the caller while an AwsS3UploadUrlTask, built from this repository and the JSON
     * object, runs on the IO dispatcher; the task's result is returned.
     */
    public final Object submitPayment(JSONObject jsonObject, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new AwsS3UploadUrlTask(this, jsonObject), continuation);
    }
}
