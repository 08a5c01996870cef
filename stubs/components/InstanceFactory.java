/*
 * Stand-in for Firebase's component factory type (not served here).
 */
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
