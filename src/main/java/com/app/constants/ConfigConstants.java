/*
 * Picks the server base address for the build and derives the other service addresses from it, all
 * during class initialization. getHost maps the environment name from Tools.getTestEnv to one of
 * the fixed address constants, falling back to the official address. The result is stored once in
 * URL_HOST, and the upload, uninstall and browser addresses are then built from it in declaration
 * order. Reassigning the public non-final URL_HOST later does not change the strings already
 * derived from it.
 */
package com.app.constants;

import android.text.TextUtils;

import com.app.util.Tools;
import com.yy.util.string.StringUtils;

public class ConfigConstants {
    
    /**
     * 测试服地址
     */
    public static final String URL_HULU1 = "http://qa1.sampleapp.example";
    public static final String URL_HULU2 = "http://qa2.sampleapp.example";
    public static final String URL_HULU3 = "http://qa3.sampleapp.example";
    public static final String URL_HULU4 = "http://qa4.sampleapp.example";
    public static final String URL_HULU5 = "http://qa5.sampleapp.example";
    // 预发布地址
    public static final String URL_PREP = "http://prep.sampleapp.example";
    public static final String URL_ST_TEST = "http://test-i.sampleapp.example";
    // 测试服地址
    public static final String URL_TEST = "http://qa.sampleapp.example";
    public static final String URL_WY_TEST = "http://test-a.sampleapp.example";
    public static final String URL_YW_TEST = "http://test-b.sampleapp.example";
    // ugc测试地址
    public static final String URL_UGC_TEST = "http://test-c.sampleapp.example";
    public static final String URL_LM_TEST = "http://test-d.sampleapp.example";
    // 广州测试地址
    public static final String URL_GZ_TEST = "http://test-e.sampleapp.example";
    public static final String URL_HPF_TEST = "http://test-f.sampleapp.example";
    public static final String URL_DQ_TEST = "http://test-g.sampleapp.example";
    public static final String URL_JHX_TEST = "http://test-h.sampleapp.example";

    public static final String URL_PRIMARY_STATION_PREP = "http://primary-prep.sampleapp.example";

    // 开发服地址
    public static final String URL_DEV = "http://dev.sampleapp.example";
    /**
     * Holds the same string as URL_DEV, so the wztest and dev environment names resolve to the
     * same host.
     */
    public static final String URL_WZ_TEST = "http://dev.sampleapp.example";
    // 官方地址
    public static final String URL_OFFICAL = "http://api.sampleapp.example";

    // 根Activity类名
    public static String rootActivityName = "com.app.ui.activity.HomeActivity";

    // umsapp名称
    public static String umsAppName = "gourdApp";

    // Auth SDK 版本号
    public static String authVersion = "0.1";
    /* 是否输出日志 */
    public static final boolean IS_LOG_DEBUG = isOpenLog();
    // 是否存储数据库到SdCard
    public static boolean IS_DB_TO_SDCARD = false;
    // 是否打开语音引导
    public static boolean IS_OPEN_VOIDE_GUIDE = false;
    // 基础域名
    public static String URL_HOST = getHost();

    // 上传日志地址
    public static String umsUploadUrl = URL_HOST
            + "/sys/log.gy";
    // 卸载时统计接口
    public static String UNINSTALL_DEST_REQ_HOST = StringUtils.getHost(URL_HOST);
    /**
     * Must stay above UNINSTALL_BROWSER_URL, whose initializer reads it by simple name. It has no
     * leading slash, which is why that initializer inserts one after URL_HOST.
     */
    public static String UNINSTALL_DEST_REQ_URL = "netsend/app/uninstallStat.jsp";
    // 是否在卸载后显示指定url界面
    public static boolean UNINSTALL_SHOW_BROWSER = false;
    // 显示制定url界面
    public static String UNINSTALL_BROWSER_URL = URL_HOST
        + "/" + UNINSTALL_DEST_REQ_URL;
    // 指向iP
    public static String UNINSTALL_DEST_IP = "203.0.113.10";

    // 激活接口地址
    public static String URL_CLIENT_ACTIVATION = "/sys/clientActivation";




    /**
     * Runs during static initialization to set URL_HOST; every constant it reads is a static final
     * literal declared above, so none is null here. A null name, an empty name and any unlisted
     * name all keep the official address, e.g. "hulu3" yields URL_HULU3 while "hulu6" yields
     * URL_OFFICAL. Names match case-sensitively through equals, and the method never returns null.
     */
    public static String getHost() {
        String hostPath = URL_OFFICAL;
        String branch = Tools.getTestEnv();
        
        if (!TextUtils.isEmpty(branch)) {
            if(branch.equals("prep")) {
            	hostPath = URL_PREP;
            } else if (branch.equals("dev")) {
                hostPath = URL_DEV;
            } else if (branch.equals("test")) {
                hostPath = URL_TEST;
            } else if (branch.equals("lmtest")) {
                hostPath = URL_LM_TEST;
            } else if (branch.equals("gztest")) {
                hostPath = URL_GZ_TEST;
            } else if (branch.equals("hpftest")) {
                hostPath = URL_HPF_TEST;
            } else if (branch.equals("dqtest")) {
                hostPath = URL_DQ_TEST;
            } else if (branch.equals("ugctest")) {
                hostPath = URL_UGC_TEST;
            } else if (branch.equals("wytest")) {
                hostPath = URL_WY_TEST;
            } else if (branch.equals("hulu4")) {
                hostPath = URL_HULU4;
            } else if (branch.equals("hulu3")) {
                hostPath = URL_HULU3;
            } else if (branch.equals("hulu2")) {
                hostPath = URL_HULU2;
            } else if (branch.equals("hulu1")) {
                hostPath = URL_HULU1;
            } else if (branch.equals("wztest")) {
                hostPath = URL_WZ_TEST;
            } else if (branch.equals("hulu5")) {
                hostPath = URL_HULU5;
            } else if(branch.equals("pritest")){
                hostPath = URL_PRIMARY_STATION_PREP;
            } else if (branch.equals("sttest")) {
                hostPath = URL_ST_TEST;
            } else if(branch.equals("jhxtest")){
                hostPath = URL_JHX_TEST;
            }
        }
        return hostPath;
    }

    /**
     * 判断是否输出日志
     * 
     * @return 是否输出日志
     */
    private static boolean isOpenLog() {
        // Private and called only by the IS_LOG_DEBUG initializer, so the logFlag value is read
        // once per class load.
        return Tools.getMetaBoolean("logFlag");
    }
    /**
     * Returns URL_HOST unless it is exactly the official address, in which case URL_DEV is
     * returned instead; a build on the prep host gets the prep address back, while an official
     * build gets the dev address. URL_HOST.equals cannot throw while URL_HOST still holds what
     * getHost returned, since that is never null.
     */
    public static String getHuluemt(){
    	String res = URL_HOST;
    	if(URL_HOST.equals(URL_OFFICAL)){
    		res=URL_DEV;
    	}
    	return res;
    }
}
