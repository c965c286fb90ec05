/*
 * Wraps the group activity as a zero-argument function that returns either its ViewModelStore or
 * its default creation extras, depending on the mode. It is fetched only when invoked, in the same
 * way as the factory provider.
 */
package app.group;

import com.garlavio.group.pages.GroupActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupActivityStoreProvider extends Lambda implements Function0{

    public final int mode;
    public final GroupActivity activity;

    // mode 0 supplies the ViewModelStore, any other mode the default creation extras
    public GroupActivityStoreProvider(GroupActivity groupActivity,int mode){
        super(0);
        this.mode = mode;
        this.activity = groupActivity;
    }

    @Override
    public final Object invoke(){
        // Only mode 0 yields the store; every other mode yields the extras.
        switch(this.mode){
            case 0:
                return this.activity.getViewModelStore();

            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
