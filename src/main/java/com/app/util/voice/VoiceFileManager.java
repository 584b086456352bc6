/*
 * Manages the folder that holds voice recordings: a lazily created singleton builds its path from
 * the device storage path, a separator and "yyhlvoice", and tries to create the folder once on
 * construction. getFilePath turns a name into a path ending in ".amr" inside that folder, while
 * findExistingFile checks a name as given, without adding the extension.
 */
package com.app.util.voice;

import com.app.YYApplication;
import com.yy.util.device.FileUtils;
import com.yy.util.Logger;

import java.io.File;

/**
 * Description:语音文件目录管理<br>
 */
public class VoiceFileManager {

    private final String folderName = "yyhlvoice";
    private static VoiceFileManager instance = null;
    private static StringBuffer directory = null;

    private VoiceFileManager() {
        directory = new StringBuffer("");
        directory.append(FileUtils.getStoragePath(YYApplication.getInstance()));
        directory.append(File.separator);
        directory.append(folderName);

        // mkdir creates only the last folder, so this works only when the storage path already
        // exists; failures are logged, not thrown.
        try {
            File dbDir = new File(directory.toString().trim());
            if (!dbDir.exists()) {
                dbDir.mkdir();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public static VoiceFileManager getInstance() {
        if (null == instance) {
            instance = new VoiceFileManager();
        }
        return instance;
    }

    public String getDirectory() {
        return directory.toString().trim();
    }

    public String getFileExtension() {
        return ".amr";
    }

    /**
     * 获取文件的地址
     *
     * @param url
     * @return
     */
    public String getFilePath(String url) {
        // For example, the name "abc" yields <directory>/abc.amr.
        StringBuffer filePath = new StringBuffer("");
        filePath.append(getDirectory());
        filePath.append(File.separator);
        filePath.append(url);
        filePath.append(getFileExtension());

        return filePath.toString().trim();
    }

    /**
     * 判断文件是否已经存在
     *
     * @param name
     * @return 文件路径
     */
    public String findExistingFile(String name) {
        // Returns null when the file is missing or the check throws.
        try {
            String path = getDirectory() + File.separator + name;
            if (new File(path).exists())
                return path;
        } catch (Exception ex) {
        }
        ;
        return null;
    }

}
