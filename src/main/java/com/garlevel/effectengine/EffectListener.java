package com.garlevel.effectengine;

/**
 * Told about the progress of an Effect it is set on.
 */
public interface EffectListener {

	/** Called once when an effect painted with loop false reaches its end. */
	void effectOver(Effect effect);

	/** Called each time the effect moves to its next time frame. */
	void effectTimeFrameChanged(int timeFrame);
}
