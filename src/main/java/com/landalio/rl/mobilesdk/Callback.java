/*
 * Declares three no-argument lifecycle calls for implementers: reset, flush and release.
 */
package com.landalio.rl.mobilesdk;

@Deprecated
public interface Callback {

	void reset();

	void flush();

	void release();
}
