/*
 * Load state carrying the exception behind a failure, with equals, hashCode and toString built
 * from that exception and the inherited endOfPaginationReached flag.
 */
package app.home.flow;

public final class ErrorLoadState extends PostDetailViewHolder {

    public final Exception error;

    public ErrorLoadState(Exception e) {
        super(false);
        this.error = e;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ErrorLoadState) {
            ErrorLoadState errorLoadState = (ErrorLoadState) obj;
            // A non-ErrorLoadState argument, null included, is never equal; otherwise both the
            // flag and the exceptions, compared by equals, must match.
            if (this.endOfPaginationReached == errorLoadState.endOfPaginationReached && this.error.equals(errorLoadState.error)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode() + Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public String toString() {
        return "Error(endOfPaginationReached=" + this.endOfPaginationReached + ", error=" + this.error + ')';
    }
}
