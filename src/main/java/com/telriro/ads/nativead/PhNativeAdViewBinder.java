package com.telriro.ads.nativead;

import android.content.Context;

import java.util.Objects;

/**
 * A native ad view binder of the premium helper; only its builder is here.
 */
public final class PhNativeAdViewBinder {
    /**
     * [PhNativeAdViewBinder] 's Builder
     */
    public static final class Builder {
        /**
         * The builder's only state; equals, hashCode and toString all use it alone.
         */
        public final Context context;

        /**
         * The context is stored as given, with no null check.
         */
        public  Builder(Context context) {
            this.context = context;
        }

        /**
         * @param o The reference object with which to compare.
         * @return {@code true} if this object is the same as the obj
         * argument; {@code false} otherwise.
         */
        @Override
        public  boolean equals(Object o)  {
            // The same instance is equal before any context comparison.
            if(this == o)   return  true;
            // instanceof is false for null, so equals(null) returns false.
            if(!(o instanceof Builder))   return  false;
            Builder builder = (Builder) o;
            // Two builders are equal only when their contexts are equal, as decided by Objects.equals.
            if(!Objects.equals(this.context, builder.context))   return  false;return  true;
        }

        /**
         * @return a hash code value for this object.
         */
        @Override
        public  int hashCode( )  {
            // This needs a non-null context. It agrees with equals because both use only the context.
            return  this.context.hashCode();
        }

        /**
         * @return a string representation of the object.
         */
        @Override
        public  String toString( )  {
            // The output embeds the context's own toString. For example, it reads "Builder(context="
            // followed by that text and ")".
            return   (   "Builder(" +
                    "context="+  this.context +
                    ')');
        }
    }
}
