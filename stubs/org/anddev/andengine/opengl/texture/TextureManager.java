// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	/**
	 * Does nothing; AndEngine's TextureManager queues the texture for loading.
	 */
	public void loadTexture(final Texture pTexture) {
	}
}
