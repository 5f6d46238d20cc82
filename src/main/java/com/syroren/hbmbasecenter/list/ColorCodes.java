package com.syroren.hbmbasecenter.list;

import java.util.HashMap;

/**
 * Acts only as a holder for static lookups and is never instantiated.
 */
public abstract class ColorCodes {

	/** Represents a character color code */
	public static class ColorCode {
		/** The character associated with this color code, used as its key in the color code map */
		public final char code;
		public final String stringCode;
		/** The red, green, and blue values of the color code */
		public final float colorR, colorG, colorB;
		/** The name of the color code */
		public final String name;
		
		/** Creates a new color code with float color codes */
		public ColorCode(char code, float colorR, float colorG, float colorB, String name) {
			this.code = code;
			// The one-character string is built once here so that toString can return it without
			// creating a new string each time.
			this.stringCode = String.valueOf(code);
			
			this.colorR = colorR;
			this.colorG = colorG;
			this.colorB = colorB;
			
			this.name = name;
		}
		
		/** Creates a new color code with integer color values. (color value) / 255 will be used to determine the actual float color values. */
		public ColorCode(char code, int colorR, int colorG, int colorB, String name) {
			this.code = code;
			this.stringCode = String.valueOf(code);
			
			// The cast comes before the division so the division is done in float. For example,
			// 170 gives about 0.667, where integer division would give 0.
			this.colorR = (float) colorR / 255;
			this.colorG = (float) colorG / 255;
			this.colorB = (float) colorB / 255;
			
			this.name = name;
		}
		
		/** Returns the String code. Convenience method for when code needs to be appended to a String */
		@Override
		public String toString() {
			return this.stringCode;
		}
	}
	
	
	
	/** A final static HashMap containing all of the char color codes, mapped to their char code that represents them. */
	public static final HashMap<Character, ColorCode> charColorCodes = colorCodesToHashMap(new ColorCode[] {
			new ColorCode('0', 0, 0, 0, "Black"),
			new ColorCode('1', 0, 0, 170, "Dark Blue"),
			new ColorCode('2', 0, 170, 0, "Dark Green"),
			new ColorCode('3', 0, 170, 170, "Dark Aqua"),
			new ColorCode('4', 170, 0, 0, "Dark Red"),
			new ColorCode('5', 170, 0, 170, "Dark Purple"),
			new ColorCode('6', 255, 170, 0, "Gold"),
			new ColorCode('7', 170, 170, 170, "Gray"),
			new ColorCode('8', 85, 85, 85, "Dark Gray"),
			new ColorCode('9', 85, 85, 255, "Blue"),
			new ColorCode('a', 85, 255, 85, "Green"),
			new ColorCode('b', 85, 255, 255, "Aqua"),
			new ColorCode('c', 255, 85, 85, "Red"),
			new ColorCode('d', 255, 85, 255, "Light Purple"),
			new ColorCode('e', 255, 255, 85, "Yellow"),
			new ColorCode('f', 255, 255, 255, "White")
	});
	
	
	/** Returns a HashMap mapping the character value of multiple color codes to their respective ColorCode object. */
	private static HashMap<Character, ColorCode> colorCodesToHashMap(ColorCode[] colorCodes) {
		HashMap<Character, ColorCode> returnHashMap = new HashMap<>();
		
		// If two entries share a character, the later one replaces the earlier one in the map.
		for(ColorCode colorCode : colorCodes)
			returnHashMap.put(colorCode.code, colorCode);
		
		return returnHashMap;
	}
	
	/** Returns the ColorCode object associated with a given character code. Returns null if the code doesn't exist. */
	public static ColorCode getColorCode(char code) {
		// The lookup is case-sensitive and only the keys 0-9 and a-f exist, so 'A' returns null.
		return charColorCodes.get(code);
	}
	
	/** Returns the ColorCode object associated with a given string, if the string is an actual color code and not a regular string.
	 * Returns null if the string was not a color code. */
	public static ColorCode getColorCode(String string) {
		// Remove leading and trailing whitespace
		string = string.trim();
		
		// The actual String section '§a', when the char code 'a' is removed, only has a length of 1
		if(string.length() == 1)
			return charColorCodes.get(string.charAt(0));
		
		// Any other trimmed length returns null, including an empty string and longer text that
		// merely starts with a code.
		return null;
	}
}
