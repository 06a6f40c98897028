package com.TorroNia.BubbleEscape;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start. Run it with src/main/assets as the working directory. The argument "editor"
 * turns on the desktop level-editing mode (useExternalFiles): the level files then live under
 * F:/GameGraphics/BubbleEscapeGraphics/, a folder named F: in the working directory.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bubble Escape");
		config.setWindowedMode(1281, 720);
		BubbleEscapeGame game = new BubbleEscapeGame(event -> false);
		game.useExternalFiles = args.length > 0 && args[0].equals("editor");
		new Lwjgl3Application(game, config);
	}
}
