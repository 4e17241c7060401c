package app.ui2;

/**
 * Shared steps of the data classes' toString and of string templates.
 */
public final class ComposeColumnUtils {
    private ComposeColumnUtils() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void appendStrings(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value);
        builder.append(label);
        builder.append(value2);
        builder.append(label2);
    }

    // The same step as appendStrings, under the names other callers use.
    public static void appendAll(StringBuilder builder, Object value, String label, Object value2, String label2) {
        appendStrings(builder, value, label, value2, label2);
    }

    public static void appendFields(StringBuilder builder, String value, String label, String value2, String label2) {
        appendStrings(builder, value, label, value2, label2);
    }
}
