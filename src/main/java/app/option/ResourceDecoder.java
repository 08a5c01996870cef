/*
 * Contract for turning a source of type T into a Glide Resource of Z: handles reports whether the
 * source and options suit this decoder, and decode builds the resource for a target width and
 * height.
 */
package app.option;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

  boolean handles(T source, Options options) throws IOException;

  Resource<Z> decode(
      T source, int width, int height, Options options) throws IOException;
}
