/*
 * Full-screen image viewer: onCreate builds the view binding by hand, reads an image list, a start
 * position and a save-forbidden flag from the intent, and closes at once when the list is empty.
 * Otherwise it fills a ViewPager2 with the images, adds one dot per image to an indicator row that
 * is shown only for two or more images, and jumps to the start page. updateOverlay fades the back
 * button, save button and indicators together according to isUiHidden. It must only run after
 * onCreate has set binding.
 */
package com.garlavio.image.pages;

import app.dispatch3.ImagePreviewBinding;

import app.course.ui.MultiTypeAdapter;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.user.ui.ActionHandler;

import com.garlavio.base.view.CircleDotView;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

import listeners.ActivityClickListener;

import app.community.PageChangeDispatcher;
import android.graphics.Color;

public final class ImagePreviewActivity extends Hilt_ImagePreviewActivity {

   /**
    * Read by updateOverlay to pick alpha 0 (hidden) or 1; starts false, so the overlay is fully
    * shown after onCreate.
    */
   public boolean isUiHidden;
   /**
    * Set in onCreate from the images extra and not null after that point; an empty list ends the
    * activity.
    */
   public ArrayList<String> images;
   /**
    * Comes from the save_forbidden extra with a default of false; updateOverlay uses it to decide
    * whether the save button is shown at all.
    */
   public boolean saveForbidden;
   /**
    * Null until onCreate has found every required view; each read below throws
    * UninitializedPropertyAccessException while it is still null.
    */
   public ImagePreviewBinding binding;
   /**
    * Start page used when the intent has no position extra.
    */
   public static final int DEFAULT_INT = 0;

   /**
    * Applies isUiHidden to the overlay: each control animates its alpha to 0 or 1 over 250 ms, so
    * calling it again mid-fade retargets the animation from the current alpha.
    */
   public final void updateOverlay() {
      ImagePreviewBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((AppCompatImageView) binding.backButton)
         .animate()
         .alpha(this.isUiHidden ? 0.0F : 1.0F)
         .setDuration(250L)
         .start();
      // When saving is forbidden, the save button is GONE and is not animated at all.
      if (this.saveForbidden) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((AppCompatImageView) binding.saveButton).setVisibility(View.GONE);
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((AppCompatImageView) binding.saveButton).setVisibility(View.VISIBLE);
         // The save button stays VISIBLE even at alpha 0, keeping its layout space, and unlike the
         // back button its clickability is left unchanged.
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((AppCompatImageView) binding.saveButton)
            .animate()
            .alpha(this.isUiHidden ? 0.0F : 1.0F)
            .setDuration(250L)
            .start();
      }

      // The indicator row fades too, but with a single image it was set GONE in onCreate and stays
      // invisible whatever its alpha.
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((LinearLayout) binding.indicatorContainer)
         .animate()
         .alpha(this.isUiHidden ? 0.0F : 1.0F)
         .setDuration(250L)
         .start();
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((AppCompatImageView) binding.backButton).setClickable(!this.isUiHidden);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated without a parent; the root later becomes the content view through setContentView.
      View view = layoutInflater.inflate(2131492928, null, false);
      // missingId always holds the id of the view about to be looked up. When a lookup returns
      // null, control falls out of the nested ifs to the exception at the end, which names that
      // resource.
      int missingId = 2131296377;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296377);
      if (backButton != null) {
         missingId = 2131296563;
         LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131296563);
         if (indicatorContainer != null) {
            missingId = 2131297136;
            AppCompatImageView saveButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297136);
            if (saveButton != null) {
               missingId = 2131297537;
               ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131297537);
               if (viewPager != null) {
                  RelativeLayout rootView = (RelativeLayout) view;
                  // binding is assigned before setContentView and before any listener or helper
                  // reads it.
                  this.binding = new ImagePreviewBinding(rootView, backButton, indicatorContainer, saveButton, viewPager);
                  this.setContentView(rootView);
                  this.getWindow().setNavigationBarColor(Color.BLACK);
                  ImagePreviewBinding binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((AppCompatImageView) binding.backButton).setOnClickListener(new ActivityClickListener(this, 0));
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((AppCompatImageView) binding.saveButton).setOnClickListener(new ActivityClickListener(this, 1));
                  // A missing images extra counts as an empty list, a missing position gives page
                  // 0, and a missing save_forbidden extra allows saving.
                  ArrayList<String> imageExtra = this.getIntent().getStringArrayListExtra("images");
                  int position = this.getIntent().getIntExtra("position", DEFAULT_INT);
                  this.saveForbidden = this.getIntent().getBooleanExtra("save_forbidden", false);
                  ArrayList<String> list;
                  if (imageExtra != null) {
                     list = ListUtils.toArrayList(imageExtra);
                  } else {
                     list = new ArrayList<>();
                  }

                  this.images = list;
                  // With no images the activity finishes and returns before the pager, indicators
                  // and overlay are touched.
                  if (list.isEmpty()) {
                     this.finish();
                     return;
                  }

                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ArrayList<String> imageList = this.images;
                  Intrinsics.checkNotNull(imageList);
                  ActionHandler imageClickHandler = new ActionHandler(25, this);
                  // The adapter receives the list held in images together with an ActionHandler
                  // bound to this activity.
                  MultiTypeAdapter adapter = new MultiTypeAdapter(this, imageList, imageClickHandler);
                  ((ViewPager2) binding.viewPager).setAdapter(adapter);
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new PageChangeDispatcher(9, this));
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((LinearLayout) binding.indicatorContainer).removeAllViews();
                  imageList = this.images;
                  Intrinsics.checkNotNull(imageList);
                  int size = imageList.size();

                  // One indicator dot per image; the last dot has no right margin
                  for (int index = 0; index < size; ++index) {
                     binding = this.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     Context context = ((LinearLayout) binding.indicatorContainer).getContext();
                     CircleDotView dot = new CircleDotView(context);
                     dot.setRadius(DensityUtils.toPx(6));
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtils.toPx(6), DensityUtils.toPx(6)
                     );
                     int left = DensityUtils.toPx(6);
                     int top = DensityUtils.toPx(6);
                     imageList = this.images;
                     Intrinsics.checkNotNull(imageList);
                     // With three images, dots 0 and 1 get a right margin of toPx(6) and dot 2
                     // gets 0. Left, top and bottom margins are toPx(6) for every dot, and each
                     // dot is a toPx(6) square with radius toPx(6).
                     params.setMargins(
                        left, top, index == imageList.size() - 1 ? 0 : DensityUtils.toPx(6), DensityUtils.toPx(6)
                     );
                     dot.setLayoutParams(params);
                     binding = this.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ((LinearLayout) binding.indicatorContainer).addView(dot);
                  }

                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((ViewPager2) binding.viewPager).setCurrentItem(position, false);
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  imageList = this.images;
                  Intrinsics.checkNotNull(imageList);
                  int visibility;
                  // One image gives GONE, so no lone dot is shown; two or more images give
                  // VISIBLE.
                  if (imageList.size() <= 1) {
                     visibility = View.GONE;
                  } else {
                     visibility = View.VISIBLE;
                  }

                  ((LinearLayout) binding.indicatorContainer).setVisibility(visibility);
                  // Applies the starting overlay state: everything animates toward alpha 1, and
                  // the save button is GONE when saving is forbidden.
                  this.updateOverlay();
                  return;
               }
            }
         }
      }

      // Reached only when one of the four lookups returned null; getResourceName turns missingId
      // into the resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}
