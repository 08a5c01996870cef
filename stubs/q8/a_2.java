/*
 * Stand-in for Crashlytics' analytics registrar (not served here): its event logger, its breadcrumb
 * source, and the breadcrumb handlers that wait for the source.
 */
package q8;

import java.util.ArrayList;

public final class a_2 {
    public s8.c_2 a;
    public s8.d_2 b;
    public final ArrayList<t8.a_2> c = new ArrayList<>();
}
