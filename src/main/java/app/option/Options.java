/*
 * Holds a set of Option values and acts as a Glide Key. Its contents are hashed into a disk cache
 * key and also drive equals and hashCode. Values sit in a CachedHashCodeArrayMap keyed by Option,
 * whose equality uses only the option's key string.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
  public final CachedHashCodeArrayMap values;

  public Options() {
    this.values = new CachedHashCodeArrayMap<>();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Walks the map by index, so the digest follows the map's own entry order.
    for (int i = 0; i < values.size(); i++) {
      Option option = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      Option.Updater updater = option.updater;
      // key bytes are computed lazily and cached on the option
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      // Each option's updater decides how its key bytes and value enter the digest; EMPTY_UPDATER
      // adds nothing.
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked first so that an entry stored as null comes back as null. Only an
    // absent option falls back to its own value, so an option with value 5 and no entry returns 5.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equal when both maps hold equal Option keys mapped to equal values.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
