/*
 * Each instance holds a cache slot that starts null and an object pool built with 0. One shared
 * default LoadConfigGroup is built once when the class loads, with Object.class in all three type
 * slots, wrapping one LoadConfig that has an empty list.
 */
package app.registry;

import app.load.LoadConfig;
import app.load.LoadConfigGroup;

import app.pool.ObjectPool;

import app.options.Options;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class Registry {
    public static final LoadConfigGroup defaultConfig;
    public final AtomicReference cache = new AtomicReference();
    public final ObjectPool pool = new ObjectPool(0);

    static {
        Options options = new Options(0);
        Class<Object> configClass = Object.class;
        LoadConfig loadConfig = new LoadConfig(configClass, configClass, configClass, Collections.emptyList(), options, null);
        defaultConfig = new LoadConfigGroup(configClass, configClass, configClass, Collections.singletonList(loadConfig), null);
    }
}
