/*
 * Lottie animation view subclass whose only constructor passes null as the context.
 */
package com.garlavio.favorite.views;

import com.airbnb.lottie.LottieAnimationView;

public final class FavoriteLottieView extends LottieAnimationView {
    protected FavoriteLottieView() {
        super(null);
    }
}
