// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture;

public class Texture {

	/**
	 * Ignores its size, which AndEngine's Texture keeps.
	 */
	public Texture(final int pWidth, final int pHeight) {
	}
}
