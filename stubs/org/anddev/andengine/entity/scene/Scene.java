// Stand-in for AndEngine.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;

public class Scene extends Entity {

	public Scene(final int pLayerCount) {
		super(0, 0);
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity(0, 0));
		}
	}
}
