package com.app.listener;

import com.yy.ui.fragment.MyFragment;

/**
 * 宿主Activity实现：记下当前展开的Fragment（传null表示已收起），按返回键时交给它处理
 */
public interface ConditionShowTagHost {
    void setConditionShowTag(MyFragment tag);
}
