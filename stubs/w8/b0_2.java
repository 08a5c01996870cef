/*
 * Stand-in for Crashlytics' immutable report list (not served here).
 */
package w8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class b0_2<T> extends AbstractList<T> {
    final List<T> items;

    public b0_2(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
