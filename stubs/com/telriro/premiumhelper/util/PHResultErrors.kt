/*
 * Stand-in for the premium helper's result helper (the maker's own library, not served): the
 * message of a failed result, or an empty one.
 */
package com.telriro.premiumhelper.util

val PHResult<*>.errorMessage: String
    get() = (this as? PHResult.Failure<*>)?.error?.message ?: ""
