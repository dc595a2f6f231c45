// Stand-in for AndEngine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {

	/** Runs for up to pSecondsElapsed and returns the seconds it used, fewer once it has finished. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
