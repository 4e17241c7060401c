package app.functional;

import nd.Intrinsics;

import yi.Pair;

public final class PairFactory implements fi.b_2 {
    public final int kind;
    /**
     * Both shared instances differ only in kind, so either can be used wherever a fi.b_2 is
     * expected.
     */
    public static final PairFactory pairFactory = new PairFactory(0);
    public static final PairFactory altPairFactory = new PairFactory(1);

    public PairFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return createPair(obj, obj2);
            default:
                return createPair(obj, obj2);
        }
    }

    // Every kind builds the same pair of both arguments.
    public final Pair createPair(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                // t1 is passed to Intrinsics.B before t2, and the Pair is built only after both
                // calls return.
                Intrinsics.B(t1, "t1");
                Intrinsics.B(t2, "t2");
                return new Pair(t1, t2);
            default:
                Intrinsics.B(t1, "t1");
                Intrinsics.B(t2, "t2");
                return new Pair(t1, t2);
        }
    }
}
