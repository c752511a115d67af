/*
 * Checks a cold start. After startGame every texture, font and texture pack is loaded, all scenes
 * exist, the main menu is current and its track loops. A saved music-off choice keeps that track
 * silent. describe walks the scene graph to print what is on screen, naming each sprite through
 * regionName.
 */
package com.quararel.magicshop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

public class StartGameTest extends GameTestBase {

	@Test
	public void startLoadsEverythingAndShowsTheMainMenuWithItsMusic() {
		startGame();
		for (ITexture texture : app.getArrayBitmaps())
			assertTrue(texture.isLoadedToHardware());
		for (org.andengine.opengl.font.Font font : app.getArrayFont())
			assertTrue(font.isLoaded());
		for (int i = 0; i < app.getArrayTexturePacks().length; i++)
			assertTrue(app.getArrayTexturePacks()[i].getTexture().isLoadedToHardware());
		assertSame(app.sceneMainMenu, scene());
		assertTrue(app.sceneGameplay != null && app.sceneGameOver != null && app.sceneStats != null && app.sceneAchievements != null);
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertTrue(app.getArrayMusic()[0].isLooping());
		assertFalse(app.getArrayMusic()[1].isPlaying());
		// Printed only for reading in the test output; nothing is asserted on it.
		System.out.println("On screen: " + describe(scene(), ""));
	}

	@Test
	public void musicSwitchedOffBeforeStaysSilentAtStart() {
		// Writes the preference before any activity exists, so the start reads it.
		org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences(GamePrefs.PREFS_NAME, 0).edit().putBoolean(GamePrefs.KEY_MUSIC, false).commit();
		startGame();
		assertFalse(app.getArrayMusic()[0].isPlaying());
	}

	/** What is on screen: each visible sprite by its region and each text, with its place. */
	String describe(IEntity pEntity, String pIndent) {
		// An invisible entity hides its whole subtree, so its children are skipped too.
		if (!pEntity.isVisible())
			return "";
		StringBuilder out = new StringBuilder();
		if (pEntity instanceof Text)
			out.append("\n").append(pIndent).append("text '").append(((Text) pEntity).getText()).append("'");
		else if (pEntity instanceof Sprite)
			out.append("\n").append(pIndent).append(regionName((Sprite) pEntity));
		// Only a text or sprite line gets a position. Other entities print nothing themselves, but
		// their children are still visited one indent deeper.
		if (out.length() > 0)
			out.append(String.format(" at %.0f,%.0f", pEntity.getX(), pEntity.getY()));
		for (int i = 0; i < pEntity.getChildCount(); i++)
			out.append(describe(pEntity.getChildByIndex(i), pIndent + "  "));
		return out.toString();
	}

	String regionName(Sprite pSprite) {
		Object region = pSprite.getTextureRegion();
		// names[i] labels lists[i]. names[0] goes unused because the first list is named entry by
		// entry through menu.
		String[] names = { "abstract", "gameplay", "item", "character", "abstract2", "tutorial", "heyzap" };
		java.util.List<?>[] lists = { app.getTpTextureAbstract(), app.getTpTextureGamePlay(), app.getTpTextureCategoryItems(),
				app.getTpTextureCharacter(), app.getTpTextureAbstract2(), app.getTpTextureTutorial(), app.getTpTextureHeyzap() };
		String[] menu = { "panel", "locked", "done", "clock", "ACHIEVEMENTS button", "CONTINUE button", "MORE GAMES button",
				"PLAY button", "coin", "STATS button", "character", "decoration", "logo" };
		// Entries of the first list are named by index, so menu must follow that list's order; for
		// example, index 7 gives 'PLAY button'.
		if (lists[0].contains(region))
			return "sprite " + menu[lists[0].indexOf(region)];
		for (int i = 1; i < lists.length; i++)
			if (lists[i].contains(region))
				return "sprite " + names[i] + "#" + lists[i].indexOf(region);
		// These are animated sprites, so the current frame is shown, for example 'sound button
		// frame 1'.
		if (region == app.getTextureSound() || region == app.getTextureMusic())
			return (region == app.getTextureSound() ? "sound" : "music") + " button frame " + ((org.andengine.entity.sprite.AnimatedSprite) pSprite).getCurrentTileIndex();
		return region == app.getTextureBg() ? "sprite background" : "sprite " + pSprite.getClass().getSimpleName();
	}
}
