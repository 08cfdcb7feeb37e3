/*
 * Collects the size and density of the device's default display once, at construction, and serves
 * them through getters. The constructor gets the window service from the holder's context and
 * stores the default Display, its real size and its DisplayMetrics. The getters read those stored
 * fields and call back into the Display only when the real size is missing, so values never
 * refresh after construction.
 */
package com.tortazo.threatmetrix.runtime;

import com.tortazo.threatmetrix.rl.ErrorReporter;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayInfo extends ReflectionHelper {
    private static final String TAG = Logger.tagFor(DisplayInfo.class);
    private static final Class<?> windowManagerClass = ReflectionHelper.findClass(ReflectionHelper.ServiceClass.WINDOW_MANAGER);
    /**
     * Looked up by reflection; when it is null the constructor returns before touching the
     * context, leaving display and realSize null.
     */
    private static final Method getDefaultDisplayMethod = ReflectionHelper.findMethod(DisplayInfo.windowManagerClass, "getDefaultDisplay");
    private Display display;
    private DisplayMetrics metrics = new DisplayMetrics();
    private Point realSize;

    private Point computeRealSize() {
        Point retSize = new Point();
        display.getRealSize(retSize);
        // A zero in either dimension is treated as unknown, so null is returned; getWidth and
        // getHeight then fall back to Display.getSize, while the inch getters return 0.
        if ((retSize.x == 0) || (retSize.y == 0)) {
            return null;
        } else {
            return retSize;
        }
    }

    public int getHeightPixels() {
        return metrics.heightPixels;
    }

    /**
     * Reports the stored real width, which can differ from getWidthPixels because that value comes
     * from getMetrics rather than getRealSize.
     */
    public int getWidth() {
        if (display == null) {
            return 0;
        }

        // The display size in pixels
        // if the real size is unavailable, fall back to getSize.
        if (null != realSize) {
            return realSize.x;
        } else {
            Point outSize = new Point();
            display.getSize(outSize);
            return outSize.x;
        }
    }

    public float getXdpi() {
        return metrics.xdpi;
    }

    public float getLongSideInches() {
        if (realSize == null || display == null) {
            return 0.0f;
        }

        // The division is done in float; for example, a 1080x2400 real size at ydpi 400 gives 2400
        // / 400 = 6.0, and a zero ydpi yields Infinity rather than an exception.
        return (Math.max(realSize.y, realSize.x)) / metrics.ydpi;
    }

    public int getHeight() {
        if (display == null) {
            return 0;
        }

        // The display size in pixels
        // if the real size is unavailable, fall back to getSize.
        if (null != realSize) {
            return realSize.y;
        } else {
            Point outSize = new Point();
            display.getSize(outSize);
            return outSize.y;
        }
    }

    public float getYdpi() {
        return metrics.ydpi;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public float getShortSideInches() {
        if (realSize == null || display == null) {
            return 0.0f;
        }

        // Divides by xdpi, where getLongSideInches divides by ydpi; a 1080 short side at xdpi 400
        // gives 2.7.
        return (Math.min(realSize.y, realSize.x)) / metrics.xdpi;    }

    public DisplayInfo(ContextHolder contextHolder) {

        if (getDefaultDisplayMethod == null) {
            return ;
        }

        try {
            Object service = contextHolder.context.getSystemService("window");
            if (service instanceof WindowManager) {
                WindowManager wm = (WindowManager)service;
                display = wm.getDefaultDisplay();
                // This runs before getMetrics, so if getRealSize throws, metrics stays unfilled
                // while display is already set, and getWidth and getHeight use getSize.
                realSize = computeRealSize();
                display.getMetrics(metrics);
            }
        } catch (SecurityException securityExcp) {
            Logger.Formatted.log(TAG, "User refuse granting permission {}", securityExcp.toString());
            ErrorReporter.recordSecurityError(securityExcp);
        } catch (Exception oe2) {
            Logger.log(TAG, oe2.toString());
        }
    }
}
