/*
 * Runs the SteamGauge wallpaper service under Robolectric on a 480x800 dp screen and checks the
 * positions, rotations, scales and visibility of scene children. Each test starts through show(),
 * which must run first because it creates the service and starts the engine ticking on the main
 * Looper. Later steps feed battery intents through send() or configuration changes through turn().
 * Each helper then idles the Looper, so receivers and ticks have run before any assertion reads
 * the scene.
 */
package com.velvelix.wallpaper.steamgauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Surface;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SteamGaugeTest {

	/**
	 * Float tolerance for every assertEquals on positions, angles and scales.
	 */
	private static final float DELTA = 0.01f;

	private SteamGauge mService;

	private void show() {
		// The broadcast is sticky and sent before the service exists, so the service sees a 45 of
		// 50 reading as soon as it registers.
		send(battery(45, 50, 0));
		this.mService = Robolectric.setupService(SteamGauge.class);
		this.mService.onCreateEngine().onVisibilityChanged(true);
		// 100 ms covers two 50 ms ticks of the stub engine.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	private void showLandscape() {
		// Qualifiers and rotation must be set before show(), so the service reads a landscape
		// screen when it is created.
		RuntimeEnvironment.setQualifiers("w800dp-h480dp");
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		show();
	}

	private static void send(final Intent pBattery) {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(pBattery);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	private static Intent battery(final int pLevel, final int pScale, final int pPlugged) {
		// A plugged value of 0 means unplugged; the tests use 2 for plugged.
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", pLevel).putExtra("scale", pScale).putExtra("plugged", pPlugged);
	}

	private void turn(final int pOrientation) {
		final Configuration configuration = new Configuration();
		// Only the orientation is set; every other field keeps the default of a new Configuration.
		configuration.orientation = pOrientation;
		this.mService.onConfigurationChanged(configuration);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	private Entity child(final int pLayer, final int pIndex) {
		// The first index picks a layer of the scene, the second a child within that layer.
		return this.mService.getEngine().getScene().getChild(pLayer).getChild(pIndex);
	}

	private void assertLayout(final float pGaugeX, final float pBackgroundRotation, final float pBackgroundScale) {
		assertEquals(pGaugeX, child(2, 0).getX(), DELTA);
		// The needle's x stays 34 less than the gauge's.
		assertEquals(pGaugeX - 34, child(3, 0).getX(), DELTA);
		assertEquals(pBackgroundRotation, child(0, 0).getRotation(), DELTA);
		assertEquals(pBackgroundScale, child(0, 0).getScaleX(), DELTA);
	}

	@Test
	public void startsPortraitWithTheGaugeAtTheRightEdgeAndTheBackgroundTurned() {
		show();
		// 480 - 204 = 276, so the gauge sits 204 units from the right edge.
		assertLayout(276, 90, 800 / 720f);
	}

	@Test
	public void startsLandscapeWithTheBackgroundUnturned() {
		showLandscape();
		assertLayout(800 - 204, 0, 1);
	}

	@Test
	public void needleFollowsTheBatteryAndTheTagShowsAndSwingsWhilePlugged() {
		show();
		assertEquals(210, child(3, 0).getRotation(), DELTA);
		// Child 1 of layer 1 is the tag, hidden while unplugged.
		assertFalse(child(1, 1).isVisible());

		send(battery(45, 50, 2));
		assertTrue(child(1, 1).isVisible());
		// Lets the engine tick for 4.3 seconds of the tag's swing.
		ShadowLooper.idleMainLooper(4300, TimeUnit.MILLISECONDS);
		assertEquals(-85, child(1, 1).getRotation(), DELTA);

		// An intent with no extras moves the needle to -63.
		send(new Intent(Intent.ACTION_BATTERY_CHANGED));
		assertEquals(-63, child(3, 0).getRotation(), DELTA);
	}

	@Test
	public void turningTheScreenScalesTheSceneAndLaysItOutAgain() {
		show();
		turn(Configuration.ORIENTATION_LANDSCAPE);
		// 480 / 800 = 0.6 on x and 800 / 480 on y.
		assertEquals(0.6f, this.mService.getEngine().getScene().getScaleX(), DELTA);
		assertEquals(800 / 480f, this.mService.getEngine().getScene().getScaleY(), DELTA);
		// The background keeps its 800/720 portrait scale here, where a landscape start gives 1.
		assertLayout(800 - 204, 0, 800 / 720f);

		turn(Configuration.ORIENTATION_PORTRAIT);
		assertEquals(1, this.mService.getEngine().getScene().getScaleX(), DELTA);
		assertLayout(276, 90, 800 / 720f);
	}

	@Test
	public void turningALandscapeStartToPortraitAndBackLaysEachOrientationOut() {
		showLandscape();
		turn(Configuration.ORIENTATION_PORTRAIT);
		assertLayout(276, 90, 800 / 720f);

		turn(Configuration.ORIENTATION_LANDSCAPE);
		assertLayout(800 - 204, 0, 800 / 720f);
	}
}
