/*
 * Contract for writing a value to a file under given options and returning a boolean result.
 */
package app.option;

import java.io.File;

public interface FileEncoder<T> {
  boolean write(T data, File file, Options options);
}
