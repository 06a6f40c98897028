/*
 * Strips the same keyless scrambling as ByteCodec.unscramble from a string, working on chars; the
 * first char, kept as is, sets the first run length.
 */
package com.TorroNia.entity;

public class TextEncoder {
	public static String unscramble(String text) {
		char[] chars = text.toCharArray();
		char[] result = new char[chars.length];
		int step = chars[0] % 3 + 1;

		int lastStep = step;
		int count = 0;

		for (int index = 0; index < chars.length; ++index) {
			if (step == 0) {
				// Skip one character, then restart the countdown with the next step size.
				step = lastStep + 1;
				if (step > 3) {
					step = 0;
				}
				lastStep = step;
			} else {
				if (index == 0) {
					result[count++] = chars[index];
				} else {
					// The cast wraps the sum into the 16-bit char range.
					result[count++] = (char) (chars[index] + step);
				}

				--step;
			}
		}
		return new String(result, 0, count);
	}
}
