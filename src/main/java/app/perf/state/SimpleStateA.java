/*
 * Offers two separate preallocated instances of this SimpleStateBase subclass.
 */
package app.perf.state;

public final class SimpleStateA extends SimpleStateBase {
    public static final SimpleStateA INSTANCE = new SimpleStateA();
    public static final SimpleStateA SECOND_INSTANCE = new SimpleStateA();
}
