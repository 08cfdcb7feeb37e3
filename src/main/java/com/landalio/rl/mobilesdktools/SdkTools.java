package com.landalio.rl.mobilesdktools;

/**
 * Holder type of {@code BehaviorTracker.tools}, which nothing fills.
 */
@Deprecated
public class SdkTools {
}
