/*
 * Chooses how a source image is scaled toward a requested size, using four shared instances told
 * apart by strategyId. computeScale returns the scale factor for a strategy, and computeSampleSize
 * returns an int for the same id. AT_MOST gets both results by delegating to FIT_CENTER, capping
 * the scale at 1. USE_EXACT_SCALE switches FIT_CENTER between exact ratios and power-of-two
 * reductions, and OPTION pairs DEFAULT with a key string.
 */
package app.logging;

import app.keys.Option;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy (2);

    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy (0);

    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);

    public static final DownsampleStrategy NONE = new DownsampleStrategy (3);

    /**
     * Alias of the same CENTER_OUTSIDE instance, so identity comparisons between the two hold.
     */
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    // When false, FIT_CENTER falls back to power-of-two scale factors.
    public static final boolean USE_EXACT_SCALE;


    static {
        USE_EXACT_SCALE = true;
    }

    public static final Option<DownsampleStrategy > OPTION = Option.of(DownsampleStrategy.DEFAULT,
            "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    public final int strategyId;

    /**
     * Ids outside 0 to 3 fall to the default branches, giving sample size 2 and scale 1f.
     */
    public DownsampleStrategy(int id){
        this.strategyId = id;
    }

    public final int computeSampleSize(
            int sourceWidth,
            int sourceHeight,
            int requestedWidth,
            int requestedHeight) {
        switch (strategyId) {
            // While USE_EXACT_SCALE is true both branches yield 2, since FIT_CENTER then returns 2
            // as well.
            case 0://AT_MOST:
                float atMostScaleFactor =
                        computeScale(
                                sourceWidth,
                                sourceHeight,
                                requestedWidth,
                                requestedHeight);
                // At most shouldn't scale up, only do scale down.

                return atMostScaleFactor == 1f
                        ? 2
                        : FIT_CENTER.computeSampleSize(
                        sourceWidth,
                        sourceHeight,
                        requestedWidth,
                        requestedHeight);


            case 1://CENTER_OUTSIDE:
            case 3://NONE:
                return 2;
            case 2://FIT_CENTER:
                if (USE_EXACT_SCALE) {
                    return 2;
                } else {
                    return 1;
                }
            default:
                return 2;

        }
    }

    public final float computeScale(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float scaleFactor;
        float widthPercentage;
        float heightPercentage;

        switch (strategyId) {
            case 0://AT_MOST:
                // Capping at 1 keeps AT_MOST from enlarging: a 50x50 source with a 100x100 request
                // gets 2.0 from FIT_CENTER, returned as 1.
                return Math.min(1f, FIT_CENTER.computeScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight));

            case 3://NONE:
                return 1f;

            case 1://CENTER_OUTSIDE:
                // Example, 400x200 to 100x100: width 0.25, height 0.5, and the max 0.5 scales to
                // 200x100, covering the target; a zero source side gives Infinity or NaN from
                // float division.
                widthPercentage = requestedWidth / (float) sourceWidth;
                heightPercentage = requestedHeight / (float) sourceHeight;
                scaleFactor = Math.max(widthPercentage, heightPercentage);
                return scaleFactor;
            case 2://FIT_CENTER:
                if (USE_EXACT_SCALE) {
                    // The same 400x200 to 100x100 takes the minimum 0.25, giving 100x50, which
                    // fits inside.
                    widthPercentage = requestedWidth / (float) sourceWidth;
                    heightPercentage = requestedHeight / (float) sourceHeight;
                    scaleFactor = Math.min(widthPercentage, heightPercentage);
                } else {
                    // Force the largest scale factor possible to reduce memory pressure.
                    int maxIntegerFactor =
                            Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                    // Example, 300x300 to 100x100: max factor 3, highestOneBit 2, scale 0.5. A
                    // requested side of 0 throws ArithmeticException in the integer division
                    // above, and a source smaller than the request gives factor 0 and scale 1f.
                    scaleFactor = maxIntegerFactor != 0
                            ? 1f / Integer.highestOneBit(maxIntegerFactor)
                            : 1f;

                }
                return scaleFactor;
            default:
                return 1f;
        }
    }
}
