/*
 * Stand-in for a Firebase datatransport log batch (not served here): its name and entries.
 */
package model;

import java.util.List;

public final class Playlist {
    public final String name;
    public final List<String> entries;

    public Playlist(String name, List<String> entries) {
        this.name = name;
        this.entries = entries;
    }
}
