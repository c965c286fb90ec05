package com.garlavio.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.Review;
import com.garlavio.data.ReviewListResult;
import com.garlavio.net.NetService;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product detail page as the product tab opens it (AppConfig.openProductDetail: the "id" extra),
 * and a review written from it (the write-review icon opens the editor with the loaded product).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private StubServer server;

    @Before
    public void signIn() {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString("base_url", server.baseUrl());
        mmkv.putString("access_token", server.issueAccessToken("10003"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ProductDetailActivity openProduct(long id) {
        Intent intent = new Intent().putExtra("id", id);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> "Travel acoustic guitar".contentEquals(page.binding.titleView.getText()));
        return page;
    }

    @Test
    public void theProductPageShowsTheServersProduct() {
        ProductDetailActivity page = openProduct(901L);
        assertEquals("Travel acoustic guitar", page.binding.titleView.getText().toString());
    }

    @Test
    public void aReviewWrittenFromTheProductPageReachesTheServer() throws Exception {
        ProductDetailActivity page = openProduct(901L);
        page.binding.starButton.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AddReviewActivity.class.getName(), started.getComponent().getClassName());

        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.input_text)).setText("Light enough for the train.");
        editor.findViewById(R.id.submit_button2).performClick();
        waitFor(editor::isFinishing);

        NetService net = new AppModule().netService.get();
        JSONObject request = new JSONObject().put("productId", 901L).put("currentPage", 1).put("pageSize", 20);
        ReviewListResult reviews = (ReviewListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getProductReviewList(request, c));
        boolean found = false;
        for (Review review : reviews.getData().getList()) {
            found |= "Light enough for the train.".equals(review.getContent());
        }
        assertTrue(found);
    }
}
