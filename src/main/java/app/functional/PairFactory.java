package app.functional;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairFactory implements BiFunction<Object, Object, Object> {
    public final int kind;
    /**
     * Both shared instances differ only in kind, so either can be used wherever a BiFunction is
     * expected.
     */
    public static final PairFactory pairFactory = new PairFactory(0);
    public static final PairFactory altPairFactory = new PairFactory(1);

    public PairFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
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
                // t1 is passed to Intrinsics.checkNotNullParameter before t2, and the Pair is built only after both
                // calls return.
                Intrinsics.checkNotNullParameter(t1, "t1");
                Intrinsics.checkNotNullParameter(t2, "t2");
                return new Pair(t1, t2);
            default:
                Intrinsics.checkNotNullParameter(t1, "t1");
                Intrinsics.checkNotNullParameter(t2, "t2");
                return new Pair(t1, t2);
        }
    }
}
