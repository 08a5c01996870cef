/*
 * Stand-in for Firebase's analytics-connector handle (not served here): the origin it was
 * registered for.
 */
package n8;

public final class b_2 {
    public final String origin;

    public b_2(String origin) {
        this.origin = origin;
    }
}
