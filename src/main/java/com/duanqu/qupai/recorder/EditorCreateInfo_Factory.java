/*
 * Singleton Dagger factory whose get returns a new EditorCreateInfo from the no-argument
 * constructor, so every field starts at its default, including a skin-beautifier level of -1.
 */
package com.duanqu.qupai.recorder;

import dagger.internal.Factory;

public enum EditorCreateInfo_Factory implements Factory<EditorCreateInfo> {
    INSTANCE;

    @Override
    public EditorCreateInfo get() {
        return new EditorCreateInfo();
    }

    public static Factory<EditorCreateInfo> create() {
        return INSTANCE;
    }
}
