/*
 * Stand-in for the Audience Network SDK: the error that a request for an ad ends with, since no ad
 * network is here to fill it.
 */
package com.facebook.ads;

public class AdError {
}
