// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {

	/**
	 * Ignores both angles, which AndEngine's initializer applies to particles.
	 */
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
