package com.yy.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传请求的参数：普通字段与文件，按multipart/form-data发送。
 * 文件流在put时即读入内存，调用方随后可以关闭流。
 */
public class HttpRequestBuilder {
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final List<FilePart> files = new ArrayList<FilePart>();

    public HttpRequestBuilder() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * 添加文件字段；流为null时忽略
     */
    public void put(String key, InputStream in, String fileName) {
        if (key == null || in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            files.add(new FilePart(key, fileName == null ? key : fileName, out.toByteArray()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    Map<String, String> getParams() {
        return params;
    }

    List<FilePart> getFiles() {
        return files;
    }

    static class FilePart {
        final String name;
        final String fileName;
        final byte[] data;

        FilePart(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }
}
