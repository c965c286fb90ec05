/*
 * Static helpers that move file or stream contents into NIO byte buffers and back. They map a file
 * read-only, copy a whole stream into a direct buffer through one reusable scratch array, and
 * write a buffer to a file from its start. Each file and channel opened here is closed in a
 * finally block, with close errors ignored.
 */
package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    /**
     * Holds at most one 16384-byte scratch array. getAndSet(null) hands it to one caller at a
     * time; a concurrent second caller finds null and allocates its own.
     */
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {

        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;

        try {
            long size = file.length();
            if (size > Integer.MAX_VALUE) throw new IOException("File too large to map into memory");
            if (size == 0) throw new IOException("File unsuitable for memory mapping");
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            // load asks for the mapped pages to be brought into memory. The mapping stays usable
            // after the channel is closed in the finally block.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size).load();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignore) {
                }
            }

            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignore) {
                }
            }
        }

    }

    public static ByteBuffer readToBuffer(InputStream inputStream) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        byte[] buffer = (byte[]) bufferPool.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        int read;
        while ((read = inputStream.read(buffer)) >= 0) out.write(buffer, 0, read);
        // The array goes back only after a successful copy. If read throws, the array is dropped
        // and the next call allocates a new one.
        bufferPool.set(buffer);
        byte[] bytes = out.toByteArray();
        // After put the position sits at the end, so rewind sets it back to 0. For 20000 bytes
        // read, the result has position 0 and limit 20000.
        return rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // The cast binds the call to Buffer.position(int). Only the position changes; the limit
        // stays where it was.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {

        // Writes from index 0 up to the limit, whatever position the caller left.
        rewind(buffer);
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            channel.write(buffer);
            channel.force(false);
            // Closing here lets close failures reach the caller; the finally block closes again
            // and ignores any errors.
            channel.close();
            raf.close();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignore) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

}
