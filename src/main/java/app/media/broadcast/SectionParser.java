/*
 * Decodes one buffer into a ParseResult, choosing the format by the variant given at construction.
 * Variant 0 walks a bit-packed table section and collects an AitDescriptor for each entry whose
 * descriptors supply both a URL base and a URL extension. It returns null when the table id does
 * not match or when no entry yields a URL. Every other variant reads a single Record with
 * readRecord from the whole buffer.
 */
package app.media.broadcast;

import bits.BitReader;

import charset.Charsets;

import bytes.ByteReader;

import metadata.DecodeOptions;
import metadata.Descriptor;
import metadata.ParseResult;

import events.Record;

import app.core.AppUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class SectionParser extends AppUtils {
    public final int variant;

    public SectionParser(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Reads two strings, which must be non-null or requireNonNull throws, then two longs, and
     * copies every byte from the reader's current position up to its limit as the record's
     * payload.
     */
    public static Record readRecord(ByteReader byteReader) {
        return new Record(Objects.requireNonNull(byteReader.readString()), Objects.requireNonNull(byteReader.readString()), byteReader.readLong(), byteReader.readLong(), Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit));
    }

    @Override
    public final ParseResult createDecoder(DecodeOptions options, ByteBuffer buffer) {
        switch (variant) {
            case 0:
                // Only sections with table id 116 are parsed.
                if (buffer.get() == 116) {
                    byte[] data = buffer.array();
                    int limit = buffer.limit();
                    BitReader reader = new BitReader(data, limit);
                    reader.skipBits(12);
                    int sectionLength = reader.readBits(12);
                    // Positions are in bytes, and the last 4 bytes of the section are left out of
                    // the entry loop. For example, with position 3 after these 24 bits and a
                    // length of 100, entries are read while the position is below 99.
                    int sectionEnd = reader.position() + sectionLength - 4;
                    reader.skipBits(44);
                    // Skips a length-prefixed block of bytes that comes before the entry loop.
                    reader.skipBytes(reader.readBits(12));
                    reader.skipBits(16);
                    ArrayList<Descriptor> descriptors = new ArrayList<>();

                    while (reader.position() < sectionEnd) {
                        reader.skipBits(48);
                        int controlCode = reader.readBits(8);
                        reader.skipBits(4);
                        int loopLength = reader.readBits(12);
                        int loopEnd = reader.position() + loopLength;
                        String urlBase = null;
                        String urlExtension = null;

                        // Each inner descriptor is a tag byte, a length byte and that many bytes
                        // of body.
                        while (reader.position() < loopEnd) {
                            int tag = reader.readBits(8);
                            int length = reader.readBits(8);
                            int endPos = reader.position() + length;
                            if (tag == 2) {
                                int protocolId = reader.readBits(16);
                                reader.skipBits(8);
                                if (protocolId == 3) {
                                    // Each pass overwrites urlBase, so when several bases are
                                    // present only the last one is kept.
                                    while (reader.position() < endPos) {
                                        int count = reader.readBits(8);
                                        Charset charset = Charsets.UTF8;
                                        byte[] bytes = new byte[count];
                                        reader.readBytes(count, bytes);
                                        urlBase = new String(bytes, charset);
                                        int extensionCount = reader.readBits(8);

                                        for (int j = 0; j < extensionCount; ++j) {
                                            reader.skipBytes(reader.readBits(8));
                                        }
                                    }
                                }
                            } else if (tag == 21) {
                                Charset charset = Charsets.UTF8;
                                byte[] bytes = new byte[length];
                                reader.readBytes(length, bytes);
                                urlExtension = new String(bytes, charset);
                            }

                            // Seeking to the descriptor's end, given in bits, realigns the reader
                            // however much of the body was consumed, including unknown tags whose
                            // bodies were never read.
                            reader.seek(endPos * 8);
                        }

                        reader.seek(loopEnd * 8);
                        // An entry missing either part adds nothing.
                        if (urlBase != null && urlExtension != null) {
                            String url = urlBase.concat(urlExtension);
                            descriptors.add(new AitDescriptor(controlCode, url));
                        }
                    }

                    if (!descriptors.isEmpty()) {
                        return new ParseResult(descriptors);
                    }
                }
                return null;
            default:
                {
                    byte[] data = buffer.array();
                    int limit = buffer.limit();
                    Descriptor[] entries = {readRecord(new ByteReader(data, limit))};
                    return new ParseResult(entries);
                }
        }
    }
}
