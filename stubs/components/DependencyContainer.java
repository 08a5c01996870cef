/*
 * Stand-in for Firebase's component container (not served here): hands out the instances a
 * component depends on, by type; also as a set (empty when there is none) and as a provider read
 * when needed.
 */
package components;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public interface DependencyContainer {
    <T> T get(Class<T> type);

    default <T> Set<T> setOf(Class<T> type) {
        T instance = get(type);
        return instance == null ? Collections.emptySet() : Collections.singleton(instance);
    }

    default <T> Supplier<T> getProvider(Class<T> type) {
        return () -> get(type);
    }
}
