/*
 * Decodes one sample of bitmap subtitles into a list of image cues. Input starting with a zlib
 * header is inflated first. The data is then walked as sections, each a type byte and a 16-bit
 * length: palette, bitmap and position sections fill the shared CueBuilder state, and an end
 * section turns that state into one cue and clears it. The state is also cleared at the start of
 * each decode, so nothing carries over between calls.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import app.multi.KindedCallbackAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import media.bytes.ParsableByteArray;
import media.text.Cue;
import media.text.SimpleSubtitleDecoder;
import media.text.Subtitle;
import media.util.Util;

public final class PgsDecoder extends SimpleSubtitleDecoder {
    /**
     * Created on the first compressed sample and reused after that.
     */
    public Inflater inflater;
    /**
     * Reused for every call and pointed at the caller's bytes, or at the inflated bytes, rather
     * than copying them.
     */
    public final ParsableByteArray input = new ParsableByteArray();
    public final ParsableByteArray output = new ParsableByteArray();
    public final CueBuilder state = new CueBuilder();

    @Override
    public final Subtitle decode(int length, boolean reset, byte[] data) {
        ParsableByteArray input = this.input;
        input.reset(length, data);
        // 0x78 starts a zlib stream: the data is compressed
        if (input.bytesLeft() > 0 && (input.data[input.position] & 0xff) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray output = this.output;
            // If inflation fails, the original bytes are parsed as they stand.
            if (Util.inflate(input, output, inflater)) {
                byte[] outputData = output.data;
                input.reset(output.limit, outputData);
            }
        }
        CueBuilder state = this.state;
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        ParsableByteArray bitmapData = state.bitmapData;
        bitmapData.reset(0);
        state.colorsSet = false;
        ArrayList cues = new ArrayList<>();
        // A section header takes 3 bytes, so any shorter tail is ignored.
        while (input.bytesLeft() >= 3) {
            int limit = input.limit;
            int sectionType = input.readUnsignedByte();
            int sectionLength = input.readUnsignedShort();
            int nextSectionPosition = input.position + sectionLength;
            Cue cue;
            // A section that claims to run past the data moves the position to the limit, which
            // ends the loop.
            if (nextSectionPosition > limit) {
                input.setPosition(limit);
                cue = null;
            } else {
                int[] colors = state.colors;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // palette: entries of index, Y, Cr, Cb, alpha
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                input.skipBytes(2);
                                // Indices that this palette does not set stay 0, which is fully
                                // transparent.
                                Arrays.fill(colors, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int colorIndex = input.readUnsignedByte();
                                    int y = input.readUnsignedByte();
                                    int cr = input.readUnsignedByte();
                                    int cb = input.readUnsignedByte();
                                    int alpha = input.readUnsignedByte();
                                    double luma = y;
                                    double crOffset = cr - 128;
                                    double cbOffset = cb - 128;
                                    // Converts YCrCb to RGB, clamping each channel to 0..255 and
                                    // packing alpha into the top byte. For example, Y 128, Cr 128,
                                    // Cb 128 and alpha 255 give 0xFF808080.
                                    colors[colorIndex] = Util.constrainValue((int) (1.402 * crOffset + luma), 0, 255) << 16 | alpha << 24
                                            | Util.constrainValue((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                            | Util.constrainValue((int) (cbOffset * 1.772 + luma), 0, 255);
                                }
                                state.colorsSet = true;
                                break;
                            }
                        case 21:
                            {
                                // bitmap data, possibly split over several sections
                                if (sectionLength < 4) {
                                    // At least the 3 skipped bytes plus the flag byte are needed.
                                    break;
                                }
                                input.skipBytes(3);
                                // Bit 0x80 of the flag marks the first fragment, which carries the
                                // size header; later fragments only add pixel data.
                                boolean isBaseSection = (0x80 & input.readUnsignedByte()) != 0;
                                int remaining = sectionLength - 4;
                                if (isBaseSection) {
                                    // The first fragment needs 7 more bytes: a 3-byte length, then
                                    // a 2-byte width and a 2-byte height.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = input.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    state.bitmapWidth = input.readUnsignedShort();
                                    state.bitmapHeight = input.readUnsignedShort();
                                    // The stated length counts the 4 size bytes, so the pixel
                                    // buffer is sized without them.
                                    totalLength -= 4;
                                    bitmapData.reset(totalLength);
                                    remaining = sectionLength - 11;
                                }
                                int position = bitmapData.position;
                                int bitmapLimit = bitmapData.limit;
                                // Copies only what still fits in the buffer, appending at its
                                // current position. Any surplus bytes are ignored, and the
                                // position shows how much has been filled.
                                if (position < bitmapLimit && remaining > 0) {
                                    int min = Math.min(remaining, bitmapLimit - position);
                                    input.readBytes(position, bitmapData.data, min);
                                    bitmapData.setPosition(position + min);
                                }
                                break;
                            }
                        case 22:
                            // plane size and bitmap position
                            if (sectionLength < 19) {
                                break;
                            }
                            state.planeWidth = input.readUnsignedShort();
                            state.planeHeight = input.readUnsignedShort();
                            input.skipBytes(11);
                            state.bitmapX = input.readUnsignedShort();
                            state.bitmapY = input.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // end of display set: build the cue from the collected state
                    int bitmapLimit;
                    // A cue is built only when the plane and bitmap sizes are non-zero, the pixel
                    // buffer is completely filled and a palette has been seen; otherwise the
                    // display set gives no cue.
                    if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
                            && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit && state.colorsSet) {
                        // Rewinds the filled buffer so the run-length decoding reads it from the
                        // start.
                        bitmapData.setPosition(0);
                        int pixelCount = state.bitmapWidth * state.bitmapHeight;
                        int[] argb = new int[pixelCount];
                        int pixel = 0;
                        while (pixel < pixelCount) {
                            // A non-zero byte is one pixel with that palette index.
                            int colorIndex = bitmapData.readUnsignedByte();
                            int next;
                            if (colorIndex != 0) {
                                next = pixel + 1;
                                argb[pixel] = colors[colorIndex];
                            } else {
                                // run-length encoded pixels
                                int switchBits = bitmapData.readUnsignedByte();
                                // A zero after the zero escape advances no pixel; the loop simply
                                // reads on.
                                if (switchBits == 0) {
                                    continue;
                                }
                                // Bit 0x40 chooses a 14-bit length that takes the next byte as its
                                // low part, and otherwise the low 6 bits are the length; for
                                // example, 0x45 then 0x10 gives 0x510 = 1296.
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                // Bit 0x80 means a palette index byte follows; without it the run
                                // uses 0, which is transparent.
                                int color = (switchBits & 0x80) == 0 ? 0 : colors[bitmapData.readUnsignedByte()];
                                // Clamped so that a run cannot write past the bitmap.
                                next = Math.min(runLength + pixel, pixelCount);
                                Arrays.fill(argb, pixel, next, color);
                            }
                            pixel = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(argb, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = state.bitmapX;
                        float planeWidth = state.planeWidth;
                        float bitmapY = state.bitmapY;
                        float planeHeight = state.planeHeight;
                        float widthFraction = state.bitmapWidth / planeWidth;
                        float heightFraction = state.bitmapHeight / planeHeight;
                        // Position and size are given as fractions of the plane. For example, a
                        // 960-wide bitmap at x 480 on a 1920-wide plane gives position 0.25 and
                        // width 0.5.
                        cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                                -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // Cleared after every end section so that the next display set starts from
                    // empty state.
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    bitmapData.reset(0);
                    state.colorsSet = false;
                }
                // Jumps to the computed section end whatever the handler read, so skipped or short
                // sections cannot misalign the next header.
                input.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // The cues are wrapped read-only in the result adapter built with 14; an empty list means
        // no cue was complete.
        return new KindedCallbackAdapter(14, Collections.unmodifiableList(cues));
    }
}
