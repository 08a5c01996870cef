/*
 * Holds one shared array of nine fixed int values, kept in this order, for other code to read by
 * index.
 */
package app.attr;

public final class Attrs {

  public static final int[] ATTRS =
      new int[] {
          2130969102,
          2130969103,
          2130969104,
          2130969105,
          2130969106,
          2130969107,
          2130969108,
          2130969109,
          2130969110,
      };
}
