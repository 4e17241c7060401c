package app.text;

/**
 * The last step shared by generated toString methods: appends the last value and the suffix.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
