/*
 * Builds startup components once per process. discoverComponents scans a metadata Bundle for keys
 * whose value equals a string resource, loads each key as a class, keeps those that implement
 * Initializer, and initializes each one. initializeComponent creates an initializer through its
 * no-arg constructor, first initializes the dependencies it declares, then calls create with the
 * application context and caches the result in components. Each class is therefore created once
 * per instance. The visited set holds the chain currently being built, and reaching a class
 * already in that chain raises an IllegalStateException, which the enclosing level wraps in
 * InitializationException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.errors.InitializationException;


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance
     * published by another thread.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;

    public final HashSet<Class<? extends Initializer<?>>> discoveredClasses;

    public final HashMap<Class<?>, Object> components;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // reference to an activity.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.components = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = appContext.getString(2131886146);
        if (bundle != null) {
            try {
                HashSet<Class<?>> visited = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // A missing key or a non-string value yields null, which never equals the
                    // marker string, so such keys are skipped.
                    if (string.equals(bundle.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                // discoveredClasses is a field, so a later call also walks classes found earlier;
                // those return straight from the components cache.
                for (Class<? extends Initializer<?>> clazz : discoveredClasses) {
                    initializeComponent(clazz, visited);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    // Initializes a component and its dependencies.
    public final <T> T initializeComponent(
            Class<? extends Initializer<?>> component,
            HashSet<Class<?>> visited) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                androidx.tracing.Trace.beginSection(component.getSimpleName());
            }
            if (visited.contains(component)) {
                throw new IllegalStateException(
                        "Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            // A component that is already cached skips construction and is returned directly
            // below.
            if (!components.containsKey(component)) {
                // Prevent cycles if any.
                visited.add(component);
                try {
                    Initializer<?> initializer = component
                            .getDeclaredConstructor()
                            .newInstance();
                    List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!components.containsKey(clazz)) {
                                // Dependencies are created before this initializer's create runs,
                                // so create can use their results from the same cache.
                                initializeComponent(clazz, visited);
                            }
                        }
                    }
                    T result = (T) initializer.create(appContext);
                    // Removing the component once it is built keeps a later branch that depends on
                    // it from being reported as a cycle.
                    visited.remove(component);
                    // Store it in the components map.
                    components.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure, including a nested cycle or constructor error, surfaces as
                    // InitializationException.
                    throw new InitializationException(throwable);
                }
            }
            return (T) components.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
