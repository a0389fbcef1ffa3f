/*
 * Stand-in for the Audience Network SDK, which Maven Central does not serve and whose ad network
 * can't be reached here: an ad that the listeners are told about.
 */
package com.facebook.ads;

public interface Ad {
}
