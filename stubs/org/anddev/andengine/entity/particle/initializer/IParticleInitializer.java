// Stand-in for AndEngine.
package org.anddev.andengine.entity.particle.initializer;

/**
 * Declares nothing, unlike AndEngine's interface, called for each new particle.
 */
public interface IParticleInitializer {
}
