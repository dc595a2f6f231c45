// Stand-in for AndEngine's live-wallpaper extension.
package org.anddev.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {

	protected org.anddev.andengine.engine.Engine mEngine;

	public org.anddev.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// This engine draws nothing; AndEngine's extension returns one that renders the scene with
		// OpenGL.
		return new Engine();
	}

	@Override
	public void onDestroy() {
		this.onUnloadResources();
		super.onDestroy();
	}

	/** Hides the inherited WallpaperService.Engine, so that subclasses see AndEngine's Engine under that name. */
	private class Engine extends WallpaperService.Engine {

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			if (pVisible) {
				BaseLiveWallpaperService.this.mEngine.start();
				BaseLiveWallpaperService.this.onGameResumed();
			} else {
				BaseLiveWallpaperService.this.mEngine.stop();
				BaseLiveWallpaperService.this.onGamePaused();
			}
		}
	}
}
