package app.network;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests that are already signed and encrypted (the credential refreshes and the resends
 * after them) and answers with the decrypted response.
 */
public final class ApiService {
    private final OkHttpClient client;

    public ApiService(OkHttpClient client) {
        this.client = client;
    }

    public Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
