package com.garlavio.product.review.services;

import Ya.a_2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gb.E_2;
import gb.w_2;

import app.viewmodel.factory.ServiceComponent;

import app.remote.WalletRepository;

import app.product.review.BlockReview;
import app.product.review.DeleteReview;
import app.product.review.LikeReview;
import reviewjobs.ServiceEntryPoint;

/**
 * Started service that runs a like, block or delete on a review, chosen by the "action" extra.
 * onBind returns null, so binding is not supported.
 */
public final class ReviewService extends Service implements GeneratedComponentManager {

    public volatile ServiceComponentManager componentManager;

    public WalletRepository repository;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a fully built manager visible to other
        // threads. The inner check stops two racing threads from each creating one.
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
        // Injection runs once, before super.onCreate, so repository is set before any command
        // arrives.
        if (!injected) {
            injected = true;
            repository = (WalletRepository) ((ServiceComponent) (ServiceEntryPoint) generatedComponent())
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
                        // The like case returns this result directly. Block and delete break out
                        // to the final return instead.
                        final int result = super.onStartCommand(intent, flags, startId);
                        // A like is launched only when both "review_id" and "is_like" are present.
                        // Otherwise nothing is launched.
                        if (intent.hasExtra("review_id")) {
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            if (intent.hasExtra("is_like")) {
                                final boolean isLike = intent.getBooleanExtra("is_like", false);
                                w_2.o(w_2.a(a_2.L(w_2.c(), E_2.b))
                                    , null, 0
                                    , new LikeReview(reviewId, isLike, this, null), 3);
                            }
                        }
                        return result;
                    case "block":
                        super.onStartCommand(intent, flags, startId);
                        if (intent.hasExtra("review_id")) {
                            // hasExtra was checked first, so the 0L default is never used here.
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            w_2.o(w_2.a(a_2.L(w_2.c(), E_2.b))
                                , null, 0
                                , new BlockReview(reviewId, this, null), 3);
                        }
                        break;
                    case "delete":
                        super.onStartCommand(intent, flags, startId);
                        if (intent.hasExtra("review_id")) {
                            final long reviewId = intent.getLongExtra("review_id", 0L);
                            w_2.o(w_2.a(a_2.L(w_2.c(), E_2.b))
                                , null, 0
                                , new DeleteReview(reviewId, this, null), 3);
                        }
                }
            }
        }
        // Reached for a null intent, a missing or unknown action, and after block or delete.
        return super.onStartCommand(intent, flags, startId);
    }
}
