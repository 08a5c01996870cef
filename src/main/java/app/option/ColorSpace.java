/*
 * Two color space choices: sRGB or Display P3.
 */
package app.option;

public enum ColorSpace {
  SRGB,
  DISPLAY_P3,
}
