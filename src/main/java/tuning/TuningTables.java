package tuning;

/**
 * The standard tunings of the tuner's instruments, by tuner mode. The string order matches the
 * letters TunerActivity draws for each mode.
 */
public final class TuningTables {
    // modes -1 and 1, guitar: E4 B3 G3 D3 A2 E2
    public static final FrequencyTable defaultTable = new FrequencyTable(329.63, 246.94, 196.00, 146.83, 110.00, 82.41);

    // mode 0, bass: G2 D2 A1 E1
    public static final FrequencyTable modeZeroTable = new FrequencyTable(98.00, 73.42, 55.00, 41.20);

    // mode 4, ukulele: A4 E4 C4 G4
    public static final FrequencyTable modeFourTable = new FrequencyTable(440.00, 329.63, 261.63, 392.00);

    // mode 5, three strings: E4 B3 G3
    public static final FrequencyTable modeFiveTable = new FrequencyTable(329.63, 246.94, 196.00);
}
