/*
 * Hosts a WebViewFragment filled from the launching intent. onCreate finishes at once when both
 * url and data_source are empty. Otherwise it inflates the layout, requires the container view,
 * colours the status bar through showErrorToast, and adds the fragment with url, data_source and
 * title as its arguments.
 */
package com.garlavio.base.page;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.photo.WebViewFragment;

import androidx.viewbinding.ViewBindings;
public class WebViewActivity2 extends Hilt_WebViewActivity2 {
   public String pageUrl;
   public String dataSource;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.pageUrl = this.getIntent().getStringExtra("url");
      this.dataSource = this.getIntent().getStringExtra("data_source");
      this.getIntent().getStringExtra("title");
      // TextUtils.isEmpty counts null as empty, so a missing extra and an empty string are treated
      // the same; one non-empty value is enough to continue.
      if (TextUtils.isEmpty(this.pageUrl) && TextUtils.isEmpty(this.dataSource)) {
         this.finish();
      } else {
         LayoutInflater inflater = this.getLayoutInflater();
         View rootView = inflater.inflate(2131492980, null, false);
         // Throws with the resource name when the container view is missing from the inflated
         // layout, so the failure names the view right here.
         if ((FrameLayout)ViewBindings.findChildViewById(rootView, 2131296489) == null) {
            String resourceName = rootView.getResources().getResourceName(2131296489);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         this.setContentView((FrameLayout)rootView);
         this.showErrorToast();
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         fragmentManager.getClass();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Fragment fragment = new WebViewFragment();
         Bundle arguments = new Bundle();
         arguments.putString("url", this.getIntent().getStringExtra("url"));
         arguments.putString("data_source", this.getIntent().getStringExtra("data_source"));
         arguments.putString("title", this.getIntent().getStringExtra("title"));
         fragment.setArguments(arguments);
         // After recreation the FragmentManager restores the existing fragment, so adding it only
         // on a fresh start avoids a duplicate. commitAllowingStateLoss does not throw if state
         // has already been saved.
         if (savedInstanceState == null) {
            transaction.add(2131296489, fragment, null);
            transaction.commitAllowingStateLoss();
         }
      }
   }
}
