package app.option;

import app.resource.Resource;

public interface Transformation<T> extends Key {

  /**
   * Extends Key, so a transformation also contributes to digests.
   */
  Resource transform(com.bumptech.glide.h_2 context, Resource resource, int outWidth, int outHeight);
}
