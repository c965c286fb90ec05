/*
 * refresh simply delegates to onRefresh, an empty hook that subclasses may override.
 */
package search.ui;

public abstract class BaseRefreshable extends HiltComponentHostBase {
    public void onRefresh(){

    }

    public void refresh(){
        onRefresh();
    }
}
