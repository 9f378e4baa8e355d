/*
 * Lazy iterator over a chain of values. The first value comes from the source's initial
 * ValueHolder, and each later one comes from applying the source's next-function Callback to the
 * previous value. A null result ends the sequence.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator, ClosableIterator {
    public Object nextValue;
    // -2: not started, -1: next value pending, 0: finished, 1: value ready
    public int state;
    public final IterableSource source;

    public ValueIterator(IterableSource iterableSource) {
        this.source = iterableSource;
        this.state = -2;
    }

    /**
     * In state -2 it reads the initial value, and afterwards test(previous) supplies the next one.
     * A non-null value sets state 1 and null sets state 0, after which hasNext is false and next
     * throws.
     */
    public final void advance() {
        Object value;
        if (this.state == -2) {
            value = ((ValueHolder) this.source.initialSource).value;
        } else {
            Callback callback = (Callback) this.source.nextFunction;
            Object previous = this.nextValue;
            value = callback.test(previous);
        }
        this.nextValue = value;
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            advance();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object value = this.nextValue;
        // Setting -1 makes the following hasNext or next compute the successor from this value.
        this.state = -1;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
