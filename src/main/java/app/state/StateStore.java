/*
 * Keeps StateKey objects in a map keyed by StateKey.qualify of their namespace and name. r stores
 * a key, replacing any with the same qualified name. i and j look one up and return null when it
 * is absent.
 */
package app.state;

import androidx.fragment.app.CounterRepository;

import java.util.HashMap;
import java.util.UUID;

@SuppressWarnings({
    "rawtypes", "unchecked"
})
public final class StateStore extends CounterRepository {
    public final boolean enabled;
    public final String uuid;
    public final HashMap entries = new HashMap();

    public StateStore(boolean enabled) {
        super(0);
        this.enabled = enabled;

        uuid = UUID.randomUUID().toString();
    }

    @Override
    public final StateKey i(String namespace, String name) {
        return (StateKey) entries.get(StateKey.qualify(namespace, name));
    }

    @Override
    public final StateKey j(StateKey key) {
        return i(key.namespace, key.name);
    }

    @Override
    public final void r(StateKey key) {
        // For namespace "ui" and name "tab", the map key is "ui.tab".
        entries.put(StateKey.qualify(key.namespace, key.name), key);
    }
}
