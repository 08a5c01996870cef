/*
 * Stand-in for Firebase datatransport's SQLite event store (not served here): a step run on a query
 * cursor, and the schema its holder keeps.
 */
package q4;

public final class r_2 {
    public static final g4.b_2 h = new g4.b_2();

    public interface a_2 {
        Object apply(Object cursor);
    }
}
