// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {

	/**
	 * Ignores its values, which AndEngine's modifier applies to particles.
	 */
	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}
}
