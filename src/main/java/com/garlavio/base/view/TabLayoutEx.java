/*
 * Changes the width of a TabLayout's indicator drawable through reflection on private TabLayout
 * fields. It keeps the drawable's left edge, fixes the top at 0 and the bottom at 12, then asks
 * the tab container to lay out again.
 */
package com.garlavio.base.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TabLayoutEx extends TabLayout {

    protected TabLayoutEx() {
        super(null, null);
    }

    public void setIndicatorWidth(int width) {

        try {
            // 利用反射取得属性值
            Field tabStrip = TabLayout.class
                    .getDeclaredField("d");
            tabStrip.setAccessible(true);
            // The field named d is read from the TabLayout superclass and cast to LinearLayout. A
            // ClassCastException is caught below.
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(this);

            Field tabStripIndicator = TabLayout.class
                    .getDeclaredField("o");
            tabStripIndicator.setAccessible(true);
            Object drawable = tabStripIndicator.get(this);

            // If the field named o does not hold a Drawable, nothing is changed.
            if (drawable instanceof Drawable) {
                Rect r = ((Drawable) drawable).getBounds();
                // getDeclaredMethod finds only methods declared on that exact class, here the
                // grandparent of the drawable's runtime class. If the chain is shorter, the
                // resulting NullPointerException is caught below.
                Method mtd = drawable.getClass().getSuperclass().getSuperclass()
                        .getDeclaredMethod("setBounds", int.class, int.class, int.class, int.class);
                mtd.setAccessible(true);
                // Example: with a current left of 30 and a width of 40, the new bounds are (30, 0,
                // 70, 12).
                mtd.invoke(drawable, r.left, 0, r.left + width, 12);

                // requestLayout is looked up three superclass levels above the container's class
                // and invoked so that layout runs again with the new bounds.
                Method mtd1 = ll_tab.getClass().getSuperclass().getSuperclass().getSuperclass()
                        .getDeclaredMethod("requestLayout");
                mtd1.setAccessible(true);
                mtd1.invoke(ll_tab);
            }
        } catch (Exception e) {
            // Every failure is printed and swallowed, so the indicator keeps its previous bounds.
            e.printStackTrace();
        }
    }
}
