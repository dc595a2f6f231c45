// Stand-in for AndEngine.
package org.anddev.andengine.engine.options;

public class TouchOptions {

	/**
	 * Ignores the flag, which AndEngine's TouchOptions stores.
	 */
	public void setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
	}
}
