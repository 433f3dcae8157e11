package com.garlevel.fontstyle;

/**
 * The settings of one text style built by FontStyleGenerator: size, typeface style, colours,
 * border, shadow and gradient. port scales the sizes to the screen.
 */
public class FontStyle {

	private int fontSize;
	private int fontStyle;
	private int fontColor;
	private int borderColor;
	private int shadowColor;
	private int gradientEndColor;
	private boolean roundJoint;
	private boolean useShadow;
	private boolean enableBorder;
	private boolean useGradient;
	private boolean reverseBorderDrawSequence;
	private float shadowDx;
	private float shadowDy;
	private float shadowRadious;
	private float strokeSize;

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
	}

	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	public void setReverseBorderDrawSequence(boolean reverseBorderDrawSequence) {
		this.reverseBorderDrawSequence = reverseBorderDrawSequence;
	}

	public void setShadowDx(float shadowDx) {
		this.shadowDx = shadowDx;
	}

	public void setShadowDy(float shadowDy) {
		this.shadowDy = shadowDy;
	}

	public void setShadowRadious(float shadowRadious) {
		this.shadowRadious = shadowRadious;
	}

	public void setStrokeSize(float strokeSize) {
		this.strokeSize = strokeSize;
	}

	/**
	 * The sizes set above are for a screen baseHeight pixels high; this scales the font size,
	 * stroke and shadow to one screenHeight pixels high. Call it once, after the setters.
	 */
	public void port(int baseHeight, int screenHeight) {
		fontSize = fontSize * screenHeight / baseHeight;
		strokeSize = strokeSize * screenHeight / baseHeight;
		shadowDx = shadowDx * screenHeight / baseHeight;
		shadowDy = shadowDy * screenHeight / baseHeight;
		shadowRadious = shadowRadious * screenHeight / baseHeight;
	}
}
