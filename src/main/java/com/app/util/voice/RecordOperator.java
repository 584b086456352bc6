/*
 * Records AMR voice clips from the microphone through one shared MediaRecorder and reports
 * progress and results over EventBusHelper. startVoiceRecord derives the file path from an id,
 * starts the recorder and schedules VoiceRecordTimeTick, which posts mic volume and a countdown
 * near maxLimit. Recording ends through doStopVocieRecord, the max-duration info callback or the
 * error callback; each of these cancels the timer and releases the recorder. Clips of two seconds
 * or less are deleted and reported with a zero length.
 */
package com.app.util.voice;

import android.content.Context;
import android.media.MediaRecorder;

import com.app.event.EventRecordComplete;
import com.app.event.EventRecordMicVol;
import com.app.event.EventRecordStatus;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RecordOperator {
	/**
	 * Durations are whole seconds, and a clip must be longer than this to be kept.
	 */
	private final int RECORD_SECONDS_MIN_UPLOAD = 2;// 最小可上传有效时间(秒)
	// 最大的录制时间
	private int maxLimit = 30 * 1000;// 默认30s
	// 通知用户 还剩余多少时间
	private final int RECORD_SECONDS_NOTICE_USER = 5 * 1000;// ms
	private static RecordOperator instance = null;
	private Context context = null;// 上下文
	private MediaRecorder mr = null;// 录音对象
	private String filePath = null;// 录音路径
	private int voiceTotalTime = 0;// 录音总时长
	private long msStartRecord = 0; // 录制开始时间 ms
	private Timer timer = null;// 语音刷新频率计时器
	private String fileId = null;// 文件唯一id
	public static final int DEFUAL_MAX_LIMIT = 30 * 1000;

	/**
	 * 录制完毕时候
	 */
	private boolean autoComplete = false;
	private Boolean isUsing = false;

	private void resetData() {
		// A cancelled java.util.Timer cannot schedule again, so each recording needs a fresh one.
		timer = new Timer();
		autoComplete = false;
	}

	private RecordOperator(Context context) {
		this.context = context;
	}

	public static synchronized RecordOperator getInstance(Context context) {
		if (instance == null) {
			instance = new RecordOperator(context);
		}
		return instance;
	}

	public Voice getVoice() {
		if (Logger.DEBUG) {
			Logger.error(filePath);
		}
		File file = new File(filePath);
		// Built from the last recording's fields; if a short clip was deleted, both the length and
		// the size read 0.
		return new Voice(filePath, getTimeLength(), file.length(),
				"amr");
	}

	public static boolean updateFileName(String oldPath, String newSendMsgID) {
		String newPath = VoiceFileManager.getInstance().getFilePath(
				newSendMsgID);
		// Passes the old path and the path VoiceFileManager gives for the new message id to
		// FileUtils.removeFile, and returns its result.
		return FileUtils.removeFile(oldPath, newPath);
	}

	public int getTimeLength() {
		int timeLength = 0;
		// Three seconds or more pass through unchanged; two seconds or less yield 0, which callers
		// treat as too short.
		if (voiceTotalTime > RECORD_SECONDS_MIN_UPLOAD) {
			timeLength = voiceTotalTime;
		}
		return timeLength;
	}

	/**
	 * 初始化录制声音方法
	 */
	private void initMediaRecorder(int maxLimit) {
		try {
			if (mr != null) {
				mr.reset();
				mr = null;
			}
			if (mr == null) {
				mr = new MediaRecorder();
				mr.reset();
				// MediaRecorder needs the source, then the output format, then the encoder;
				// startVoiceRecord sets the output file and calls prepare afterwards.
				mr.setAudioSource(MediaRecorder.AudioSource.MIC);
				mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 录制格式
				this.maxLimit = maxLimit;
				mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 录制编码
				mr.setOnErrorListener(errorListener);
				mr.setOnInfoListener(infoListener);
			}
		} catch (RuntimeException re) {
			ToastUtil.showToast("权限被禁用,请授权!");
		} catch (Exception e) {
			Logger.error(e);
		}

	}

	// 录制错误监听
	private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
		@Override
		public void onError(MediaRecorder mr, int what, int extra) {
			if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
				// Only the unknown error code is handled: the recorder passed in is released, the
				// field is cleared and the partial file is deleted.
				synchronized (isUsing) {
					isUsing = false;
					try {
						EventBusHelper.getInstance().post(
								new EventRecordStatus("录音失败!请重新录音 !"));
						timer.cancel();
						mr.release();
						RecordOperator.this.mr = null;
					} catch (Exception e) {
						Logger.error(e);
					}
					try {
						// 删除文件
						File file = new File(filePath);
						if (file != null && file.exists()) {
							file.delete();
						}
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}
		}
	};
	// 监听超时
	private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {

		@Override
		public void onInfo(MediaRecorder mmr, int what, int extra) {
			// 800 is the platform's max-duration-reached info code; the length is then taken as
			// maxLimit in seconds, so 30000 ms gives 30.
			if (what == 800)// 超过maxLimit
			{
				// 录制结束
				synchronized (isUsing) {
					isUsing = false;
					voiceTotalTime = maxLimit / 1000;
					timer.cancel();
					try {
						mr.release();
						mr = null;
						voiceRecordedSet();
						EventBusHelper.getInstance().post(
								new EventRecordComplete(filePath.toString()
										.trim(), fileId, getTimeLength(), true));
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}
		}
	};

	/*
	 * 得到录制时候的音量频率
	 */
	private int gotMicStatus() {
		int vuSize = 0;
		if (mr != null) {
			int ratio = mr.getMaxAmplitude();
			// getMaxAmplitude reports the peak since the previous call, at most 32767, so the
			// level ranges from 0 to 19; a peak of 8000 gives 4.
			vuSize = ratio * 10 / 16384;
		}
		return vuSize;
	}

	private int recordCountdown() {
		// 录音剩余时间5s,才提醒用户
		long sc = System.currentTimeMillis() - msStartRecord;// 获得已录制的毫秒数
		int total = 0;
		if (sc >= (maxLimit - RECORD_SECONDS_NOTICE_USER)
				&& sc <= (maxLimit)) {// 此时提示录音剩余xxx时
			// Within the last five seconds this returns the whole seconds left. With maxLimit
			// 30000 and 28050 ms elapsed it returns 1, which makes the tick stop the recording;
			// after 29000 ms it returns 0.
			total = (int) (maxLimit - sc) / 1000;
			if (total > 0) {
				return total;
			}
		}
		return 0;
	}

	/**
	 * 录音结束后设置最后修改时间
	 */
	private void voiceRecordedSet() {
		File file = new File(filePath);
		if (file != null && file.exists()) {
			if (voiceTotalTime <= RECORD_SECONDS_MIN_UPLOAD) {
				file.delete();// 删除文件
			} else {
				file.setLastModified(System.currentTimeMillis());
			}
		}
	}

	/**
	 * 录音总时长
	 */
	public int getVoiceRecordTotalTime() {
		return this.voiceTotalTime;
	}

	public boolean isUsing() {
		synchronized (isUsing) {
			return isUsing;
		}
	}

	/**
	 * 录音计时器
	 */
	private class VoiceRecordTimeTick extends TimerTask {

		/**
		 * 构造
		 * */
		public VoiceRecordTimeTick() {
			// The tick is constructed in startVoiceRecord right after the recorder starts, so the
			// start time is taken there, 500 ms before the first run.
			voiceTotalTime = 0;
			msStartRecord = System.currentTimeMillis();
		}

		@Override
		public void run() {
			try {
				int memain = recordCountdown();
				if (memain > 0) {
					EventBusHelper.getInstance().post(
							new EventRecordStatus(getTimeNotice(memain)));
					// 〉录制时间到，执行end方法。
					if (memain == 1) {
						// This runs on the timer thread, and doStopVocieRecord cancels this same
						// timer, so no further ticks follow.
						doStopVocieRecord(true);
					}
				}
				int vol = gotMicStatus();
				EventBusHelper.getInstance().post(new EventRecordMicVol(vol));
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * 开始录音
	 */
	public void startVoiceRecord(String userId, boolean isVibrate, int maxLimit) {
		fileId = userId;// 唯一
		filePath = VoiceFileManager.getInstance().getFilePath(fileId);
		boolean isDel = FileUtils.deleteFile(filePath);
		if (Logger.DEBUG) {
			Logger.d("startVoiceRecord isDel " + isDel);
		}
		resetData();
		if (isVibrate) {
			ToastUtil.vibrate(context, 100L);
		}
		synchronized (isUsing) {
			try {
				initMediaRecorder(maxLimit);
				mr.setOutputFile(filePath);
				mr.prepare();
				mr.start();// 开始录音
				// The first tick comes after 500 ms, then one every 50 ms; isUsing is set only
				// after start succeeds.
				timer.schedule(new VoiceRecordTimeTick(), 500, 50);// 计时器开始结束
																	// 录制
				isUsing = true;
			} catch (Exception e) {
				Logger.error(e);
				isUsing = false;
			}
		}
	}

	/**
	 * 停止语音录制
	 */
	public void stopVocieRecord() {
		if (!autoComplete) {
			doStopVocieRecord(false);
		}
	}

	/**
	 * 停止语音录制
	 */
	public void doStopVocieRecord(boolean autoComplete) {
		synchronized (isUsing) {
			if (isUsing) {
				try {
					timer.cancel();
					if (mr != null) {
						boolean stopped = true;
						try {
							// stop throws when no valid audio was captured; the length is then
							// forced to 0, so the clip is deleted and reported as too short.
							mr.stop();
						} catch (RuntimeException re) {
							Logger.error(re);
							stopped = false;
						}
						voiceTotalTime = stopped ? (int) Math
								.abs((System.currentTimeMillis() - msStartRecord) / 1000) : 0;
						mr.release();
						mr = null;
					}
					voiceRecordedSet();
					EventRecordComplete event = new EventRecordComplete(
							filePath.toString().trim(), fileId,
							getTimeLength(), autoComplete);
					if (event.timeLength == 0) {
						EventBusHelper.getInstance().post(
								new EventRecordStatus("时间太短了..."));
					} else {
						EventBusHelper.getInstance().post(event);
					}
				} catch (Exception e) {
					Logger.error(e);
				}
				isUsing = false;
			}
		}
	}

	/**
	 * Value holder returned by getVoice; playTime is in whole seconds and fileType names the amr
	 * format the recorder writes.
	 */
	public class Voice {

		public String filePath;
		/** 时长 */
		public int playTime = 0;
		/** 文件大小 */
		public long fileSize = 0;
		/** 文件类型 */
		public String fileType;

		public Voice(String filePath, int playTime, long fileSize,
				String fileType) {
			this.filePath = filePath;
			this.playTime = playTime;
			this.fileSize = fileSize;
			this.fileType = fileType;
		}

	}

	private String getTimeNotice(int memain) {
		return "剩余" + memain + "秒";
	}

}
