package strings;

/**
 * The same step as text.StringBuilderFactory.create, under the name Adjustments or AutomaticSettings calls.
 */
public final class Interleave {
    private Interleave() {
    }

    public static StringBuilder builderOf(String label, int value, String label2, int value2, String label3) {
        return text.StringBuilderFactory.create(label, value, label2, value2, label3);
    }
}
