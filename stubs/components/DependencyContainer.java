/*
 * Stand-in for Firebase's component container (not served here): hands out the instances a
 * component depends on, by type.
 */
package components;

public interface DependencyContainer {
    <T> T get(Class<T> type);
}
