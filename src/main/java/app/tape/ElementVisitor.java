/*
 * Callback handed a stream over one element together with that element's index.
 */
package app.tape;

import java.io.IOException;

public interface ElementVisitor {
    void visit(ElementInputStream stream, int index) throws IOException;
}
