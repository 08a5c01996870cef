/*
 * Stand-in for the premium helper's analytics properties store interface (the maker's own
 * library): the app calls none of its members.
 */
package com.telriro.blytics;

public interface PropertiesRepository {
}
