/*
 * Turns one buffer of stream metadata bytes into a Metadata holding a single entry. The bytes are
 * decoded with a primary charset, and the fallback charset is tried only if that fails. The text
 * is then scanned for key='value'; pairs to pick out the title and URL. The raw bytes are always
 * copied into the entry, so undecodable input still yields a result with null title and URL.
 */
package app.stream.icy;

import app.core.AppUtils;
import app.media.metadata.Metadata;
import app.media.metadata.MetadataEntry;
import app.media.metadata.MetadataInput;
import app.text.TextCharsets;
import app.util.FragmentViewModelUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends AppUtils {
    /**
     * Flag 32 is DOTALL, so keys and values may span line breaks. The lazy groups make each match
     * end at the first "';" that follows.
     */
    public static final Pattern STREAM_TITLE_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder primaryDecoder = TextCharsets.PRIMARY.newDecoder();
    public final CharsetDecoder fallbackDecoder = TextCharsets.FALLBACK.newDecoder();

    @Override // app.core.AppUtils
    public final Metadata createDecoder(MetadataInput trackOutputRef, ByteBuffer contentBuffer) {
        CharsetDecoder charsetDecoder = this.fallbackDecoder;
        CharsetDecoder charsetDecoder2 = this.primaryDecoder;
        String header = null;
        String string;
        // Try the primary charset first, then the fallback; each decoder is reset and the buffer rewound after use.
        try {
            string = charsetDecoder2.decode(contentBuffer).toString();
        } catch (CharacterCodingException unused) {
            string = null;
        } finally {
            charsetDecoder2.reset();
            ((Buffer) contentBuffer).rewind();
        }
        // The fallback runs only when the primary decoder threw. Because the buffer was rewound,
        // it decodes from the start again.
        if (string == null) {
            try {
                string = charsetDecoder.decode(contentBuffer).toString();
            } catch (CharacterCodingException unused) {
                string = null;
            } finally {
                charsetDecoder.reset();
                ((Buffer) contentBuffer).rewind();
            }
        }
        // After rewind the position is 0, so this copies the bytes from 0 to limit. That is the
        // whole content, whichever decoder succeeded.
        byte[] rawBytes = new byte[contentBuffer.limit()];
        contentBuffer.get(rawBytes);
        if (string == null) {
            // With neither charset able to decode the bytes, title and URL are both null.
            return new Metadata(new MetadataEntry[]{new TagLongClickListener(null, null, rawBytes)});
        }
        Matcher matcher = STREAM_TITLE_PATTERN.matcher(string);
        String groupValue = null;
        int position = 0;
        // Each search restarts at the end of the previous match, so pairs are read left to right
        // and text between them is skipped.
        while (matcher.find(position)) {
            String groupKey = matcher.group(1);
            String value = matcher.group(2);
            if (groupKey != null) {
                String key = FragmentViewModelUtils.normalizeKey(groupKey);
                // Keys other than these two are ignored. A later pair with the same key overwrites
                // an earlier one, so the last title and the last URL win.
                if (!key.equals("streamurl")) {
                    if (key.equals("streamtitle")) {
                        header = value;
                    }
                } else {
                    groupValue = value;
                }
            }
            position = matcher.end();
        }
        // A title or URL that never matched stays null, and an empty quoted value gives an empty
        // string.
        return new Metadata(new MetadataEntry[]{new TagLongClickListener(header, groupValue, rawBytes)});
    }
}
