package iterator;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type [Int].
 * @property step the number by which the value is incremented on each step.
 */
public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    /**
     * Creates IntIterator for progression
     * @param start first element of progression
     * @param end ending bound for progression
     * @param step increment, or difference of successive elements in progression
     */
    public IntRangeIterator(final int start, final int end, final int step) {
        this.step = step;
        this.end = end;
        this.hasMore = step > 0 ? start <= end : start >= end;
        this.next = hasMore ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final int nextInt() {
        final int value = next;
        if (value == end) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        } else {
            this.next = value + step;
        }
        return value;
    }
}
