// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {

	/**
	 * Ignores its values, which AndEngine's modifier applies to particles.
	 */
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
