/*
 * An immutable holder of five int values whose typeId is a constant different from the one
 * ThreeIntTuple returns.
 */
package tuple;

public final class FiveIntTuple implements TypedTuple {
    public final int first;
    public final int fifth;
    public final int fourth;
    public final int second;
    public final int third;

    // Fixed type identifier of this tuple kind.
    @Override
    public int typeId() {
        return 1752331379;
    }

    /**
     * Arguments are stored in parameter order, even though the fields are declared in a different
     * order.
     */
    public FiveIntTuple(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
