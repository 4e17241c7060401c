package text;

/**
 * Shared last step of the data classes' toString: appends the last value and the closing text.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
