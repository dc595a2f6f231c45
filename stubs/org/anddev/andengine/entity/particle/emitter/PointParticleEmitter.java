// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter {

	/**
	 * Ignores its point, which AndEngine's emitter keeps.
	 */
	public PointParticleEmitter(final float pX, final float pY) {
	}
}
