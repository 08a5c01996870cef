package androidx.fragment.app;

import app.state.StateKey;

/**
 * Base of the counter stores: look a key up by namespace and name, or by a key of the same
 * namespace and name, and store one.
 */
public abstract class CounterRepository {
    public final int kind;

    /**
     * kind is fixed at construction.
     */
    public CounterRepository(int kind) {
        this.kind = kind;
    }

    public abstract StateKey i(String namespace, String name);

    /**
     * Looks up by namespace and name only, so any key with the same two matches.
     */
    public StateKey j(StateKey key) {
        return i(key.namespace, key.name);
    }

    public abstract void r(StateKey key);
}
