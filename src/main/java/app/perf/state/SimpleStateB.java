/*
 * Offers one preallocated shared instance of this SimpleStateBase subclass.
 */
package app.perf.state;

public final class SimpleStateB extends SimpleStateBase {
    public static final SimpleStateB INSTANCE = new SimpleStateB();
}
