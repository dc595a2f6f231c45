// Stand-in for AndEngine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Unlike AndEngine's RotationModifier, this stub takes no modifier listener or ease function.
 */
public class RotationModifier implements IEntityModifier {

	private final float mDuration;
	private final float mFromRotation;
	private final float mToRotation;
	private float mSecondsElapsed;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this.mDuration = pDuration;
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		pEntity.setRotation(this.mFromRotation + (this.mToRotation - this.mFromRotation) * this.mSecondsElapsed / this.mDuration);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
