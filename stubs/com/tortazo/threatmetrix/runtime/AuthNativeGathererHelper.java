// Stand-in for the auth module's JNI helper: the real class binds to a bundled native library (.so) that is
// not in this tree. loadLibrary() asks the VM for the library as the JNI class does; with the .so absent it
// throws UnsatisfiedLinkError, which NativeAuthBridge handles, so the native methods below are never reached.
package com.tortazo.threatmetrix.runtime;

import android.content.ContentResolver;
import android.content.Context;

public class AuthNativeGathererHelper {

    public boolean loadLibrary(String name, String path) {
        System.loadLibrary(name);
        return true;
    }

    public native String sha256HexEncode(byte[] input);

    public native String[] attestStrongID(String realm, String challenge, Context context, int flags);

    public native byte[] sign(byte[] data, ContentResolver resolver);

    public native int cancel();

    public native long getTamperCode(int mask);
}
