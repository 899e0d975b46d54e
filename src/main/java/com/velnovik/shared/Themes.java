/*
 * Theme choices, stored in the settings by enum name.
 */
package com.velnovik.shared;

public class Themes {
    public enum THEMES { THEME_LIGHT, THEME_DARK }
}
