package app.dispatch2;

import org.json.JSONObject;

/**
 * Small helpers R8 outlined from several classes and gathered here: the step of a data class's
 * hashCode that folds in one string field, a listener argument's not-null check.
 */
public final class DataSourceChecks {
    private DataSourceChecks() {
    }

    /** The request body a call starts from: the given JSON object itself, or a new empty one. */
    public static org.json.JSONObject toJsonParams(Object input) {
        return input instanceof org.json.JSONObject ? (org.json.JSONObject) input : new org.json.JSONObject();
    }

    /** (hash + the string's hash, 0 for null) times the multiplier. */
    public static int combineHash(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The not-null check of a listener's data-source argument. */
    public static void checkDataSource(Object dataSource, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, name);
    }

    /** A new, empty request body (the unused argument is the outlined call's receiver). */
    public static JSONObject newRequestBody(Object unused) {
        return new JSONObject();
    }

    /** The step of a data class's hashCode that folds in one int field: (hash + value) times the multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
