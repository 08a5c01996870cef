/*
 * Stand-in for Crashlytics' report binary image record (not served here): base address, size, name
 * and uuid.
 */
package model;

public final class Region {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public Region(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
