/*
 * remove() is not overridden, so it throws UnsupportedOperationException, unlike
 * androidx.collection's ArraySet iterator, which removes the element.
 */
package collection;

import android.util.ArraySet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for androidx.collection's set iterator: walks an ArraySet by index. */
public class CompactSetIterator implements Iterator<Object> {
    private final ArraySet<?> set;
    private int index;

    public CompactSetIterator(ArraySet<?> set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return set.valueAt(index++);
    }
}
