package com.duanqu.qupai.recorder;

import a.a.a_2;

/**
 * Stateless enum singleton. Every get() builds a new, empty EditorCreateInfo.
 */
public enum EditorCreateInfo_Factory implements a_2<EditorCreateInfo> {
    INSTANCE;

    @Override
    public EditorCreateInfo get() {
        return new EditorCreateInfo();
    }

    public static a_2<EditorCreateInfo> create() {
        return INSTANCE;
    }
}
