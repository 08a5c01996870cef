/*
 * Stand-in for Google Mobile Ads' initialization status (an ad network's, not rebuilt): the status
 * of each adapter by name.
 */
package z4;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> a();
}
