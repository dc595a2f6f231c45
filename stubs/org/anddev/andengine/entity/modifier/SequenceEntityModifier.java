// Stand-in for AndEngine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * An empty argument list gives a modifier that is finished at once, unlike AndEngine, which
	 * throws.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed && !this.isFinished()) {
			secondsUsed += this.mEntityModifiers[this.mCurrentIndex].onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (this.mEntityModifiers[this.mCurrentIndex].isFinished()) {
				this.mCurrentIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex == this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
