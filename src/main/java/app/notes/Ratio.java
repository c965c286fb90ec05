/*
 * Holds a numerator and denominator as given, without reducing, so 2/4 and 1/2 are unequal.
 * toString prints them as numerator/denominator.
 */
package app.notes;

public final class Ratio {
    public final int numerator;
    public final int denominator;

    /**
     * A zero denominator is stored as it is; nothing here divides by it.
     */
    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ratio p)) {
            return false;
        }
        return this.numerator == p.numerator && this.denominator == p.denominator;
    }

    @Override
    public final int hashCode() {
        // Example: 2/3 hashes to 2 * 31 + 3 = 65.
        return Integer.hashCode(this.denominator) + (Integer.hashCode(this.numerator) * 31);
    }

    @Override
    public final String toString() {
        return this.numerator + "/" + this.denominator;
    }
}
