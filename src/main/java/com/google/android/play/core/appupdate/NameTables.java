package com.google.android.play.core.appupdate;

/**
 * Looks a name up in one table and gives the entry at the same index of the other, or null.
 */
public final class NameTables {
    public static String lookup(String name, String[] from, String[] to) {
        // Stops at the shorter table's length; with duplicate names, the first index wins.
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
