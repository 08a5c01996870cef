package app.state;

import android.text.TextUtils;


/**
 * Identifies an entry by namespace and name; index, timestamp and attempts ride along but play no
 * part in lookup.
 */
public final class StateKey {
    public final String namespace;
    public final String name;
    public final int index;

    public long timestamp;
    public int attempts;

    public StateKey(String namespace,
                    String name,
                    int index) {
        this.namespace = namespace;
        this.name = name;
        this.index = index;
    }

    /**
     * An empty or null namespace yields an empty prefix, so the key is built from the name alone.
     */
    public static String qualify(String namespace, String name) {
        return prefix(namespace) + name;
    }

    private static String prefix(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            return "";
        }
        return namespace + ".";
    }
}
