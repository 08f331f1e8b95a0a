/*
 * Looks up the device's public IPv4 address off the main thread and hands it to a listener on the
 * UI thread. doInBackground sends a GET to httpbin.org/ip, reads the whole body and pulls the
 * dotted "origin" value out with a regex. It returns null on a non-200 status, when nothing
 * matches, or on any exception. onPostExecute then passes that value, null included, to the
 * listener when one was supplied.
 */
package com.android.zhhr.utils;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 异步获取公网IP地址的任务
public class GetPublicIPTask extends AsyncTask<Void, Void, String> {
    /**
     * May be null, in which case the result is simply discarded.
     */
    private OnPublicIPReceivedListener listener;

    // 构造函数传入回调接口实例
    public GetPublicIPTask(OnPublicIPReceivedListener listener) {
        this.listener = listener;
    }

    // 在这里执行网络请求获取公网IP
    @Override
    protected String doInBackground(Void... voids) {
        // Stays null unless a 200 response contains a matching origin field, so null is the only
        // failure signal callers receive.
        String publicIp = null;
        try {
            URL url = new URL("http://httpbin.org/ip");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Declared outside the inner try so the finally block can close it even when reading
            // throws.
            BufferedReader in = null;
            try {

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                String responseString = response.toString();
                // Captures only digits and dots directly followed by the closing quote, so an IPv6
                // origin or a comma-separated list of addresses does not match and the result
                // stays null.
                Pattern pattern = Pattern.compile("\"origin\": \"([\\d.]+)\"");
                Matcher matcher = pattern.matcher(responseString);
                if (matcher.find()) {
                    publicIp = matcher.group(1);
                }
            }
            } finally {
                if (in != null) {
                    in.close();
                }
                // Runs on every path, including exceptions from getResponseCode or reading.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicIp;
    }

    // 在这里调用回调接口的方法传递获取到的IP地址
    @Override
    protected void onPostExecute(String ip) {
        // onPostExecute runs on the main thread, so the listener may touch views directly.
        if (listener != null) {
            listener.onPublicIPReceived(ip);
        }
    }

    // 定义一个接口用于异步获取IP地址后的回调
    public interface OnPublicIPReceivedListener {
        void onPublicIPReceived(String ip);
    }
}
