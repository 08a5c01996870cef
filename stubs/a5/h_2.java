/*
 * Stand-in for Crashlytics' analytics event logger over the connector (not served here).
 */
package a5;

public final class h_2 {
    public final n8.a_2 connector;

    public h_2(n8.a_2 connector) {
        this.connector = connector;
    }
}
