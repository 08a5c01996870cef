/*
 * A FileEncoder for Glide resources that also reports which DataKind it encodes under the given
 * options.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  DataKind getEncodeStrategy(Options options);
}
