/*
 * Moves a point step by step along a straight line using 14-bit fixed point. setLineParameters
 * computes the per-step increments, and UpdateLinePixels or SkipLinePixels add them to the
 * accumulators and derive the current pixel. Parameters must be set before stepping.
 */
package com.garlevel.util;

public class LineCoordinets {

	public int _iCurrentX;
	public int _iCurrentY;
	public int _iInitialX;
	public int _iInitialY;
	public int _iFinalX;
	public int _iFinalY;
	public int _iLineDealyCnt = 0;

	public static final int LINE_END_CHECK_RECT_WIDTH = 6;

	public int _iCurrentPixelX;
	public int _iCurrentPixelY;
	public int iCoordinateXAdder;
	public int iCoordinateYAdder;
	public boolean lineOver = false;


	public void setLineParameters(int startX,int startY, int endX, int endY) {
		_iCurrentX = startX;
		_iInitialX = startX;

		_iCurrentY = startY;
		_iInitialY = startY;
		_iFinalX = endX;
		_iFinalY = endY;
		// step along the longer axis in 14-bit fixed point
		int iDiffX = Math.abs(_iFinalX - _iInitialX);
		int iDiffY = Math.abs(_iFinalY - _iInitialY);
		// The longer axis gets exactly 1<<14, one pixel per step, and the shorter axis gets a
		// fraction. Example from (0,0) to (10,4): the X adder is 16384 and the Y adder is
		// (4<<14)/10 = 6553. After 5 steps X is pixel 5 and Y is 32765>>14 = 1.
		if (iDiffX >= iDiffY && iDiffX != 0) {
			iCoordinateXAdder = (iDiffX << 14) / iDiffX;
			iCoordinateYAdder = (iDiffY << 14) / iDiffX;
		} else if (iDiffY != 0) {
			iCoordinateXAdder = (iDiffX << 14) / iDiffY;
			iCoordinateYAdder = (iDiffY << 14) / iDiffY;
		} else {
			// Equal start and end points
			if (iDiffX == 0) {
				iCoordinateXAdder = 0;
			}
			if (iDiffY == 0) {
				iCoordinateYAdder = 0;
			}
		}

		// Take care of the sign
		if (_iFinalX < _iInitialX) {
			iCoordinateXAdder = 0 - iCoordinateXAdder;
		}
		if (_iFinalY < _iInitialY) {
			iCoordinateYAdder = 0 - iCoordinateYAdder;
		}


		// Resets the delay counter and lineOver; nothing in this class sets lineOver to true.
		_iLineDealyCnt = 0;
		lineOver = false;
	}

	/**
	 * A negative delay moves one step every |delay|+1 calls. For delay -2, the first two calls
	 * only count up to 2 and the third resets the counter and steps once. A positive delay
	 * advances that many steps per call, and zero advances none but still recomputes the pixel.
	 */
	public void UpdateLinePixels(int delay) {
		if (delay < 0) {
			if (_iLineDealyCnt < Math.abs(delay)) {
				_iLineDealyCnt++;
				return;
			} else {
				_iLineDealyCnt = 0;
			}
		}
		if(delay < 0){
			delay = 1;
		}
		
		for (int j = 0; j < delay; j++) {
				_iCurrentX += (iCoordinateXAdder);
				_iCurrentY += (iCoordinateYAdder);
		}
	
		// The fixed-point accumulators are shifted back to whole pixels and offset from the start
		// point.
		_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
		_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
	}
	
	/**
	 * Advances speedUpFactor steps at once, updating the pixel after each step, the same way as
	 * the one-argument overload.
	 */
	public void SkipLinePixels(int speedUpFactor, int delay){
		for (int i = 0; i < speedUpFactor; i++) {
			_iCurrentX += (iCoordinateXAdder);
			_iCurrentY += (iCoordinateYAdder);		
			_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
			_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
		}
	}
	
	
	/**
	 * Advances speedUpFactor steps without touching the delay counter. Zero or a negative factor
	 * leaves the position unchanged.
	 */
	public void SkipLinePixels(int speedUpFactor){
		for (int i = 0; i < speedUpFactor; i++) {
			_iCurrentX += (iCoordinateXAdder);
			_iCurrentY += (iCoordinateYAdder);		
			_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
			_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
		}		
	}	
}
