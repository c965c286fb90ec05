package com.garlavio.product;

import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import app.binding.ErrorStateBinding;
import app.photo.ReviewWebFragment;
import app.photo.WebViewBridge;

import com.garlavio.R;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.webview.DonnerWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A product's description, a web page inside the product page: once it has loaded, the app asks it
 * for its height and the page reports it through the bridge (Donner.resize), which clears the error
 * state of an earlier failed load.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDescriptionTest extends ServerTest {
    @Override
    protected StubServer start() {
        return ProductPages.signIn("10003");
    }

    @Test
    public void theLoadedDescriptionReportsItsHeightAndTheErrorStateGoes() {
        ProductDetailActivity page = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.f_product_detail) != null);
        ReviewWebFragment description = (ReviewWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.f_product_detail);
        DonnerWebView web = description.getWebView();
        View errorState = (View) ((ErrorStateBinding) description.binding.errorState).loadingLayout;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // a failed load shows the error state
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", server.baseUrl());
        assertEquals(View.VISIBLE, errorState.getVisibility());

        // a finished load: the app asks the page for its height, the page reports it and the error state goes
        client.onPageFinished(web, server.baseUrl());
        assertEquals("javascript:Donner.resize(document.body.getBoundingClientRect().height)", shadowOf(web).getLastLoadedUrl());
        ((WebViewBridge) shadowOf(web).getJavascriptInterface("Donner")).resize(640f);
        assertEquals(View.GONE, errorState.getVisibility());
    }
}
