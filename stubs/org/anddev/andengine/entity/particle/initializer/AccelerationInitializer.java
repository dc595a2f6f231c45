// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {

	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}
}
