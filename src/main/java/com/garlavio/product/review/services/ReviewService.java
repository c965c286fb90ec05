/*
 * Runs like, block and delete actions on a review in background coroutines, driven by extras on
 * the start intent. generatedComponent creates the Hilt ServiceComponentManager lazily. onCreate
 * uses that component once to obtain a WalletRepository. onStartCommand reads the "action" extra
 * and the "review_id" extra (plus "is_like" for likes). For each action it launches a job on a
 * fresh scope made of a new Job and the IO dispatcher, passing the service itself to the job. The
 * service returns null from onBind, so it can only be started, not bound.
 */
package com.garlavio.product.review.services;


import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.Dispatchers;

import app.viewmodel.factory.ServiceComponent;

import app.remote.WalletRepository;

import app.product.review.BlockReview;
import app.product.review.DeleteReview;
import app.product.review.LikeReview;
import reviewjobs.ServiceEntryPoint;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class ReviewService extends Service implements GeneratedComponentManager {

    /**
     * volatile makes a manager assigned on one thread fully visible to threads that read it
     * without the lock.
     */
    public volatile ServiceComponentManager componentManager;

    public WalletRepository repository;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures the repository lookup in onCreate happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both passed the outer check from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // Injection runs before super.onCreate, so the repository is already set when any
            // command arrives.
            repository = ((ServiceComponent) (ServiceEntryPoint) generatedComponent())
                .singletonComponent.walletRepositoryProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getStringExtra("action");
            if (action != null) {
                switch (action) {
                    case "like":
                        // A like needs both "review_id" and "is_like"; if either is missing,
                        // nothing is launched and only super's result is returned.
                        final int result = super.onStartCommand(intent, flags, startId);
                        if (intent.hasExtra("review_id")) {
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            if (intent.hasExtra("is_like")) {
                                final boolean isLike = intent.getBooleanExtra("is_like", false);
                                // Each launch builds its own scope with a new Job that nothing in
                                // this class keeps or cancels, so the work outlives the
                                // onStartCommand call.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()))
                                    , EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeReview(reviewId, isLike, this, null));
                            }
                        }
                        return result;
                    // Block calls super here and discards the result, then breaks out to the final
                    // return, which calls super again.
                    case "block":
                        super.onStartCommand(intent, flags, startId);
                        if (intent.hasExtra("review_id")) {
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()))
                                , EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockReview(reviewId, this, null));
                        }
                        break;
                    // Delete has no break and falls out of the switch to the final return. An
                    // unknown action, a null action or a null intent also ends there without
                    // launching anything.
                    case "delete":
                        super.onStartCommand(intent, flags, startId);
                        if (intent.hasExtra("review_id")) {
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()))
                                , EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteReview(reviewId, this, null));
                        }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
