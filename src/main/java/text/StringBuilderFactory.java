package text;

/**
 * A step shared by generated toString methods: starts a builder with two labelled ints.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String label, int value, String label2, int value2, String label3) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append(label2);
        builder.append(value2);
        builder.append(label3);
        return builder;
    }
}
