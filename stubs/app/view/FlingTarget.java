/*
 * Stand-in for AndroidX core's differential-motion fling target (core 1.12 and later; this build
 * keeps core 1.5, which Debian's aapt can read): what a scroll tracker flings.
 */
package app.view;

public interface FlingTarget {
}
