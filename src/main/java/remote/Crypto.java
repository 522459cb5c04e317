/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and returns Base64; decrypt reverses
 * both steps. A new Cipher is made on every call, so no cipher state is shared between callers.
 */
package remote;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与指挥中心通信的加密：AES加密后以Base64文本传输
 */
public class Crypto {
	
	private static final SecretKeySpec KEY = new SecretKeySpec(
			"daldenia-120-key".getBytes(StandardCharsets.UTF_8), "AES");
	
	public static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		// Padding rounds up to 16-byte blocks. A 5-byte text becomes one 16-byte block, which is
		// 24 Base64 characters.
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}
	
	public static String decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, KEY);
		// Malformed Base64, a length that is not a whole number of blocks, or bad padding all
		// throw out of this method.
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
