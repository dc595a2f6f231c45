// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

	private final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}
}
