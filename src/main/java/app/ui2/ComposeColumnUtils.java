package app.ui2;

/**
 * Shared steps of the data classes' toString.
 */
public final class ComposeColumnUtils {
    private ComposeColumnUtils() {
    }

    public static void appendStrings(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value);
        builder.append(label);
        builder.append(value2);
        builder.append(label2);
    }

    // issue 10: the same step as appendStrings, under the name the dua models (and places.Hit) call
    public static void appendAll(StringBuilder builder, Object value, String label, Object value2, String label2) {
        appendStrings(builder, value, label, value2, label2);
    }
}
