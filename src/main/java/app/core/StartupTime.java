/*
 * Immutable value holding three clock readings taken at startup, with value-based equality, a hash
 * code and a readable string form.
 */
package app.core;

public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The parameter order is epoch, elapsed realtime, then uptime, which differs from the order
     * the fields are declared in.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof StartupTime)) {
            StartupTime startupTime = (StartupTime) obj;
            // Two instances are equal only when all three readings match.
            if (epochMillis != startupTime.epochMillis || elapsedRealtime != startupTime.elapsedRealtime || uptimeMillis != startupTime.uptimeMillis) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = epochMillis;
        long j2 = elapsedRealtime;
        long j3 = uptimeMillis;
        // Each long is folded by XORing its high 32 bits into its low 32, then combined with
        // multiplier 1000003. Equal readings therefore always give equal hashes, as equals
        // requires.
        return ((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ ((int) ((j3 >>> 32) ^ j3));
    }

    @Override
    public final String toString() {
        long j = epochMillis;
        long j2 = elapsedRealtime;
        long j3 = uptimeMillis;
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(j);
        sb.append(", elapsedRealtime=");
        sb.append(j2);
        sb.append(", uptimeMillis=");
        sb.append(j3);
        sb.append("}");
        return sb.toString();
    }
}
