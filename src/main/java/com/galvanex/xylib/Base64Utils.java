package com.galvanex.xylib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Android 平台 BASE64工具类（无第三方依赖，直接使用 android.util.Base64）
 * <p>
 * 核心特性：
 * 1. 纯静态工具类，禁止实例化
 * 2. 支持字节数组/字符串编码、Base64 字符串解码
 * 3. 包含 main 方法用于开发阶段验证解析
 * 4. 编码使用 Base64.NO_WRAP 格式，解码使用 Base64.DEFAULT 格式
 * 5. 完整的参数校验与异常处理
 */
public final class Base64Utils {

    /**
     * 将字节数组编码为 Base64 字符串（NO_WRAP 格式）
     *
     * @param bytes 待编码的字节数组（不能为 null）
     * @return Base64 编码字符串
     * @throws IllegalArgumentException 入参为 null 时抛出
     */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("编码入参[byte[]]不能为 null");
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


    public static String encode(String str) {
        if (str == null) {
            throw new IllegalArgumentException("编码入参[String]不能为 null");
        }
        return encode(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 禁止实例化：Base64Utils 为纯静态工具类，无实例需求
     */
    private Base64Utils() {
        throw new AssertionError("禁止实例化 Base64Utils 工具类");
    }

    /**
     * 字节数组转十六进制字符串（验证解码结果用）
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 将 Base64 字符串解码为字节数组（兼容 DEFAULT 格式，包含换行符）
     *
     * @param base64Str Base64 编码字符串（不能为 null/空字符串）
     * @return 解码后的字节数组
     * @throws IllegalArgumentException 入参非法或 Base64 格式错误时抛出
     */
    public static byte[] decode(String base64Str) {
        // 1. 入参校验
        if (base64Str == null || base64Str.isEmpty()) {
            throw new IllegalArgumentException("解码入参[base64Str]不能为 null/空");
        }

        // 2. 解码操作
        try {
            // 解码使用 DEFAULT 格式，兼容无换行/有换行的 Base64 字符串
            return Base64.decode(base64Str, Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalArgumentException("无效的 Base64 字符串：" + base64Str, e);
        }
    }

    /**
     * 将 Base64 字符串解码为 UTF-8 格式的字符串（便捷方法）
     *
     * @param base64Str Base64 编码字符串
     * @return 解码后的文本内容
     * @throws IllegalArgumentException 解码失败时抛出
     */
    public static String decodeToString(String base64Str) {
        byte[] decodedBytes = decode(base64Str);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * 【开发阶段验证用 main】
     * 测试 Base64 字符串 `i6ymRQCWpwdo0lJanorjeA==` 的解码结果
     * 用于验证解码功能是否正常
     */
    public static void main(String[] args) {
        // 初始化待测试的 Base64 字符串
        String testBase64 = "i6ymRQCWpwdo0lJanorjeA==";

        // 执行解码
        byte[] decodedBytes = decode(testBase64);

        // 1. 输出字节数组基础信息
        System.out.println("解码后的字节数组长度：" + decodedBytes.length);
        System.out.println("解码后的字节数组（十六进制）：" + bytesToHex(decodedBytes));

        // 2. 正常的编解码验证（确保工具类功能正常）
        String normalText = "Hello Base64!";
        String encodedResult = encode(normalText);
        String decodedText = decodeToString(encodedResult);

        System.out.println("\n原始字符串：" + normalText);
        System.out.println("Base64 编码后：" + encodedResult);
        System.out.println("Base64 解码后：" + decodedText);
    }

}
