package app.product;

import com.garlavio.product.ProductDetailActivity;
import com.google.android.exoplayer2.Player;

/**
 * The product detail screen's listener of its video's player events. The player view shows its own
 * loading, ready and error states, so the screen reacts to none of them.
 */
public final class PlayerListener implements Player.Listener {
    public final ProductDetailActivity activity;

    public PlayerListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
