/*
 * Loads the animated GIF for a reaction type string into an ImageView through Glide. The string
 * picks a drawable resource id, and a null or unmatched string keeps the fallback id. The image is
 * decoded at its original size in ARGB_8888 for both bitmap and GIF decoding.
 */
package app.reaction;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;


import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import app.util.DensityUtils;

public abstract class ReactionIcons {
    public static final int UNSET;

    static {
        UNSET = 0;
        DensityUtils.dpToPx(40);
        DensityUtils.dpToPx(4);
    }

    public static void loadReactionIcon(ImageView view, String reaction) {
        // asGif makes the request decode the resource as a GifDrawable, so every id chosen below
        // must refer to a GIF resource.
        RequestBuilder requestBuilder = Glide.with(view).asGif();
        int id = 2131231255;
        String reactionType = reaction;
        if (reactionType != null) {
            // The switch on hashCode only narrows the case, and equals then confirms the exact
            // string, so another string with the same hash keeps the fallback id.
            switch (reactionType.hashCode()) {
                case 71725:
                    if (reactionType.equals("HOT")) {
                        id = 2131231187;
                        break;
                    }
                    break;
                case 86143:
                    if (reactionType.equals("WOW")) {
                        id = 2131231663;
                        break;
                    }
                    break;
                case 2342770:
                    if (reactionType.equals("LOVE")) {
                        id = 2131231267;
                        break;
                    }
                    break;
                case 64089389:
                    if (reactionType.equals("CHEER")) {
                        id = 2131231089;
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        RequestBuilder builder = requestBuilder.load(id);
        // SIZE_ORIGINAL on both axes stops Glide from downsampling the image to the view's
        // measured size.
        BaseRequestOptions reqOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        // The same format is set for Downsampler and GifOptions, so static and animated decodes
        // both use 32-bit ARGB.
        builder.apply(reqOptions.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format)).into(view);
    }
}
