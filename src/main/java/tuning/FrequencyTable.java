package tuning;

/**
 * The open-string frequencies of one instrument, in Hz, by string index (0 is the string drawn
 * first, the highest one).
 */
public final class FrequencyTable {
    public final double[] frequencies;

    public FrequencyTable(double... frequencies) {
        this.frequencies = frequencies;
    }

    public final double frequencyOf(int index) {
        return frequencies[index];
    }
}
