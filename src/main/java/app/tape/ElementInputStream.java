/*
 * Streams the data bytes of one element kept in the tape's ring-shaped file. Each advance of
 * position is wrapped back into the ring through wrapPosition, and remaining counts down from the
 * span's length until reads report end of stream.
 */
package app.tape;

import java.io.IOException;
import java.io.InputStream;

public final class ElementInputStream extends InputStream {
    public int position;
    public int remaining;
    public final YouTubePlayerHost tape;

    public ElementInputStream(YouTubePlayerHost tape, Span span) {
        super();
        this.tape = tape;
        // Element data starts after its 4-byte length header.
        this.position = tape.wrapPosition(span.position + 4);
        this.remaining = span.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int result;
        if(buffer == null) {
            throw new NullPointerException("buffer");
        }
        if((offset | count) < 0 || count > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // A request larger than what is left is cut to remaining, so a read never runs into the
        // next element; a zero count returns 0 while data remains.
        if(this.remaining > 0) {
            if(count > this.remaining) {
                count = this.remaining;
            }
            int position = this.position;
            YouTubePlayerHost tape = this.tape;
            tape.ringRead(position, offset, count, buffer);
            this.position = tape.wrapPosition(this.position + count);
            this.remaining -= count;
            result = count;
        }
        else {
            result = -1;
        }
        return result;
    }

    @Override
    public int read() throws IOException {
        if(this.remaining == 0) {
            return -1;
        }
        YouTubePlayerHost tape = this.tape;
        // The file pointer is set from this stream's own position on each call, since the stream
        // tracks its place in position rather than in the file.
        tape.raf.seek(this.position);
        int value = tape.raf.read();
        this.position = tape.wrapPosition(this.position + 1);
        --this.remaining;
        return value;
    }
}
