// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.modifier;

/**
 * Declares nothing, unlike AndEngine's interface, called on particle updates.
 */
public interface IParticleModifier {
}
