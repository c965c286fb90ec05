/*
 * Maps a kind code fixed at construction to a data class and a wrapper for values of that class.
 * Kind 0 pairs ByteBuffer with TextItemBinding, and every other kind wraps its value in h.
 */
package image.loader;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h;

import java.nio.ByteBuffer;

import buffers.TextItemBinding;

public final class TypedDataFetcher implements f_2 {
    public final int kind;

    public TypedDataFetcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class a() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 names no class here, though b still accepts any object for it and wraps
                // it in h with no cast.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final g_2 b(Object data) {
        switch (kind) {
            case 0: {
                return new TextItemBinding((ByteBuffer) data);
            }
            case 1: {
                return new h(data);
            }
            default: {
                return new h((ParcelFileDescriptor) data);
            }
        }
    }
}
