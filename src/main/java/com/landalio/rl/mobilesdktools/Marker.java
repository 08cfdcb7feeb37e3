/*
 * Empty deprecated class with no fields or methods.
 */
package com.landalio.rl.mobilesdktools;

@Deprecated
public class Marker {
}
