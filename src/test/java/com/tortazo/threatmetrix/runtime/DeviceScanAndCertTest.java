package com.tortazo.threatmetrix.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanAndCertTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scanWithoutTheNativeLibraryReportsNothing() throws Exception {
        File libDir = new File(context.getFilesDir(), "lib");
        assertTrue(libDir.mkdirs() || libDir.isDirectory());
        context.getApplicationInfo().nativeLibraryDir = libDir.getPath();
        assertTrue(new File(libDir, "libscanprobe.so").createNewFile());

        NativeScanner scanner = NativeScanner.getInstance();
        // the library file is there but cannot be loaded
        assertFalse(scanner.checkNativeLibrary(context, "scanprobe", false, false));
        assertTrue(scanner.isReady());
        assertFalse(scanner.isLoaded());

        scanner.scanPackages(context, 0x10, 0, false);
        assertNull(scanner.findPermissionCodes(new String[]{"android.permission.CAMERA"}));
        assertNull(scanner.checkPackageUrls(new String[]{"https://127.0.0.1/"}));
        assertNull(scanner.findAllProcesses(context));
        assertNull(scanner.findRunningProcesses(context));
        assertEquals(0L, scanner.getTamperCode(3));
        assertEquals(-1, scanner.cancelScan());
    }

    @Test
    public void clientCertInfoCarriesAnErrorInsteadOfASignatureWithoutTheDeviceKey() {
        ClientCertInfo info = KeyChainManager.buildClientCertInfo("com.example.app", new ContextHolder(context), "payload");
        assertNull(info.signature);
        assertNull(info.nonce);
        assertNotNull(info.errorMessage);
        assertFalse(KeyChainManager.isAvailable(context));

        ClientCertInfo noContext = KeyChainManager.buildClientCertInfo("com.example.app", null, "payload");
        assertNull(noContext.signature);
        assertNotNull(noContext.errorMessage);
    }

    @Test
    public void caseInsensitiveSubstringStopsAtAnUppercaseEndDelimiter() {
        assertEquals("(Code ", TextUtils.substringBetween("Error (Code A) more text", "(", "A)", true));
        assertEquals("(Code ", TextUtils.substringBetween("Error (Code a) more text", "(", "A)", true));
    }
}
