/*
 * Static checks that turn missing or malformed arguments into NullArgumentException or
 * InvalidArgumentException, plus hex and byte-array helpers. The conditional checks compare codes
 * such as genMode and encType as exact strings, so values with spaces or in other forms skip the
 * requirement.
 */
package com.velberio.util;

import com.velberio.exception.InvalidArgumentException;
import com.velberio.exception.NullArgumentException;

import java.io.ByteArrayOutputStream;

/**
 * 参数校验与数据转换工具
 */
public class SecureCommonUtil {

    private SecureCommonUtil() {
    }

    /**
     * 非空校验
     * @param obj 待校验对象
     * @param message 为空时的提示信息
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            // Only null fails; an empty string passes.
            throw new NullArgumentException(message);
        }
    }

    /**
     * 交易流水号校验
     */
    public static void checkTransId(String transId) {
        requireNonNull(transId, "transId不能为空！");
    }

    /**
     * DN格式校验：以逗号分隔的“属性=值”，属性与值均不能为空，如 CN=张三,O=某单位,C=CN
     */
    public static void checkDn(String dn) {
        // The -1 limit keeps trailing empty pieces, so "CN=a," fails on its empty last part. A
        // null dn throws NullPointerException here.
        String[] rdns = dn.split(",", -1);
        for (String rdn : rdns) {
            int index = rdn.indexOf('=');
            // index <= 0 rejects a missing '=' (index -1) and a leading one. A value may itself
            // contain '=', as in CN=a=b, and a side that is blank after trimming fails.
            if (index <= 0 || rdn.substring(0, index).trim().isEmpty() || rdn.substring(index + 1).trim().isEmpty()) {
                throw new InvalidArgumentException("dn格式不正确，应为“属性=值”并以逗号分隔，输入值为：" + dn);
            }
        }
    }

    /**
     * 生成方式校验：genMode为1时密码机组与密钥索引不能为空
     */
    public static void checkGenMode(String genMode, String cryptographGroup, String keyIndex) {
        if ("1".equals(genMode)) {
            requireNonNull(cryptographGroup, "genMode为1时cryptographGroup不能为空！");
            requireNonNull(keyIndex, "genMode为1时keyIndex不能为空！");
        }
    }

    /**
     * 分散校验：分散次数为1、2、3时，对应个数的分散因子不能为空
     */
    public static void checkDiversify(String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3) {
        // Checks run from the highest factor down, so for "3" a missing factor 3 is reported
        // first. For "2", factors 1 and 2 are required, and any other value, null included,
        // requires none.
        if ("3".equals(diversifyTimes)) {
            requireNonNull(diversifyFactor3, "diversifyTimes为3时diversifyFactor3不能为空！");
        }
        if ("3".equals(diversifyTimes) || "2".equals(diversifyTimes)) {
            requireNonNull(diversifyFactor2, "diversifyTimes为" + diversifyTimes + "时diversifyFactor2不能为空！");
        }
        if ("3".equals(diversifyTimes) || "2".equals(diversifyTimes) || "1".equals(diversifyTimes)) {
            requireNonNull(diversifyFactor1, "diversifyTimes为" + diversifyTimes + "时diversifyFactor1不能为空！");
        }
    }

    /**
     * 随机数校验：传入随机数时随机数长度不能为空
     */
    public static void checkRandomLen(String random, String randomLen) {
        // A null random needs nothing. Otherwise randomLen may be any non-null value, even an
        // empty one.
        if (random != null) {
            requireNonNull(randomLen, "random不为空时randomLen不能为空！");
        }
    }

    /**
     * 加密方式校验：encType为1时encKeyId不能为空，为2时pubKey不能为空
     */
    public static void checkEncType(String encType, String encKeyId, String pubKey) {
        // An encType other than "1" or "2" requires neither value.
        if ("1".equals(encType)) {
            requireNonNull(encKeyId, "encType为1时encKeyId不能为空！");
        } else if ("2".equals(encType)) {
            requireNonNull(pubKey, "encType为2时pubKey不能为空！");
        }
    }

    /**
     * 字符串比较，两者均为null时相等
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 字节数组转十六进制字符串（大写）
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift handles negative bytes, so -1 gives 0xF twice and becomes
            // "FF". forDigit returns lowercase, hence toUpperCase.
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] stringToBytes(String hex) {
        // Length is checked before digits, so "ABC" fails here. An empty string gives an empty
        // array, and digits in either case are accepted, e.g. "0a1B" gives {0x0A, 0x1B}.
        if (hex.length() % 2 != 0) {
            throw new InvalidArgumentException("十六进制字符串长度必须为偶数：" + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit gives -1 for a non-hex character, which the check below rejects.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new InvalidArgumentException("非法的十六进制字符串：" + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * 合并多个字节数组
     */
    public static byte[] byteMergerAll(byte[]... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] value : values) {
            // Arrays are appended in argument order, and a null element throws
            // NullPointerException.
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }
}
