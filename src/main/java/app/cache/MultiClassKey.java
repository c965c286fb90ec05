/*
 * Hash key made of three classes; equals and hashCode combine all three. first and second must be
 * non-null for either method, while third may be null.
 */
package app.cache;

public final class MultiClassKey {

    public Class first;
    public Class second;
    public Class third;

    /**
     * Leaves every field null, so they must be set before the key is compared or hashed.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && MultiClassKey.class == obj.getClass()) {
            MultiClassKey multiClassKey = (MultiClassKey) obj;
            if (!this.first.equals(multiClassKey.first)) return false;
            if (!this.second.equals(multiClassKey.second)) return false;
            if (!Util.bothNullOrEqual(this.third, multiClassKey.third)) return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.first.hashCode() * 31;
        result = (this.second.hashCode() + result) * 31;
        // Computed as (first*31 + second)*31 + third, with 0 used for a null third.
        return result + (this.third != null ? this.third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
    }
}
