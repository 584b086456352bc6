package com.app.listener;

/**
 * 分步完善资料的页面回调：由宿主Activity实现，各步骤Fragment通过它切换下一步并提交所填的资料
 */
public interface ActivityCallback {
    /** 切换到布局id对应的下一步 */
    void replaceFragment(int replaceId);

    /** 昵称 */
    void setNickName(String str);

    /** 职业 */
    void setJob(String str);

    /** 身高 */
    void setStature(String str);

    /** 收入 */
    void setIncome(String str);

    /** 兴趣爱好 */
    void setHobby(String str);

    /** 性格 */
    void setCharacter(String str);

    /** 喜欢的类型 */
    void setLikeType(int type);

    /** 在意的选项 */
    void setOption(int options);
}
