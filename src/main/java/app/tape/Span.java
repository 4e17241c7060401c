/*
 * Immutable location of one element: position marks where its 4-byte header begins, and length
 * counts only the data bytes after it, as ElementInputStream reads them. EMPTY is the zero span.
 */
package app.tape;

import app.ui2.ComposeColumnUtils;

public final class Span {
    public static final Span EMPTY = new Span(0, 0);
    public final int length;
    public final int position;

    public Span(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Span.class.getSimpleName());
        sb.append("[position = ");
        sb.append(this.position);
        sb.append(", length = ");
        return ComposeColumnUtils.buildString(sb, this.length, "]");
    }
}
