package app.remote;

import com.garlavio.net.NetService;

import org.json.JSONObject;

import app.coroutines.ContinuationStep;
import app.dispatch.BackgroundDispatchers;
import app.dispatch.CoroutineLauncher;
import okhttp3.OkHttpClient;

public final class PaymentRepository {
    public final NetService service;

    public PaymentRepository(NetService service, OkHttpClient client) {
        this.service = service;
    }

    public final Object submitPayment(JSONObject jsonObject, ContinuationStep continuation) {
        return CoroutineLauncher.runOn(BackgroundDispatchers.IO, new AwsS3UploadUrlTask(this, jsonObject, null), continuation);
    }
}
