package com.garlavio.product;

import static com.garlavio.product.ProductPages.idle;
import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.home2.BannerFragment;
import app.home2.HomeFragment;
import app.picker.CategoryPickerDialog;

import com.garlavio.data.Product;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import ui.adapters.BannerListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product tab (HomeFragment) as the main screen shows it: the server's products in the header and
 * the strip, the header and the banner pages turning every 3 s, the category picker, a product
 * opening its detail page, and the scroll to the hot spot.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTabTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment tab;

    @Before
    public void openTab() {
        server = ProductPages.signIn("10003");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.getMainViewModel().selectedTab.setValue("donner_plus");
        findTab();
    }

    private void findTab() {
        tab = null;
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    tab = (HomeFragment) f;
                }
            }
            return tab != null && tab.binding != null && !tab.productAdapter.items.isEmpty();
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object p : tab.productAdapter.items) {
            titles.add(((Product) p).getTitle());
        }
        return titles;
    }

    @Test
    public void theHeaderShowsTheServersProductsAndTurnsWithTheBanners() {
        assertEquals(List.of("Travel acoustic guitar", "Electronic drum kit", "Smart ukulele", "Clip-on tuner"), titles());
        assertEquals("Travel acoustic guitar", tab.binding.priceText.getText().toString());
        // the products show with no error block over them
        assertEquals(View.GONE, tab.getView().findViewById(com.garlavio.R.id.error_state_view).getVisibility());
        assertEquals("All", tab.binding.categoryText.getText().toString());
        ViewPager2 banners = (ViewPager2) tab.binding.optionOne;
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        TabLayout bannerTabs = (TabLayout) tab.binding.footerView;
        assertEquals("Gear", ((TextView) bannerTabs.getTabAt(0).getCustomView().findViewById(2131297347)).getText().toString());

        idle(3300);
        assertEquals(1, ((ViewPager2) tab.binding.header).getCurrentItem());
        assertEquals("Electronic drum kit", tab.binding.priceText.getText().toString());
        // each banner page holds one banner, so the rotation moved on to the next page and its tab
        assertEquals(1, banners.getCurrentItem());
        assertEquals(1, bannerTabs.getSelectedTabPosition());
    }

    @Test
    public void aPickedCategoryNarrowsTheProductsAndTheHeaderOpensItsProduct() {
        // the picker opens once the category list has loaded
        waitFor(() -> tab.getViewModel().dataState.getValue() != null);
        tab.binding.actionLayout.performClick();
        // the main screen's campaign popup may show meanwhile: the picker is the dialog the tap opened
        CategoryPickerDialog picker = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CategoryPickerDialog) {
                picker = (CategoryPickerDialog) dialog;
            }
        }
        List<String> options = new ArrayList<>();
        for (int i = 0; i < picker.list.getChildCount(); i++) {
            options.add(((TextView) picker.list.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("All", "Guitars", "Drums", "Accessories"), options);

        picker.list.getChildAt(2).performClick();
        waitFor(() -> titles().size() == 1);
        assertEquals(List.of("Electronic drum kit"), titles());
        assertEquals("Drums", tab.binding.categoryText.getText().toString());

        tab.binding.optionFour.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(902L, started.getLongExtra("id", 0));
    }

    @Test
    public void theHotSpotEventScrollsTheTabToItsHotSpot() {
        ViewPager2 banners = (ViewPager2) tab.binding.optionOne;
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        idle(100);
        NestedScrollView page = (NestedScrollView) tab.binding.optionTwo;
        assertEquals(0, page.getScrollY());

        // as the main screen posts it when it opens the tab at its hot spot
        LiveEventBus.get("scroll_to_hot_spot").post(0);
        idle(300);
        // the smooth scroll moves on as the screen draws its frames
        View screen = main.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(tab.binding.durationText.getTop(), page.getScrollY());
    }

    @Test
    public void theBannerPagesComeBackWhenTheScreenIsRebuiltFromItsSavedState() {
        ViewPager2 banners = (ViewPager2) tab.binding.optionOne;
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        idle(100);
        // the system keeps the screen's state as a parcel while the app is away, then rebuilds the screen from it
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        main = Robolectric.buildActivity(MainActivity.class).setup(restored).get();
        findTab();
        // the banner page shown again is the one rebuilt from the parcel, and it still holds its banner
        waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty() && tab.getChildFragmentManager().getFragments().get(0).getView() != null);
        BannerFragment page = (BannerFragment) tab.getChildFragmentManager().getFragments().get(0);
        BannerListAdapter shown = (BannerListAdapter) ((ViewPager2) page.binding.bannerPager).getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals(server.baseUrl() + "files/banner-441.png", shown.banners.get(0).getBannerImageUrl());
    }
}
