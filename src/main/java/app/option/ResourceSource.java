/*
 * Five constants for where a resource was obtained: local, remote, data disk cache, resource disk
 * cache or memory cache.
 */
package app.option;

public enum ResourceSource {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE
}
