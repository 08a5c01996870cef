/*
 * A named, typed setting with a default value and an Updater that writes it into a MessageDigest.
 * Options stores these settings as map keys and feeds them into a disk cache key. Identity rests
 * on the key string alone, so two options with the same key but different values or updaters are
 * equal.
 */
package app.option;

import android.text.TextUtils;


import java.security.MessageDigest;

public final class Option<T> {
  /**
   * Writes nothing, so any option that uses it leaves the digest unchanged. Every option made by
   * of uses it.
   */
  public static final Updater EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}
      };
  public final String key;
  public final T value;
  public final Updater<T> updater;
  /**
   * Filled lazily by Options.updateDiskCacheKey and then reused; volatile so other threads see the
   * cached array.
   */
  public volatile byte[] keyBytes;

  /**
   * Takes the value first and the key second.
   */
  @SuppressWarnings("unchecked")
  public static Option of(Object o, String key) {
    return new Option<>(key, o, EMPTY_UPDATER);
  }

  public Option(String key, T value, Updater<T> updater) {
    // isEmpty is true for both null and "", so either key is rejected.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{key='" + key + "'}";
  }

  public interface Updater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
