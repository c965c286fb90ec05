/*
 * An immutable holder of three int values whose typeId is a constant different from
 * FiveIntTuple's.
 */
package tuple;

public final class ThreeIntTuple implements TypedTuple {
    public final int first;
    public final int second;
    public final int third;

    // Fixed type identifier of this tuple kind.
    @Override
    public int typeId() {
        return 1751742049;
    }

    /**
     * Arguments map one-to-one to first, second and third.
     */
    public ThreeIntTuple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
