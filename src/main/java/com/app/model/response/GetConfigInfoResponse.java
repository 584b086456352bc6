/*
 * Holds the app's configuration, grouped into one object per feature area. It implements
 * Serializable so the whole object can be stored and read back. Each group is a separate field
 * with its own getter and setter, and a group missing from a response stays null.
 */
package com.app.model.response;

import com.app.model.AboutCfg;
import com.app.model.DisturbCfg;
import com.app.model.MatchmakerCfg;
import com.app.model.MemberCenterCfg;
import com.app.model.OtherCfg;
import com.app.model.PayMaleCfg;
import com.app.model.PayUrlCfg;
import com.app.model.PopupCfg;
import com.app.model.PushCfg;
import com.app.model.QACfg;
import com.app.model.ReplyCfg;
import com.app.model.SayHelloCfg;
import com.app.model.ShortMsgCfg;
import com.app.model.TaskCfg;
import com.app.model.UGCCfg;

import java.io.Serializable;

/**
 * 获取配置信息(缓存这个配置 这个配置很重要)
 */
public class GetConfigInfoResponse implements Serializable {

	/**
	 * Kept fixed so that stored copies still load when fields are added; a field missing from an
	 * older stored copy comes back null.
	 */
	private static final long serialVersionUID = -1651888948885560367L;
	//回答考试
    private QACfg qaCfg;
    //推送
    private PushCfg pushCfg;
    //留言
    private ReplyCfg replyCfg;
    //打招呼
    private SayHelloCfg sayHelloCfg;
    //支付参数
    private PayUrlCfg payUrlCfg;
    //关于我们
    private AboutCfg aboutCfg;
    //小弹窗
    private PopupCfg popupCfg;
    //免打扰
    private DisturbCfg disturbCfg;
    //月老筹码
    private MatchmakerCfg matchmakerCfg;
    
    private UGCCfg ugcCfg;
    
    private OtherCfg otherCfg;
    
    private PayMaleCfg payMaleCfg;
    
    private MemberCenterCfg memberCenterCfg;
    
    /**
     * RecordVideoCfg is not imported, so it resolves to a type in this same response package,
     * unlike the other config types.
     */
    private RecordVideoCfg recordVideoCfg;
    
    private TaskCfg taskCfg;//任务相关的
    
    private ShortMsgCfg shortMsgCfg;//短信相关的 
    
    /**
     * Like every getter here, returns null when that config group was not in the response, so
     * callers should check before reading its settings.
     */
    public QACfg getQaCfg() {
        return qaCfg;
    }

    public void setQaCfg(QACfg qaCfg) {
        this.qaCfg = qaCfg;
    }

	public PushCfg getPushCfg() {
		return pushCfg;
	}

	public void setPushCfg(PushCfg pushCfg) {
		this.pushCfg = pushCfg;
	}

	public ReplyCfg getReplyCfg() {
		return replyCfg;
	}

	public void setReplyCfg(ReplyCfg replyCfg) {
		this.replyCfg = replyCfg;
	}

	public SayHelloCfg getSayHelloCfg() {
		return sayHelloCfg;
	}

	public void setSayHelloCfg(SayHelloCfg sayHelloCfg) {
		this.sayHelloCfg = sayHelloCfg;
	}

	public PayUrlCfg getPayUrlCfg() {
		return payUrlCfg;
	}

	public void setPayUrlCfg(PayUrlCfg payUrlCfg) {
		this.payUrlCfg = payUrlCfg;
	}

	public AboutCfg getAboutCfg() {
		return aboutCfg;
	}

	public void setAboutCfg(AboutCfg aboutCfg) {
		this.aboutCfg = aboutCfg;
	}

	public PopupCfg getPopupCfg() {
		return popupCfg;
	}

	public void setPopupCfg(PopupCfg popupCfg) {
		this.popupCfg = popupCfg;
	}

	public DisturbCfg getDisturbCfg() {
		return disturbCfg;
	}

	public void setDisturbCfg(DisturbCfg disturbCfg) {
		this.disturbCfg = disturbCfg;
	}

	public MatchmakerCfg getMatchmakerCfg() {
		return matchmakerCfg;
	}

	public void setMatchmakerCfg(MatchmakerCfg matchmakerCfg) {
		this.matchmakerCfg = matchmakerCfg;
	}

	public UGCCfg getUgcCfg() {
		return ugcCfg;
	}

	public void setUgcCfg(UGCCfg ugcCfg) {
		this.ugcCfg = ugcCfg;
	}

	public OtherCfg getOtherCfg() {
		return otherCfg;
	}

	public void setOtherCfg(OtherCfg otherCfg) {
		this.otherCfg = otherCfg;
	}

	public PayMaleCfg getPayMaleCfg() {
		return payMaleCfg;
	}

	public void setPayMaleCfg(PayMaleCfg payMaleCfg) {
		this.payMaleCfg = payMaleCfg;
	}

	public MemberCenterCfg getMemberCenterCfg() {
		return memberCenterCfg;
	}

	public void setMemberCenterCfg(MemberCenterCfg memberCenterCfg) {
		this.memberCenterCfg = memberCenterCfg;
	}

	/**
	 * A static accessor for the constant above; it reads no instance state and returns the same
	 * value for every object.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * The record-video, task and short-message groups take part in serialization like the others,
	 * so the same Serializable requirement applies to them.
	 */
	public RecordVideoCfg getRecordVideoCfg() {
		return recordVideoCfg;
	}

	public void setRecordVideoCfg(RecordVideoCfg recordVideoCfg) {
		this.recordVideoCfg = recordVideoCfg;
	}

	public TaskCfg getTaskCfg() {
		return taskCfg;
	}

	public void setTaskCfg(TaskCfg taskCfg) {
		this.taskCfg = taskCfg;
	}

	public ShortMsgCfg getShortMsgCfg() {
		return shortMsgCfg;
	}

	public void setShortMsgCfg(ShortMsgCfg shortMsgCfg) {
		this.shortMsgCfg = shortMsgCfg;
	}
}
