/*
 * Turns Base64 text into bytes and strips a keyless scrambling, in which filler bytes are dropped
 * and the remaining bytes are shifted up by a countdown.
 */
package com.TorroNia.entity;

import com.badlogic.gdx.utils.Base64Coder;

import java.util.Arrays;

public class ByteCodec {
	public static byte[] decodeBase64Lines(String text) {
		return Base64Coder.decodeLines(text);
	}

	public static byte[] unscramble(byte[] data) {
		byte[] result = new byte[data.length];
		int first = data[0];
		// The first byte is kept as is and sets the first run length. For example, 4 gives 2: byte
		// 1 gets +1, byte 2 is dropped, then bytes 3–5 get +3, +2, +1.
		int step = (first < 0 ? -first : first) % 3 + 1;
		int lastStep = step;
		int count = 0;

		for (int index = 0; index < data.length; ++index) {
			if (step == 0) {
				// Skip one byte, then restart the countdown with the next step size.
				step = lastStep + 1;
				if (step > 3) {
					step = 0;
				}
				lastStep = step;
			} else {
				if (index == 0) {
					result[count++] = data[index];
				} else {
					result[count++] = (byte) (data[index] + step);
				}

				--step;
			}
		}

		return Arrays.copyOf(result, count);
	}
}
