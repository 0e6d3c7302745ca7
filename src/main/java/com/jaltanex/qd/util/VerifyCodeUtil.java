/*
 * Static helpers backed by one shared SecureRandom and MD5.
 */
package com.jaltanex.qd.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 生成短信验证码；按地址生成稳定的文件名
 */
public class VerifyCodeUtil {
	private static final Random random = new SecureRandom();

	/**
	 * 6位随机数字验证码
	 */
	public static String generate() {
		// Zero-padded to six digits, so 42 becomes "000042"; the range is 000000 to 999999.
		return String.format("%06d", random.nextInt(1000000));
	}

	/**
	 * 同一地址总是得到同一个名字（MD5 的十六进制）
	 */
	public static String hashName(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 reads the digest as positive, and %032x keeps leading zeros, so the result
			// is always 32 hex characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
