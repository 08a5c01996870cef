/*
 * An IOException whose message appends the status code, so ("Read failed", 404) gives "Read
 * failed, status code: 404".
 */
package app.option;

import java.io.IOException;

public final class HttpStatusException extends IOException {

  public HttpStatusException(int statusCode, String in, IOException cause) {
    super(in + ", status code: " + statusCode, cause);
  }
}
