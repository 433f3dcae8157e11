package com.garlevel.effectengine;

import java.util.Vector;

/**
 * The effects of one .effect file, by id. A new group holds none.
 */
public class EffectGroup {

	/** Index = effect id; ids the file does not define are null. */
	final Vector<Effect> effects = new Vector<Effect>();

	public EffectGroup() {
	}

	void setEffect(int id, Effect effect) {
		if (effects.size() <= id) {
			effects.setSize(id + 1);
		}
		effects.setElementAt(effect, id);
	}

	/**
	 * The group's own instance of the effect, the same one on every call. An id the group does
	 * not hold gets an effect with no shapes, which is over on its first paint.
	 */
	public Effect getEffect(int id) {
		Effect effect = id < effects.size() ? effects.elementAt(id) : null;
		if (effect == null) {
			effect = new Effect(new EShape[0], 0);
			setEffect(id, effect);
		}
		return effect;
	}

	/** A new instance of the effect, playing independently of every other. */
	public Effect createEffect(int id) {
		Effect effect = getEffect(id);
		return new Effect(effect.shapes, effect.length);
	}
}
