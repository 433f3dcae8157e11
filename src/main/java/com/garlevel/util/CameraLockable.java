/*
 * Declares readable and settable integer x and y coordinates and one alignment constant.
 */
package com.garlevel.util;

public interface CameraLockable {
    public final int CENTER_ALLIGNED = 0x00;
    public int getX();
    public int getY();
    public void setX(int x);
    public void setY(int y);

}
