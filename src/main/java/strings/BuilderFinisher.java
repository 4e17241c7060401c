package strings;

/**
 * A step shared by generated toString methods: appends the last value and the closing text.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
