/*
 * Appends event lines to a UTF-8 file on external storage, creating the directories and the file
 * if they are missing. It then runs UmsSender directly on the same thread, telling it whether the
 * last line contains "leave". Nothing is written or sent unless storage is mounted and write
 * permission is held.
 */
package com.wbtech.ums.upload;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.wbtech.ums.common.UmsConfig;
import com.wbtech.ums.common.UmsUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * 事件类型文件的写入
 *
 */
public class EventFileWriter extends Thread {
	
    public String filePath;
	/**
	 * Each string is written as its own line, in list order, and the list must be non-null.
	 */
	ArrayList<String> lines;
	public Context context;

	public EventFileWriter(Context context, String filePath, ArrayList<String> lines) {
	    this.lines = lines;
	    this.filePath = filePath;
	    this.context = context;
	}
	
	@Override
	public void run() {
	    super.run();
	    try {
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
	        		&& UmsUtil.hasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
	            File file = new File(filePath);
	            if (file.exists()) {  // 若此文件存在，则直接写入
	                if (UmsConfig.debugEnabled) {
	                    Log.d("UmsAgent", "path: " + file.getAbsolutePath());
	                }

	            } else { // 若此文件不存在，则先建立目录与文件
	                File parentFile = file.getParentFile();
	                // If the parent path is an existing regular file, no directory is made, and
	                // createNewFile then throws an IOException, which the catch below absorbs.
	                if (!parentFile.isFile()) { // 父级不是文件且不存在时创建目录
	                    if (!parentFile.exists()) {
	                        parentFile.mkdirs();
	                    }
	                }
	                file.createNewFile();
	                if (UmsConfig.debugEnabled) {
	                    Log.d("UmsAgent", "No path:" + filePath);
	                }
	            }
	            // Append mode keeps the events already in the file.
	            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file, true), "utf-8");
	            BufferedWriter bw = new BufferedWriter(osw);
	            
	            for (String eachEvent : lines) {
	                bw.write(eachEvent);
	                bw.newLine();
                }
	            
	            // Closing the BufferedWriter flushes it and closes the wrapped streams; the
	            // osw.close() that follows has no further effect.
	            bw.close();
	            osw.close();
	            
	            // An empty list gives index 1, and the size check keeps get() from being called
	            // then, so isLeave stays false.
	            int lastEventIndex = lines.size() > 0 ? lines.size() : 1;
	            boolean isLeave = lines.size() > 0 && lines.get(lastEventIndex - 1).contains("leave"); // 判断最后一条事件是否为离开页面
	            
	            if (UmsConfig.debugEnabled) {
	                Log.d("UmsAgent", "isLeave =========>>>>>>>>>>>>>>> " + isLeave);
	            }
	            // run() is called rather than start(), so sending happens on this writer thread
	            // only after the file is closed. Example: for ["enter main", "leave main"], the
	            // last line contains "leave", so isLeave is true.
	            new UmsSender(context, isLeave).run();
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
}
