/*
 * Holds video recording and beauty-filter settings as plain values: quality, bitrate, encoder
 * preset, duration bounds, camera and flash switches, and output size strings. The setters store
 * values without range checks, so the limits noted on each field hold only if the sender keeps to
 * them.
 */
package com.app.model.response;

import java.io.Serializable;

/**
 * BeautyFace配置
 */
public class RecordVideoCfg implements Serializable{
	/**
	 * The fields are capitalized, so the lowercase setter parameters do not shadow them, and the
	 * setters assign them without this.
	 */
	private int VideoRateCRF;// 视频质量等级 0-63
	private int VideoBitrate;// 视频码率VideoBitrate：单位kbps 200-3000
	private String VideoPreset;// 编码时间，值越小，越快，但是压缩率不高：none，ultrafast，superfast，veryfast，faster，fast，medium，slow，slower，veryslow，placebo
	/**
	 * Both durations are int milliseconds, so 15000 means 15 seconds. Nothing checks that the
	 * minimum stays below the limit.
	 */
	private int OutputDurationLimit;// 录制最大时长 单位毫秒
	private int OutputDurationMin;// 录制最小时长单位毫秒
	private int BeautyProgress;// 美颜程度
	private int BeautySkinOn;// 美颜是否开启 0=off 1=on
	private int CameraFacing;// 0是后置 1是前置
	/**
	 * Kept as a raw width:height string that nothing here splits or validates. OutputThumbnailSize
	 * below is likewise an unparsed string.
	 */
	private String VideoSize;// 视频宽高 xxx:xxx格式
	private int BeautySkinViewOn;// 美颜界面导航红点显示0不显示，1显示
	private int FlashLightOn;// 闪光灯开关 0关闭，1开启
	private int TimelineTimeIndicator;// 时间轴时间提示 0不开启，1开启
	private String OutputThumbnailSize;// 视频缩略图的大小尺寸
	public int getVideoRateCRF() {
		return VideoRateCRF;
	}
	public void setVideoRateCRF(int videoRateCRF) {
		VideoRateCRF = videoRateCRF;
	}
	public int getVideoBitrate() {
		return VideoBitrate;
	}
	public void setVideoBitrate(int videoBitrate) {
		VideoBitrate = videoBitrate;
	}

	public String getVideoPreset() {
		return VideoPreset;
	}
	public void setVideoPreset(String videoPreset) {
		VideoPreset = videoPreset;
	}
	public int getOutputDurationLimit() {
		return OutputDurationLimit;
	}
	public void setOutputDurationLimit(int outputDurationLimit) {
		OutputDurationLimit = outputDurationLimit;
	}
	public int getOutputDurationMin() {
		return OutputDurationMin;
	}
	public void setOutputDurationMin(int outputDurationMin) {
		OutputDurationMin = outputDurationMin;
	}
	public int getBeautyProgress() {
		return BeautyProgress;
	}
	public void setBeautyProgress(int beautyProgress) {
		BeautyProgress = beautyProgress;
	}
	public int getBeautySkinOn() {
		return BeautySkinOn;
	}
	public void setBeautySkinOn(int beautySkinOn) {
		BeautySkinOn = beautySkinOn;
	}
	public int getCameraFacing() {
		return CameraFacing;
	}
	public void setCameraFacing(int cameraFacing) {
		CameraFacing = cameraFacing;
	}
	public String getVideoSize() {
		return VideoSize;
	}
	public void setVideoSize(String videoSize) {
		VideoSize = videoSize;
	}
	public int getBeautySkinViewOn() {
		return BeautySkinViewOn;
	}
	public void setBeautySkinViewOn(int beautySkinViewOn) {
		BeautySkinViewOn = beautySkinViewOn;
	}
	public int getFlashLightOn() {
		return FlashLightOn;
	}
	public void setFlashLightOn(int flashLightOn) {
		FlashLightOn = flashLightOn;
	}
	public int getTimelineTimeIndicator() {
		return TimelineTimeIndicator;
	}
	public void setTimelineTimeIndicator(int timelineTimeIndicator) {
		TimelineTimeIndicator = timelineTimeIndicator;
	}
	public String getOutputThumbnailSize() {
		return OutputThumbnailSize;
	}
	public void setOutputThumbnailSize(String outputThumbnailSize) {
		OutputThumbnailSize = outputThumbnailSize;
	}
	
	
}
