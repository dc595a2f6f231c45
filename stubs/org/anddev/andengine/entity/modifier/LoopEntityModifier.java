// Stand-in for AndEngine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed) {
			secondsUsed += this.mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		// Never finishes, like AndEngine's default continuous loop.
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
