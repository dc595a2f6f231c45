// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

	/**
	 * Ignores the lifetime, which AndEngine's modifier enforces.
	 */
	public ExpireModifier(final float pLifeTime) {
	}
}
