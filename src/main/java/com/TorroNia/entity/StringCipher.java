/*
 * Decrypts Base64 text with AES under the given key, or strips ByteCodec's keyless scrambling when
 * the key matches NO_KEY.
 */
package com.TorroNia.entity;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
	String algorithm = "AES";
	public static final byte[] NO_KEY = "NoKey".getBytes();

	public String decryptBase64String(String text, byte[] key) {
		return this.decryptToString(ByteCodec.decodeBase64Lines(text), key);
	}

	public byte[] decrypt(byte[] data, byte[] key) {
		byte[] result;
		// Any AES failure, such as a bad key length or padding, is logged and the data is
		// unscrambled instead, so cipher errors do not reach the caller.
		if (!Arrays.equals(key, NO_KEY)) {
			try {
				System.currentTimeMillis();
				Cipher cipher = Cipher.getInstance(this.algorithm);
				SecretKeySpec keySpec = new SecretKeySpec(key, this.algorithm);
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				result = cipher.doFinal(data);
			} catch (Exception e) {
				e.printStackTrace();
				// Fall back to the keyless scrambling.
				result = this.decrypt(data, NO_KEY);
			}

		} else {
			result = ByteCodec.unscramble(data);
		}

		return result;
	}

	public String decryptToString(byte[] data, byte[] key) {
		// Bytes become text in the platform's default charset.
		return new String(this.decrypt(data, key));
	}
}
