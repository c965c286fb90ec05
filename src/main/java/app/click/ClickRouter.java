/*
 * Routes a view click to a behaviour picked by the integer action fixed at construction. Action 2
 * reads a Tab from the view's tag, opens a page for it in the current language and logs a view
 * event with the tab name. Actions 15 to 18 close the hosting Activity, and any unlisted value
 * opens a fixed URL. Most other listed actions only break. Every branch then falls through to the
 * auto-track call at the end of onClick.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import app.analytics.EventParamCollector;
import app.common2.AppUtils2;
import com.garlavio.data.Tab;
import com.garlavio.data.VoteComment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public final class ClickRouter implements View.OnClickListener {
   /**
    * Chooses the branch in onClick, so values outside 0 to 18 reach the default branch.
    */
   public final int action;

   public ClickRouter(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(View it) {
      VoteComment comment = null;
      Tab tab = null;
      switch(this.action)
      {
         case 0:
         case 1:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
            break;
         case 2: {
            Object tag = it.getTag();
            // A null tag or a tag of another type leaves tab null, so no page opens and no event
            // is logged.
            if(tag instanceof Tab) {
               tab = (Tab)tag;
            } else {
               tab = null;
            }

            if(tab != null) {
               String tabsId = tab.getTabsId();
               if(tabsId != null) {
                  LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                  // Prefer the app's chosen language, otherwise the system default
                  String e = String.format("%s/%s/classroom/tools/tabs/%s", Arrays.copyOf(new Object[]{"https://tabs.example", locales.isEmpty() || locales.size() == 0 ? Locale.getDefault().toLanguageTag() : locales.get(0).toLanguageTag(), tabsId}, 3));
                  // With app locale en-US and tabsId 42, the formatted URL ends in
                  // /en-US/classroom/tools/tabs/42.
                  AppUtils2.openUrl(e, false);
                  Bundle params = new Bundle();
                  String tabsName = tab.getTabsName();
                  // Substituting an empty string keeps the tabs_name parameter present when the
                  // tab has no name.
                  params.putString("tabs_name", tabsName != null ? tabsName : "");
                  EventParamCollector.track(params, "TabsLibrary_tabs_view");
               }
            }
            break;
         }
         case 8: {
            Object tag = it.getTag();
            if(tag instanceof VoteComment) {
               comment = (VoteComment)tag;
            } else {
               comment = null;
            }

            if(comment != null) {
               Collection replies = comment.getReplyList();
               if(replies != null) {
                  replies.isEmpty();
               }
            }
            break;
         }
         case 15:
         case 16:
         case 17:
         case 18: {
            // Title bar back button: close the hosting screen
            Context context = it.getContext();
            // A context that is not an Activity is left alone, so the click does nothing here.
            if(context instanceof Activity) {
               ((Activity)context).finish();
            }
            break;
         }
         default:
            AppUtils2.openUrl("https://beian.miit.gov.cn", true);
      }

      // Runs after whichever branch was taken, so every click reaching the end of onClick is
      // reported.
      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }
}
