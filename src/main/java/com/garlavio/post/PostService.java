/*
 * Runs a background service that, on each start command, reads a post id and a like flag from the
 * intent and hands them to a PostLikeTask coroutine on the IO dispatcher. The order repository is
 * injected once in onCreate from a Hilt component that generatedComponent builds lazily. The
 * service cannot be bound.
 */
package com.garlavio.post;

import dagger.hilt.internal.GeneratedComponentManager;


import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.viewmodel.factory.ServiceComponent;

import kotlinx.coroutines.Dispatchers;
import app.remote.OrderRepository;

import service.PostLikeTask;
import service.PostServiceEntryPoint;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class PostService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public OrderRepository postRepository;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one ServiceComponentManager is
        // created even if two threads race. The inner null check catches a manager assigned by
        // another thread while this one waited for the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The injected flag limits injection to once per instance, and it happens before
        // super.onCreate runs.
        if (!this.injected) {
            this.injected = true;
            this.postRepository = ((ServiceComponent) (PostServiceEntryPoint) generatedComponent()).singletonComponent.postRepositoryProvider.get();
        }
        super.onCreate();
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only driven through start
        // commands.
        return null;
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Android can pass a null intent, for example when restarting a sticky service. In that
        // case the task receives a null post id and is_like false.
        String stringExtra = intent != null ? intent.getStringExtra("post_id") : null;
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("is_like", false) : false;
        // Each start builds a new scope from a fresh Job on the IO dispatcher. The scope is not
        // tied to the service's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostLikeTask(this, stringExtra, booleanExtra));
        // The superclass's default return value decides how the system restarts the service.
        return super.onStartCommand(intent, flags, startId);
    }
}
