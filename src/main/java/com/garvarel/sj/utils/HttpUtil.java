/*
 * Reads a URL's whole body synchronously as UTF-8 and returns it as one string. readLine drops
 * line terminators and nothing is added back, so "a\nb" comes back as "ab".
 */
package com.garvarel.sj.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtil {
    public static String readUrlContent(String url ) throws IOException {
        URL urlApi = new URL(url);
        URLConnection urlConnection = urlApi.openConnection();
        // Only connecting is limited, to 6 seconds; reading uses the connection's default timeout.
        urlConnection.setConnectTimeout(6000);
        InputStream ins = urlConnection.getInputStream();
        try {
            InputStreamReader inr = new InputStreamReader(ins, "UTF-8");//避免中文字符的串拼接与显示字符乱码
            BufferedReader buffer = new BufferedReader(inr);//优化读取字符速度
            String inline = "";
            StringBuilder response = new StringBuilder();
            while ((inline = buffer.readLine()) != null) {
                response.append(inline);
            }
            buffer.close();
            inr.close();
            return response.toString();
        } finally {
            // Runs even if reading throws, and the IOException still reaches the caller.
            ins.close();
        }

    }   //读取URL的内容
}
