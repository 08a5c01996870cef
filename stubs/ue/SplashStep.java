/*
 * Stand-in for the premium helper's splash step.
 */
package ue;

public enum SplashStep { COMPLETE }
