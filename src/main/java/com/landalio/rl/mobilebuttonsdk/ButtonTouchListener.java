/*
 * Touch listener that consumes nothing, so the view's own touch handling still runs.
 */
package com.landalio.rl.mobilebuttonsdk;

import android.view.MotionEvent;
import android.view.View;

@Deprecated
public class ButtonTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {

                return false;
    }
}
