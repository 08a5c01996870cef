/*
 * A Glide Key that, given a Context, maps a resource to another for a target width and height.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

  Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
