/*
 * Named suffix values, with three shared instances for the red, blue and season1 themes.
 */
package com.TorroNia.BubbleEscape;

public class ThemeVariant {
    public String suffix;

    public ThemeVariant(String suffix) {
        this.suffix = suffix;
    }

    public static ThemeVariant redTheme = new ThemeVariant("-red");

    public static ThemeVariant blueTheme = new ThemeVariant("-blue");

    public static ThemeVariant season1Theme = new ThemeVariant("-season1");
}
