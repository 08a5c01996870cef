/*
 * Stand-in for Firebase datatransport's transport context (not served here): its backend name.
 */
package j4;

public final class s_2 {
    public final String backendName;

    public s_2(String backendName) {
        this.backendName = backendName;
    }
}
