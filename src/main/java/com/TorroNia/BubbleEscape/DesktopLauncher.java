package com.TorroNia.BubbleEscape;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start. Run it with src/main/assets as the working directory.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bubble Escape");
		config.setWindowedMode(1281, 720);
		new Lwjgl3Application(new BubbleEscapeGame(event -> false), config);
	}
}
