// Stand-in for the device scan module's JNI helper: the real class binds to a bundled native library (.so)
// that is not in this tree. initNative() asks the VM for the library as the JNI class does; with the .so
// absent it throws UnsatisfiedLinkError, which NativeScanner handles, so the native methods are never reached.
package com.tortazo.threatmetrix.runtime;

import android.content.Context;

public class DSHNativeGathererHelper {

    public boolean initNative(String filesDir, String libName, boolean isEvaluatingProfile, boolean secondaryOption) {
        System.loadLibrary(libName);
        return init(filesDir, isEvaluatingProfile, secondaryOption);
    }

    private native boolean init(String filesDir, boolean isEvaluatingProfile, boolean secondaryOption);

    public native void finit();

    public native void initPackageManager();

    public native void findPackages(String[] apkPaths, int scanScope, int flags);

    public native short[] findPermissions(String[] permissionNames);

    public native String[] findPermissions(short[] permissionCodes);

    public native String[] checkPackageURLs(String[] urls);

    public native int waitUntilCancelled();

    public native int cancel();

    public native Object[] findAllProcs(Context context, Class<?> recordClass, int flags);

    public native Object[] findInstalledProcs(Context context, Class<?> recordClass, int flags);

    public native Object[] findRunningProcs(Context context, Class<?> recordClass, int flags);

    public native long getTamperCode(int index);
}
