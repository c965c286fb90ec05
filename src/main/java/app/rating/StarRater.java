package app.rating;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.DensityUtils;

import com.garlavio.R;

/**
 * Fills a row with five stars for a rating out of 5: one full star per whole point, the rest empty.
 * A missing rating shows five empty stars.
 */
public final class StarRater {
    private StarRater() {
    }

    public static void bind(Float rating, LinearLayout container) {
        container.removeAllViews();
        int full = rating == null ? 0 : (int) Math.floor(rating.floatValue());
        int size = DensityUtils.dp(14);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(container.getContext());
            star.setImageResource(i < full ? R.drawable.ic_star_full : R.drawable.ic_star_empty);
            container.addView(star, new LinearLayout.LayoutParams(size, size));
        }
    }
}
