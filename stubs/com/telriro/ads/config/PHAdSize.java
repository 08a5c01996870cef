/*
 * Stand-in for the premium helper's banner size (the maker's own library, not served): its kinds.
 */
package com.telriro.ads.config;

public final class PHAdSize {
    public enum SizeType { BANNER, ADAPTIVE, ADAPTIVE_ANCHORED, MEDIUM_RECTANGLE }
}
