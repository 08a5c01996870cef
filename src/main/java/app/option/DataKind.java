/*
 * Three kinds of data: the source data, transformed data, or none.
 */
package app.option;

public enum DataKind {
  SOURCE,
  TRANSFORMED,
  NONE,
}
