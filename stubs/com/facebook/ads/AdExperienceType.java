/*
 * Stand-in for Meta Audience Network's ad experience types (an ad network's, not rebuilt).
 */
package com.facebook.ads;

public enum AdExperienceType { AD_EXPERIENCE_TYPE_REWARDED, AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL }
