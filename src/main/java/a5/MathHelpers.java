package a5;

/**
 * A step shared by integer expressions: a * b / c + d, in int arithmetic.
 */
public final class MathHelpers {
    private MathHelpers() {
    }

    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
