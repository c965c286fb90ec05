/*
 * Immutable holder for an int count; CloudUploader stores one for each upload tag.
 */
package cloud.zalneren;

public final class RetryCounter {
    public final int count;

    public RetryCounter(int count) {
        this.count = count;
    }
}
