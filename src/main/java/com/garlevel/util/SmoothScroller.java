/*
 * Keeps a vertical scroll offset between 0 and totalHeight minus screenHeight and mirrors every
 * change into a CameraLockable through setScrolledY, so setCameraLocable must be called before any
 * scrolling. Dragging moves the offset directly. Releasing turns the press-to-release distance and
 * time into a fling velocity held in fixed point, and each update call advances the offset by it
 * and reduces it by FRICTION until it reaches zero or hits a bound.
 */
package com.garlevel.util;

/**
 * Vertical scroller with fling velocity that decays by a fixed friction
 * every update.
 */
public class SmoothScroller {

  private int FRICTION = 20;
  private int MINIMUM_VELOCITY = 60;
  int scrolledY = 0;
  int diffrenceY = 0;
  int oldY;
  /**
   * Fixed-point velocity: each update moves velocityY*15/128 pixels.
   */
  long velocityY = 0;

  private static final int FPS_CONSIDERED = 15;
  private static final int MAX_SCROOLED_STEPS = 10;

  int screenHeight;
  int totalHeight;
  CameraLockable cameraLocable;

  public SmoothScroller(int screenHeight,  int totalHeight) {
    this.screenHeight = screenHeight;
    this.totalHeight = totalHeight;
  }

  public void setCameraLocable(CameraLockable cameraLocable) {
    this.cameraLocable = cameraLocable;
  }

  public void reset() {
    scrolledY = 0;

    diffrenceY = 0;

    oldY = 0;

    velocityY = 0;
    lastTouchPressedY = 0;
    doNotHandleRelease = false;
  }

  public int getScrolledY() {
    return scrolledY;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public void setScrolledY(int scrolledY) {
    this.scrolledY = scrolledY;
    cameraLocable.setY(scrolledY);
  }

  public void update() {
    if (velocityY != 0) {
      // For example, velocityY 256 moves 256*15 >> 7 = 30 px, and friction then lowers it to 236;
      // the shift rounds toward minus infinity, so -256 moves -30.
      setScrolledY(scrolledY + ((int) (velocityY * FPS_CONSIDERED) >> 7));
      if (scrolledY < 0) {
        setScrolledY(0);
        velocityY = 0;
      } else if (scrolledY > totalHeight - getScreenHeight()) {
        setScrolledY(totalHeight - getScreenHeight());
        velocityY = 0;

      } else {
        // Friction steps toward zero without crossing it: 15 with a friction of 20 becomes 0, not
        // -5.
        long tempVelocity = velocityY;
        if (velocityY > 0) {

          tempVelocity = velocityY - FRICTION;
        } else {
          tempVelocity = velocityY + FRICTION;
        }
        if (velocityY > 0) {
          if (tempVelocity < 0)
            velocityY = 0;
          else
            velocityY = tempVelocity;
        }
        if (velocityY < 0) {
          if (tempVelocity > 0)
            velocityY = 0;
          else
            velocityY = tempVelocity;
        }
      }
    }
  }

  /**
   * Moves only while the offset is not already at a bound, then clamps, so an overshooting drag
   * stops at 0 or at totalHeight minus screenHeight.
   */
  private void moveScrollBarHorizontal(int dy) {
    if (dy > 0) {
      if (scrolledY + getScreenHeight() < totalHeight) {
        setScrolledY(scrolledY + dy);
      }
      if (scrolledY + getScreenHeight() > totalHeight) {
        setScrolledY(totalHeight - getScreenHeight());
      }

    } else if (dy < 0) {
      if (scrolledY > 0) {
        setScrolledY(scrolledY - (Math.abs(dy)));
      }
      if (scrolledY < 0) {
        setScrolledY(0);
      }
    }
  }

  public void pointerDragged(int pointerX, int pointerY) {

    // A finger moving up gives a positive dy and scrolls toward the end.
    int dy = oldY - pointerY;

    moveScrollBarHorizontal(dy);
    diffrenceY = dy;

    oldY = pointerY;
  }

  long lastTouchTime;
  long lastTouchPressedY = 0;
  boolean doNotHandleRelease = false;

  public void pointerPressed(int pointerX, int pointerY) {
    this.oldY = pointerY;
    // Stopping a fling with a touch marks the release to be ignored, so the stopping tap
    // starts no new fling. A velocity in either direction does this.
    if (velocityY != 0) {
      velocityY = 0;
      lastTouchTime = System.currentTimeMillis();
      lastTouchPressedY = pointerY;
      doNotHandleRelease = true;
    } else {
      velocityY = 0;
      lastTouchTime = System.currentTimeMillis();
      lastTouchPressedY = pointerY;
      doNotHandleRelease = false;
    }
  }

  public void pointerReleased(int x, int y) {

    if (doNotHandleRelease == false) {
      long currentTime = System.currentTimeMillis();
      long deltaTimeX = currentTime - lastTouchTime;
      if (deltaTimeX > 0) {
        // The velocity spans the whole press, e.g. 300 px up in 150 ms gives (600 << 7) / 150 =
        // 512. The cap is ((totalHeight - screenHeight)*10 << 7)/1500 + 200, e.g. 1480 for a range
        // of 1500; magnitudes under 60 drop to 0.
        velocityY = ((((lastTouchPressedY - y) * 2) << 7) / deltaTimeX);
        int MAX_LENGTH =
            (((totalHeight - getScreenHeight()) * 10) << 7) / 1500 + (FRICTION * 10);

        if (velocityY < 0) {
          MAX_LENGTH = -MAX_LENGTH;
        }
        if (Math.abs(velocityY) > Math.abs(MAX_LENGTH)) {
          velocityY = MAX_LENGTH;
        }
        if (Math.abs(velocityY) < MINIMUM_VELOCITY) {
          velocityY = 0;

        }
      }
      lastTouchPressedY = y;
    }
  }

}
