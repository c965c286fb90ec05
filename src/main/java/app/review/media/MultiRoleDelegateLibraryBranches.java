/*
 * Each constructor stores a role number in kind and the object that role works on in target, and
 * every other method casts target back to the type its role expects. Calling a method under
 * another role therefore fails with a ClassCastException. equals, hashCode and toString pass
 * through to target only for kind 13 and otherwise use Object's own. The two menu methods form a
 * timed hand-off: one schedules work 200 ms ahead with the menu as token, and the other cancels
 * whatever was posted under that token.
 */
package app.review.media;

// Left out of the build (see README): the roles of MultiRoleDelegate that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: appcompat's cascading popup menus, the view ContentInfo builder (Compose's
// receive-content support), CameraX's use-case config, transform info and cropping quirk, OkHttp's
// connection pool, Material's DrawerLayout drawer check, an image viewer's zoom, accessibility
// collection info and a font-request context. Nothing in the app constructs these roles.

import Q2.o_2;
import app.post.ui.PostRunnable;
import u.r_2;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.appcompat.widget.v0_2;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.drawerlayout.widget.DrawerLayout;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import w.a0_2;
import w.f0_2;

final class MultiRoleDelegateLibraryBranches {
    /**
     * The application context is cast to Application, so a context whose application context is
     * not one fails here.
     */
    public MultiRoleDelegate(Context context) {
        this.kind = 15;
        Application applicationContext = (Application) context.getApplicationContext();
        target = new wa.a_2(applicationContext);
    }

    /**
     * Kind 13 is the only role that gives target's equality, hash and text to the wrapper itself.
     */
    public MultiRoleDelegate(int rotation, Rect rect, Size size) {
        this.kind = 13;
        this.target = new u.g_2(rotation, rect, size);
    }

    /**
     * Any kind other than 12 and 16 falls to the default branch and takes the cropping quirk as
     * target.
     */
    public MultiRoleDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                f0_2 options = a0_2.f();
                this.target = options;

                // A lookup that throws IllegalArgumentException is read as not set, which leaves
                // targetClass null.
                w.c_2 option = A.m_2.Q;
                Class targetClass = null;
                try {
                    Object configured = options.b(option);
                    targetClass = (Class) configured;

                } catch (IllegalArgumentException e) {

                }

                // A target class already set to something other than r_2 is refused. A missing
                // one, or r_2 itself, goes on and is then written as r_2.
                if (targetClass != null && !targetClass.equals(r_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }

                option = A.m_2.Q;
                a0_2 bundle = (a0_2) this.target;

                bundle.h(option, r_2.class);
                option = A.m_2.P;
                Object targetName = null;

                try {
                    targetName = bundle.b(option);

                } catch (IllegalArgumentException e) {

                }

                // With no name set, the name becomes r_2's canonical name, a hyphen and a random
                // UUID, so no two instances share it.
                if (targetName == null) {
                    String name = r_2.class.getCanonicalName() + "-" + UUID.randomUUID();
                    bundle.h(A.m_2.P, name);

                }
                break;
            case 16:
                // The pool is built with minutes as its time unit, and the unit is null-checked
                // before use.
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                Cb.l_2 pool = new Cb.l_2(Bb.d_2.h, unit);
                target = pool;

                break;
            default:
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) q.a_2.a.c(ExtraCroppingQuirk.class);
                target = quirk;
        }
    }

    /**
     * Kind 3 holds a content builder, and c, d, i and l all cast target to ContentInfo.Builder, so
     * only this role may call them.
     */
    public MultiRoleDelegate(ClipData data, int source) {
        this.kind = 3;
        this.target = androidx.compose.ui.platform.g_2.f(data, source);

    }

    /**
     * rowCount and columnCount are passed through, hierarchical is fixed at false, and the result
     * is wrapped as kind 5.
     */
    public static MultiRoleDelegate obtainCollectionInfo(int row, int column, int selectionMode) {
        Object info = AccessibilityNodeInfo.CollectionInfo.obtain(row, column, false, selectionMode);
        return new MultiRoleDelegate(5, info);
    }

    @Override
    public void a(k.l_2 menu, k.n_2 menuItem) {
        // The null token clears every pending callback of the handler, including any submenu
        // opening scheduled earlier.
        k.f_2 popup = (k.f_2) this.target;
        popup.f.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.h;
        // Searches the showing menus for the entry that holds menu; if menu is not showing, i
        // stays -1 and nothing is scheduled.
        int index = 0;
        int count = showingMenus.size();

        int i;
        while (true) {
            if (index >= count) {
                i = -1;
                break;
            }

            if (menu == ((k.e_2) showingMenus.get(index)).b) {
                i = index;
                break;
            }

            ++index;
        }

        if (i == -1) return;

        k.e_2 nextInfo;
        // With three menus showing and menu at index 1, nextInfo is entry 2; when menu is the last
        // one, nextInfo is null.
        int nextIndex = i + 1;
        if (nextIndex < showingMenus.size()) {
            nextInfo = (k.e_2) showingMenus.get(nextIndex);
        } else {
            nextInfo = null;
        }

        // The runnable is due 200 ms after the current uptime, and menu is its token so that j can
        // cancel exactly this one.
        PostRunnable runnable = new PostRunnable(this, nextInfo, menuItem, menu);
        long delayMillis = SystemClock.uptimeMillis() + (long) 200;
        popup.f.postAtTime(runnable, menu, delayMillis);
    }

    @Override
    public l1.g_2 c() {
        // Builds the ContentInfo from everything d, i and l set on the builder so far.
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new l1.g_2(new A9.i_2(info));
    }

    @Override
    public void d(Bundle extras) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.p(builder, extras);
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).equals(other);
            }
            default: {
                return super.equals(other);
            }
        }
    }

    @Override
    public boolean f(View drawerView) {
        DrawerLayout view = (DrawerLayout) this.target;
        view.getClass();
        // Acts on drawerView and returns true only when DrawerLayout.m accepts it and h does not
        // give 2; otherwise it does nothing and returns false.
        if (DrawerLayout.m(drawerView) && view.h(drawerView) != 2) {
            view.b(drawerView);
            return true;
        } else {
            return false;
        }
    }

    public void applyZoom(float scale, float focusX, float focusY) {
        q6.m_2 view = (q6.m_2) this.target;

        // A scale above 1 applies only while d() is below e, and one below 1 only while d() is
        // above c. For example, 1.2 is ignored once d() reaches e, and 0.8 once d() falls to c.
        if (view.d() < view.e || scale < (float) 1) {
            if (view.d() > view.c || scale > (float) 1) {
                view.getClass();
                view.m.postScale(scale, scale, focusX, focusY);
                view.a();
            }
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).hashCode();
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public void i(Uri uri) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.o(builder, uri);
    }

    @Override
    public void j(k.l_2 menu, k.n_2 menuItem) {
        k.f_2 popup = (k.f_2) this.target;
        // Cancels only callbacks posted under menu as token, which leaves other menus' scheduled
        // openings in place.
        popup.f.removeCallbacksAndMessages(menu);
    }

    @Override
    public void l(int flag) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.n(builder, flag);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
