/*
 * Moves a thrown object from a start point to a landing point: x and y advance along a straight
 * ground track while a height value rises for the first half of the steps and falls for the
 * second, all in fixed point with 14 fractional bits. One ballInit takes the landing point and arc
 * height directly, the other derives the landing point from angles and velocity through
 * FinalPoint; both end in calDiff, which sets the step count and per-step increments that update
 * then applies. getY lifts the point by the current height, and hasFall reports landing.
 */
package com.garlevel.util;

public class ParabolicPath {
	int _iInitialX = 400 ,  _iInitialY = 200 , _iFinalY = 200 , _iInitialHeight = 0 , _iMaxHeight = 30 , _iFinalHeight = 0 , _iCurrentX = 400, _iCurrentY = 200 , _iCurrentHeight = 0 ;
	private int _iFinalX = 200;
	
	int iCoordinateXAdder = 0 , iCoordinateYAdder = 0 , iCoordinateZAdder1 = 0, iCoordinateZAdder2 = 0 , iTotalPoints = 0, iReductionFactor1 = 0 , iReductionFactor2 = 0;
	int _iAngularAngle = 0 , _iVerticalAngle = 0 , _iVelocity = 0 , iHalf , iStep;
	
	boolean  onFirstHalf = true , hasFall = false;
	
	int shadowX, shadowY,mShadow,cShadow;
	
	
	public int getX() { 

		if(hasFall())
			return getiFinalX();

		else 
			return _iInitialX + (_iCurrentX>>14);
	}
	public int getY() {
		int iY= _iInitialY + (_iCurrentY>>14) - (_iCurrentHeight>>14) - _iInitialHeight;

		if(!onFirstHalf && iY >= _iFinalY)
			return _iFinalY;
		
		return iY;
	}
	
	

	public int getiVelocity() {
		return _iVelocity;
	}

	public void  ballInit(int x1,int y1,int x2,int y2,int m){

		_iInitialX = x1;
		shadowX = x1;
		_iInitialY = y1;
		shadowY = y1;
		_iCurrentX = x1;
		_iCurrentY = y1;
		_iVelocity = 0;
		_iInitialHeight = 0;
		_iCurrentHeight = 0;
		// The arc height is raised above the vertical distance when it is smaller: y1 = 200, y2 =
		// 100, m = 30 gives m = 105.
		m=Math.abs(_iInitialY - y2)>m?Math.abs(_iInitialY - y2)+5:m; 
		_iFinalHeight = m;
		int p[] = {x2, y2};
		// shadow runs along the straight line y = mShadow*x + cShadow (14-bit fixed point slope)
		mShadow = (_iInitialY - y2)*(1<<14)/(_iInitialX-(x2==_iInitialX?x2+1:x2) );
		cShadow = (y2) -((mShadow*(x2==_iInitialX?x2+1:x2))>>14);
		_iMaxHeight = _iInitialHeight+m;
		setiFinalX(p[0]);
		_iFinalY = p[1];
		onFirstHalf = true ;
		hasFall = false;

		calDiff( _iInitialX, getiFinalX(), _iInitialY, _iFinalY, _iInitialHeight, _iMaxHeight, _iFinalHeight );

	}

	
	public void  ballInit(int x1,int y1,int x2,int y2,int velocity , int m, int h ) {
		
		onFirstHalf = true ;
		hasFall = false;
		
		_iInitialX = x1;
		_iInitialY = y1;
		_iCurrentX = x1;
		_iCurrentY = y1;
		_iAngularAngle = x2;
		_iVerticalAngle = y2;
		_iVelocity = velocity;
		_iInitialHeight = m;
		_iFinalHeight = h;
		_iMaxHeight = m+h;


		FinalPoint(x1, y1, x2, y2, velocity);

		calDiff( _iInitialX, getiFinalX(), _iInitialY, _iFinalY, _iInitialHeight, _iMaxHeight, _iFinalHeight );
		
	}

	
	
	public void calDiff( int initialX, int finalX, int initialY, int finalY, 
			int initialheight, int maxHeight, int finalHeight ){
		int dx = Math.abs(finalX - initialX);
		int dy = Math.abs(finalY - initialY);
		// dzh is twice the rise from initial to max height: with heights 0 and 30 it is 60, so dz
		// = 120.
		int dzh = Math.abs(maxHeight+(maxHeight-initialheight)- initialheight);
		// vertical travel covers the rise and the fall
		int dz = dzh + dzh;
		// Each block runs only when its axis is at least as long as the other two, and a later
		// block overrides an earlier one on ties. Example: dx = 200, dy = 0, dzh = 60 gives 200
		// steps, an x increment of 16384 (one pixel), a height increment of (60<<14)/100 = 9830
		// and a reduction of 19660/200 = 98 per step.
		do{
			if(dx < dy)   		break;
			if(dx < dz)  	 	break;
			iTotalPoints = dx;
			iCoordinateXAdder = (dx << 14)/ dx;
			iCoordinateYAdder = (dy << 14)/ dx;
			iCoordinateZAdder1 =(dzh << 14)/	(dx/2);
			iCoordinateZAdder2 =(dzh << 14)/	   (dx/2);
			iReductionFactor1 = ((iCoordinateZAdder1*2)/ iTotalPoints); 
			iReductionFactor2 = ((iCoordinateZAdder2*2)/ iTotalPoints);
		}while(false);

		do{
			if(dy < dx)   		break;
			if(dy < dz)  	 	break;
			iTotalPoints = dy;
			iCoordinateXAdder = (dx << 14)/ dy;
			iCoordinateYAdder = (dy << 14)/ dy;
			iCoordinateZAdder1 =(dzh << 14)/ (dy/2);
			iCoordinateZAdder2 =(dzh << 14)/	 (dy/2);
			iReductionFactor1 = ((iCoordinateZAdder1*2)/ iTotalPoints); 
			iReductionFactor2 = ((iCoordinateZAdder2*2)/ iTotalPoints);
		}while(false);

		do{
			if(dz < dx)   		break;
			if(dz < dy)  	 	break;
			iTotalPoints = dz;
			iCoordinateXAdder = (dx << 14)/ dz;
			iCoordinateYAdder = (dy << 14)/ dz;
			iCoordinateZAdder1 =(dzh << 14)/	  (dz/2);
			iCoordinateZAdder2 =(dzh << 14)/	   (dz/2);
			iReductionFactor1 = ((iCoordinateZAdder1*2)/ iTotalPoints); 
			iReductionFactor2 = ((iCoordinateZAdder2*2)/ iTotalPoints);
		}while(false);

		if(finalX < initialX)		iCoordinateXAdder = -iCoordinateXAdder;
		if(finalY < initialY)		iCoordinateYAdder = -iCoordinateYAdder;
		iHalf = iTotalPoints/2;
		iStep = 0;

	}

	
	public boolean isFalling() {
		return !onFirstHalf;
	}

	
	public void update(int mod2) {
			// k is not used in the body, so each call advances 4 * mod2 steps.
			for (int k = 2; k < 6; k++) {
				for (int i = 0; i < mod2; i++) {

					_iCurrentX += iCoordinateXAdder;
					_iCurrentY += iCoordinateYAdder;

					
					shadowX = getX();
					// When the landing x equals the start x the shadow line has no usable slope,
					// so the shadow y follows the current y instead.
					shadowY = getiFinalX()==_iInitialX ? _iInitialY + (_iCurrentY>>14) : ((mShadow*getX())>>14)+cShadow;


					// Height grows by a shrinking increment until iStep reaches iHalf, then falls
					// by a growing one; once onFirstHalf is false it stays false until the next
					// ballInit.
					if (iStep < iHalf && onFirstHalf) {
						_iCurrentHeight +=  iCoordinateZAdder1;
						iCoordinateZAdder1 -= iReductionFactor1;
					} else {
						onFirstHalf = false;
						_iCurrentHeight -=  iCoordinateZAdder1;
						iCoordinateZAdder1 += iReductionFactor2;
					}
					iTotalPoints--;
					iStep++;

				}
	}

	}

	public int getShadowX() {
		if(hasFall())
			shadowX = getX();
		return  shadowX;
	}
	public int getShadowY() {
		if(hasFall()){
			shadowY = getY();
		}
		
		
		
		return shadowY;
	}

	public boolean hasFall() {
		return !onFirstHalf && (getY() >= _iFinalY);
	}

	public void FinalPoint(int _iInitialX, int _iInitialY, int _iAngularAngle , int _iVerticalAngle , int _iVelocity){

		int iRadialZ = (_iVelocity*_iVelocity*Utility.sin(2*_iVerticalAngle)/10)>>16;
		int iRadialX = Utility.cos(_iAngularAngle)*iRadialZ;
		int iRadialY = Utility.sin(_iAngularAngle)*iRadialZ;

		// The magnitude is shifted before the sign is restored, so negative offsets round toward
		// zero like positive ones.
		int iOffsetX = Math.abs(iRadialX) >> 16 ;
		int iOffsetY = Math.abs(iRadialY) >> 16;
		
		if(iRadialX<0) iOffsetX =  0 - iOffsetX;
		if(iRadialY<0) iOffsetY =  0 - iOffsetY;
				
		setiFinalX(_iInitialX +  iOffsetX);
		_iFinalY = _iInitialY +  iOffsetY;

	}
	public int getiInitialY() {
		return _iInitialY;
	}
	public int getiCurrentHeight() {
		return _iCurrentHeight;
	}
	public int getiCurrentX() {
		return _iCurrentX;
	}
	public int getiCurrentY() {
		return _iCurrentY;
	}
	public int getiInitialX(){
		return _iInitialX;
	}
	public int getiFinalHeight() {
		return _iFinalHeight;
	}
	public int getiFinalX() {
		return _iFinalX;
	}
	public void setiFinalX(int _iFinalX) {
		this._iFinalX = _iFinalX;
	}


}
