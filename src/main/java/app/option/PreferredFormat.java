/*
 * Two bitmap format preferences, with ARGB_8888 named as the default.
 */
package app.option;

public enum PreferredFormat {
  PREFER_ARGB_8888,
  PREFER_RGB_565;

  public static final PreferredFormat DEFAULT = PREFER_ARGB_8888;
}
