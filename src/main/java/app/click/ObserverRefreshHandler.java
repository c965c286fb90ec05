/*
 * Observer for the course home fragment's event-bus subscriptions. Each kind casts the event
 * payload to the type it expects and then asks the fragment's adapter to refresh, so every event
 * type ends in the same reload.
 */
package app.click;

import app.course.ui.ClassroomAdapter;

import androidx.lifecycle.Observer;

import com.garlavio.data.User;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverRefreshHandler implements Observer {
    /**
     * Matches the registrations in CourseHomeFragment.onViewCreated: 0 for the invitation-code
     * event with a Unit payload, 1 for sign-in with a User, and 2 or higher for sign-out with an
     * Integer.
     */
    public final int kind;
    public final CourseHomeFragment fragment;

    public ObserverRefreshHandler(CourseHomeFragment courseHomeFragment, int i) {
        this.kind = i;
        this.fragment = courseHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        CourseHomeFragment courseHomeFragment = this.fragment;
        // Each branch reloads the adapter's pages. Nothing happens before onViewCreated has built
        // the adapter.
        switch (i) {
            case 0:
                // A payload of another type throws ClassCastException here, before the refresh; a
                // null payload passes the cast.
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(courseHomeFragment, "this$0");
                ClassroomAdapter classroomAdapter = courseHomeFragment.adapter;
                if (classroomAdapter != null) {
                    classroomAdapter.refresh();
                    return;
                }
                return;
            case 1:
                // The User is not read; only its cast can fail.
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(courseHomeFragment, "this$0");
                ClassroomAdapter classroomAdapter2 = courseHomeFragment.adapter;
                if (classroomAdapter2 != null) {
                    classroomAdapter2.refresh();
                    return;
                }
                return;
            default:
                // Any value other than 0 or 1 lands here, so an unexpected kind is treated as
                // sign-out.
                Integer returnCode = (Integer) obj;
                Intrinsics.checkNotNullParameter(courseHomeFragment, "this$0");
                ClassroomAdapter classroomAdapter3 = courseHomeFragment.adapter;
                if (classroomAdapter3 != null) {
                    classroomAdapter3.refresh();
                    return;
                }
                return;
        }
    }
}
