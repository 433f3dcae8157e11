/*
 * A placeholder control that draws nothing in paint, ignores every pointer press and release,
 * reports class code 0, and asks its layout for a preferred size of 1 by 1.
 */
package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class CadburyAds  extends CustomControl {

    private static int percent = 80;

    @Override
    public int getClassCode() {

        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    @Override
    public int getPreferredWidth() {

        return 1;
    }

    @Override
    public int getPreferredHeight() {

        return 1;
    }
}
