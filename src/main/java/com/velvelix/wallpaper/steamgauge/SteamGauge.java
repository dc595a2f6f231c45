/*
 * Runs a live wallpaper that draws a steam-valve background with a gauge whose needle follows the
 * battery charge, a swinging tag that is visible only while the device is plugged in, and a smoke
 * particle stream. onLoadEngine reads the display size and rotation into fields that onLoadScene
 * later uses to place sprites, so the engine must be loaded before the scene. onLoadResources
 * packs every image into one texture. Two repeating timers on the scene do all later work: one
 * polls the battery, the other re-lays out the sprites after onConfigurationChanged stores new
 * screen dimensions and raises the orientationChanged flag.
 */
package com.velvelix.wallpaper.steamgauge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class SteamGauge  extends BaseLiveWallpaperService{


	private Texture mTexture;
	private Texture mFontTexture;
	private TextureRegion mBackgroundImageTextureRegion;
	private TextureRegion mGaugeTextureRegion;
	private TextureRegion mChargingTagTextureRegion;
	private TextureRegion mSmokeTextureRegion;
	private TextureRegion mNeedleTextureRegion;
	private TextureRegion mPipeTextureRegion;
	private VelocityInitializer mVelocityInitializer;
	/**
	 * Four child layers; layer 0 is drawn first, so the background sits under the pipe and tag,
	 * then the gauge and smoke, with the needle on top in layer 3.
	 */
	private Scene mscene = new Scene(4);

	private float gaugeoffsetX;
	private float sprite_width;
	private float sprite_height;
	private float sprite_offsetX;
	private float sprite_offsetY;
	private boolean flippedFromInitial;
	private boolean flippedLandscape;
	private boolean flippedPortrait;
	/**
	 * Stay zero until the first configuration change; the layout timer reads them only after
	 * orientationChanged is set.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Display size when the engine was created; the camera and all later scale ratios stay based
	 * on these values.
	 */
	private int initialCameraWidth;
	private int initialCameraHeight;
	/**
	 * Written by onConfigurationChanged and cleared by the layout timer, which does work only
	 * while it is true.
	 */
	private boolean orientationChanged;
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private Display display;

	private EngineOptions.ScreenOrientation initialScreenOrientation;

	@Override
	public void onCreate() {

		super.onCreate();
	}

	@Override
	public Engine onLoadEngine() {

		// Width and height are read as the display reports them at this moment, so they already
		// reflect the current rotation.
		display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		initialCameraWidth = display.getWidth();
		initialCameraHeight= display.getHeight();

		final int rotation = display.getOrientation();

		final RatioResolutionPolicy ratio;

		// Rotation 90 or 270 means the device is held sideways; both branches build the same
		// camera, and they differ only in the orientation passed to the engine options.
		if(rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270){
			initialScreenOrientation = ScreenOrientation.LANDSCAPE;
			this.mCamera = new Camera(0, 0, initialCameraWidth, initialCameraHeight);
			ratio = new RatioResolutionPolicy(initialCameraWidth, initialCameraHeight);

		} else {
			initialScreenOrientation = ScreenOrientation.PORTRAIT;
			this.mCamera = new Camera(0, 0, initialCameraWidth, initialCameraHeight);
			ratio = new RatioResolutionPolicy(initialCameraWidth, initialCameraHeight);
		}

		final EngineOptions engineOptions = new EngineOptions(true, initialScreenOrientation, ratio, this.mCamera);
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		return new Engine(engineOptions);

	}

	@Override
	public void onLoadResources() {

		// Every region shares this 1024x1024 texture; the background starts at x 0 and the other
		// images are stacked down the column at x 721, so each must fit in its slot, e.g. the
		// needle has 40 px between y 900 and the pipe at 940.
		this.mTexture = new Texture(1024, 1024);

		this.mBackgroundImageTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/steamvalves.png", 0, 0);
		this.mGaugeTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/gaugeface_small.png", 721, 0);
		this.mChargingTagTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/chargingtag.png", 721, 283);
		this.mSmokeTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/smoke.png", 721, 566);
		this.mNeedleTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/bestneedle.png", 721, 900);
		this.mPipeTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/pipe.png", 721, 940);

		this.mEngine.getTextureManager().loadTexture(this.mTexture);

	}

	@Override
	public Scene onLoadScene() {

		final Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		final int displayWidth = display.getWidth();
		final int displayHeight= display.getHeight();

		// The gauge group is aligned to the right edge: every other gauge sprite is placed
		// relative to this offset.
		gaugeoffsetX = initialCameraWidth - 204;

		// Sprite width: 204  For a 480px width, offset = 276 (57.5%)

		final Sprite needle = new Sprite(gaugeoffsetX-34, 259, this.mNeedleTextureRegion);
		needle.setRotationCenter(137, 15);
		needle.setScale(0.5f);
		final Sprite chargingtag = new Sprite(gaugeoffsetX-97, 340, this.mChargingTagTextureRegion);
		chargingtag.setRotationCenter(195, 37);
		// The tag swings from -60 to -110 degrees in 1 s and back in 3 s, repeating forever.
		chargingtag.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(1, -60, -110), new RotationModifier(3, -110, -60))));

		final Sprite gauge= new Sprite(gaugeoffsetX, 168, this.mGaugeTextureRegion);
		final Sprite pipe= new Sprite(gaugeoffsetX+5, 100, this.mPipeTextureRegion);
		pipe.setRotation(-90);
		final Sprite steamvalves = new Sprite(0, 0, this.mBackgroundImageTextureRegion);

		this.sprite_width = steamvalves.getWidth();
		this.sprite_height = steamvalves.getHeight();

		if (initialScreenOrientation == ScreenOrientation.PORTRAIT) {

			// The background is turned a quarter turn and scaled so its width spans the screen
			// height; e.g. a 480x800 screen and a 400 px wide image give scale 2.
			steamvalves.setRotation(90);
			sprite_offsetX = (initialCameraWidth - sprite_width) / 2;
			sprite_offsetY = (initialCameraHeight - sprite_height) / 2;
			steamvalves.setPosition(sprite_offsetX, sprite_offsetY);
			steamvalves.setScale(initialCameraHeight / sprite_width);
		}
		
		/*
		 * Smoke particle system emitted from a single point.
		 * Initialized with the emitter, min/max particles per second, max particles and the texture.
		 */
		final ParticleSystem smokeparticleSystem = new ParticleSystem(
				new PointParticleEmitter(100, 350), 6,10,200, this.mSmokeTextureRegion);
		smokeparticleSystem.setBlendFunction(770, 1);
		smokeparticleSystem.addParticleInitializer(new VelocityInitializer(-70, 70, -70, 70));
		smokeparticleSystem.addParticleInitializer(new AccelerationInitializer(5,15));
		smokeparticleSystem.addParticleInitializer(new RotationInitializer(0,360));
		// Scale grows from 0.5 to 2 over 5 s, but particles expire at 3 s, so they reach about
		// 1.4.
		smokeparticleSystem.addParticleModifier(new ScaleModifier(0.5f,2,0,5));
		smokeparticleSystem.addParticleModifier(new ExpireModifier(3));
		smokeparticleSystem.addParticleModifier(new AlphaModifier(0.9f,0,0,3));
		smokeparticleSystem.addParticleModifier(new AlphaModifier(1f,0,4.5f,11.5f));

		mscene.getChild(0).attachChild(steamvalves);
		mscene.getChild(1).attachChild(pipe);
		mscene.getChild(1).attachChild(chargingtag);
		mscene.getChild(2).attachChild(gauge);
		mscene.getChild(2).attachChild(smokeparticleSystem);
		mscene.getChild(3).attachChild(needle);


		// Battery Read Handler
		mscene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				final Context ctx = getApplicationContext();
				// Registering a null receiver for the sticky battery broadcast returns the last
				// battery intent without keeping a receiver registered.
				final Intent batteryStatusIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				final int rawlevel = batteryStatusIntent.getIntExtra("level", -1);
				final int scale = batteryStatusIntent.getIntExtra("scale", -1);
				int temp = batteryStatusIntent.getIntExtra("temperature", -1);
				final int plugged = batteryStatusIntent.getIntExtra("plugged", -1);

				// Any nonzero plugged value, whatever the power source, shows the tag.
				if(plugged != 0){chargingtag.setVisible(true);}
				if(plugged == 0){chargingtag.setVisible(false);}

				double level = -1;
				// Level stays -1 when the extras are missing or the scale is not positive, which
				// avoids division by zero.
				if (rawlevel >= 0 && scale > 0) {
					// The multiply by 100 is done in int before the division in double; e.g. raw
					// level 45 and scale 100 give 45.0.
					level = (rawlevel * 100) / (scale * 1.0);
				}

				// Maps 0–100 percent onto -60 to 240 degrees; 45 percent gives 75 degrees, and a
				// missing level gives -63.
				needle.setRotation((float) (level * 3 - 60));

			}

		}));

		// Orientation Updater

		/* 
		 * onConfigurationChanged() sets orientationChanged; the layout is only
		 * updated here while that flag is set.
		 */
		mscene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(orientationChanged)
				{
					// The flag is cleared before the new size is read, so each configuration change is
					// applied once, and one that comes meanwhile is applied on the next tick.
					orientationChanged = false;
					// Uses the swapped width stored by onConfigurationChanged, so the gauge group
					// moves to the right edge of the new layout.
					gaugeoffsetX = screenWidth - 204;
					chargingtag.setPosition(gaugeoffsetX-97, 340);
					pipe.setPosition(gaugeoffsetX+5, 100);
					gauge.setPosition(gaugeoffsetX, 168);
					needle.setPosition(gaugeoffsetX-34, 259);
					// In landscape the background is unrotated and scaled to fill the width; the
					// offsets center the unscaled image before the scale is applied.
					if (flippedLandscape){
						steamvalves.setRotation(0);
						steamvalves.setScale(1);
						sprite_offsetX = (screenWidth - sprite_width) / 2;
						sprite_offsetY = (screenHeight - sprite_height) / 2;
						steamvalves.setPosition(sprite_offsetX, sprite_offsetY);
						steamvalves.setScale(screenWidth / sprite_width);
					}
					// Otherwise the background is rotated a quarter turn and scaled to the screen
					// height, as in the initial portrait layout.
					if (!flippedLandscape){
						steamvalves.setRotation(90);
						sprite_offsetX = (screenWidth - sprite_width) / 2;
						sprite_offsetY = (screenHeight - sprite_height) / 2;
						steamvalves.setPosition(sprite_offsetX, sprite_offsetY);
						steamvalves.setScale(screenHeight / sprite_width);
					}
				}
			}

		}));

		return mscene;
	}



	/**
	 * Nothing is needed after loading; the two timers registered in onLoadScene drive all updates.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onUnloadResources() {

	}

	@Override
	public void onGamePaused() {

	}

	@Override
	public void onGameResumed() {

	}

	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {

		// Only the orientation the wallpaper started in decides which branch applies, because the
		// camera keeps its initial size.
		if (initialScreenOrientation == ScreenOrientation.PORTRAIT) {

			if (pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				// Non-uniform scale stretches the scene to match the turned screen; e.g. starting
				// at 480x800 gives scaleX 0.6 and scaleY about 1.67.
				mscene.setScaleX((float)initialCameraWidth/initialCameraHeight);
				mscene.setScaleY((float)initialCameraHeight/initialCameraWidth);
				// Width and height are swapped to describe the flipped screen. The update handler
				// reads these values only after orientationChanged is set.
				screenWidth = initialCameraHeight;
				screenHeight = initialCameraWidth;

				flippedFromInitial = true;
				flippedLandscape = true;
				orientationChanged = true;
			}

			if (pNewConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
				// Back in the starting orientation the scene is unscaled and the initial
				// dimensions are restored.
				mscene.setScale(1);
				screenWidth = initialCameraWidth;
				screenHeight = initialCameraHeight;

				flippedFromInitial = false;
				flippedLandscape = false;
				orientationChanged = true;
			}

		}

		if (initialScreenOrientation == ScreenOrientation.LANDSCAPE) {

			if (pNewConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
				// Same stretch as the portrait-start case, using the initial landscape width and
				// height.
				mscene.setScaleX((float)initialCameraWidth/initialCameraHeight);
				mscene.setScaleY((float)initialCameraHeight/initialCameraWidth);
				screenWidth = initialCameraHeight;
				screenHeight = initialCameraWidth;

				flippedFromInitial = true;
				flippedPortrait = true;
				// Cleared so the layout timer draws the background rotated for the portrait
				// screen.
				flippedLandscape = false;
				orientationChanged = true;
				
			}

			if (pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				mscene.setScale(1);
				screenWidth = initialCameraWidth;
				screenHeight = initialCameraHeight;

				flippedFromInitial = false;
				flippedPortrait = false;				
				// Set so the layout timer draws the background unrotated, matching the landscape
				// start.
				flippedLandscape = true;
				orientationChanged = true;

			}

		}
	}

}
