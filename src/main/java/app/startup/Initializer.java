/*
 * Contract for a startup component: AppInitializer instantiates it through its no-arg constructor
 * and calls create with the application context after every class listed by dependencies has been
 * created.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
