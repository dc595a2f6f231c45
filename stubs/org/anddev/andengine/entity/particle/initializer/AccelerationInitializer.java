// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {

	/**
	 * Ignores both values, which AndEngine's initializer applies to particles.
	 */
	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
