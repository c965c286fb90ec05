/*
 * Exercises the media upload path against the test server. setUp signs a user in by e-mail code
 * and stores the access token. uploadUrl() asks PaymentRepository.submitPayment for a signed
 * upload target, and paramFor() turns that target into an UploadParam wired to the listener.
 * CloudUploader.upload reports back through that listener, which completes the outcome future each
 * test waits on for up to ten seconds. One test reads the stored bytes back from the public URL;
 * the other checks that a missing file fails.
 */
package cloud.zalneren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.remote.PaymentRepository;

import com.garlavio.data.GetAwsS3UploadUrlResult;
import com.garlavio.data.User;
import com.garlavio.user.ApiTest;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media of a post on its way to the server: the upload URL comes from the server (awsS3UploadUrl
 * through PaymentRepository, for a signed-in user) and CloudUploader puts the file there.
 */
@RunWith(RobolectricTestRunner.class)
public class PostMediaUploadTest extends ApiTest {
    /** What the upload listener heard: "success <remoteUrl>" or "failure <error>". */
    private final CompletableFuture<String> outcome = new CompletableFuture<>();

    /**
     * The first success or failure callback completes outcome. Progress is ignored, and since a
     * CompletableFuture completes only once, a later callback cannot change what the test reads.
     */
    private final UploadListener listener = new UploadListener() {
        @Override
        public void onFailure(String fileTag, String filePath, String error) {
            outcome.complete("failure " + error);
        }

        @Override
        public void onProgress(int progress, String fileTag, String filePath) {
        }

        @Override
        public void onSuccess(String fileTag, String filePath, String remoteUrl) {
            outcome.complete("success " + remoteUrl);
        }
    };

    @Before
    public void setUp() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // Signed in by e-mail code, as a seeded user.
        JSONObject email = new JSONObject().put("email", "mara@example.com");
        // E-mail sign-in takes two calls in order: requesting a code makes the server issue one,
        // and server.verificationCode reads it back so the second call can present it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.requestSigninEmailVerificationCode(email, c));
        JSONObject signin = new JSONObject().put("email", "mara@example.com")
                .put("verificationCode", server.verificationCode("mara@example.com"));
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.signinWithEmailVerificationCode(signin, c));
        // The stored access token makes later calls go out as this user; uploadUrl relies on it.
        mmkv.putString("access_token", user.getData().getToken().getAccessToken());
    }

    private UploadParam paramFor(File file, GetAwsS3UploadUrlResult.Data url) {
        // This is a raw HashMap mapping each signed header key to the value list from
        // getHeaderValues. A repeated key would keep only its last entry.
        HashMap headers = new HashMap();
        for (GetAwsS3UploadUrlResult.SignedHeader header : url.getSignedHeaderList()) {
            headers.put(header.getHeaderKey(), header.getHeaderValues());
        }
        // The public http URL and the signed upload URL with its method are passed separately; the
        // success test later reads from the public one.
        UploadParam param = new UploadParam("image-1", file.getPath(), url.getHttpUrl(), url.getSignedUploadUrl(), url.getSignedMethod(), headers);
        param.listener = listener;
        return param;
    }

    private GetAwsS3UploadUrlResult.Data uploadUrl() throws Exception {
        // The test passes null as the second argument and still expects success, so this call
        // needs only net.
        PaymentRepository repository = new PaymentRepository(net, null);
        // uploadType POST with fileSuffix jpg asks for a target for a post's image. Here
        // submitPayment returns a GetAwsS3UploadUrlResult.
        JSONObject request = new JSONObject().put("uploadType", "POST").put("fileSuffix", "jpg");
        GetAwsS3UploadUrlResult result = (GetAwsS3UploadUrlResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.submitPayment(request, c));
        assertTrue(result.isSucceed());
        return result.getData();
    }

    @Test
    public void anImageGoesToTheUrlTheServerHandsOutAndTheServerThenServesIt() throws Exception {
        // 3000 bytes, all set to 7, give known content that the read-back must match byte for
        // byte.
        byte[] image = new byte[3000];
        Arrays.fill(image, (byte) 7);
        File file = File.createTempFile("post", ".jpg");
        Files.write(file.toPath(), image);
        GetAwsS3UploadUrlResult.Data url = uploadUrl();

        CloudUploader.upload(paramFor(file, url));

        // Success reports the public http URL, not the signed upload URL.
        assertEquals("success " + url.getHttpUrl(), outcome.get(10, TimeUnit.SECONDS));
        // A plain GET on the public URL, without the signed headers, must return the uploaded
        // bytes.
        HttpURLConnection get = (HttpURLConnection) new URL(url.getHttpUrl()).openConnection();
        assertEquals(200, get.getResponseCode());
        try (InputStream in = get.getInputStream()) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            in.transferTo(stored);
            assertArrayEquals(image, stored.toByteArray());
        }
    }

    @Test
    public void aFileThatIsGoneFailsBeforeAnythingIsSent() throws Exception {
        // Appending .gone to a fresh temp file's path gives a path that does not exist, while the
        // temp file itself stays.
        File file = new File(File.createTempFile("post", ".jpg").getPath() + ".gone");
        GetAwsS3UploadUrlResult.Data url = uploadUrl();

        CloudUploader.upload(paramFor(file, url));

        // The failure text must be exactly "file not exists". A valid upload URL was fetched, so
        // the failure comes from the file check alone.
        assertEquals("failure file not exists", outcome.get(10, TimeUnit.SECONDS));
    }
}
