// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.initializer;

public class VelocityInitializer implements IParticleInitializer {

	/**
	 * Ignores all four bounds, which AndEngine's initializer applies to particles.
	 */
	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
