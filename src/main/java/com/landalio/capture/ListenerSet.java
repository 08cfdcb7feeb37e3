/*
 * Holds input field trackers in a synchronized set that keeps insertion order and ignores
 * duplicates.
 */
package com.landalio.capture;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.landalio.rl.mobilesdk.InputFieldTracker;

public class ListenerSet
{
  public Set<InputFieldTracker> listeners = Collections.synchronizedSet(new LinkedHashSet<InputFieldTracker>());
}
