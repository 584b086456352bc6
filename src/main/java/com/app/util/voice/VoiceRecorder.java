/*
 * Records microphone audio to an AMR-NB file through one shared MediaRecorder and reports progress
 * on the event bus. startRecord builds the recorder via prepareRecorder, starts it and schedules
 * RecordTimerTask, which posts the microphone level and, near the time limit, a countdown, forcing
 * a stop at the end. stopRecord, or the max-duration info listener, releases the recorder, works
 * out the length, deletes recordings of two seconds or less and posts a completion event or a
 * too-short status.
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

public class VoiceRecorder {
    private static VoiceRecorder instance;
    private final int minSeconds = 2;
    /**
     * Replaced by the time argument of each startRecord call, in milliseconds; it drives the
     * countdown and the length reported when the limit is hit.
     */
    private int maxDurationMs = 30 * 1000;
    /**
     * The countdown is posted only during this last stretch before maxDurationMs.
     */
    private final int warningWindowMs = 5 * 1000;

    private Context context = null;
    private MediaRecorder recorder = null;
    private String outputPath = null;
    private int recordedSeconds = 0;
    private long startTimeMillis = 0;
    private Timer timer = null;
    private String fileName = null;

    private boolean stopped = false;

    /**
     * A cancelled Timer cannot schedule new tasks, so each recording gets a fresh one.
     */
    private void startTimer() {
        timer = new Timer();
        stopped = false;
    }

    private VoiceRecorder(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept; later arguments are ignored.
     */
    public static synchronized VoiceRecorder getInstance(Context ctx) {

        if (instance == null) {
            instance = new VoiceRecorder(ctx);
        }
        return instance;
    }

    /**
     * Resolves the second argument to <voice folder>/<value>.amr and passes it with the first to
     * FileUtils.removeFile, returning its result.
     */
    public static boolean deleteRecord(String fileName, String fileExt) {
        return FileUtils.removeFile(fileName, VoiceFileManager.getInstance().getFilePath(fileExt));
    }


    private Boolean recording = false;

    /**
     * Lengths of minSeconds or less report 0, e.g. 2 gives 0 and 3 gives 3; stopRecord treats 0 as
     * too short.
     */
    public int getRecordedSeconds() {
        return (recordedSeconds > minSeconds) ? recordedSeconds : 0;
    }

    /**
     * Drops any previous recorder and configures a new one for microphone input in AMR-NB, storing
     * time as the limit. A RuntimeException here shows a permission toast and can leave recorder
     * null, so startRecord's next call throws, is caught there and leaves recording false.
     */
    private void prepareRecorder(final int time) {
        try {
            if (recorder != null) {
                recorder.reset();
                recorder = null;
            }

            if (recorder == null) {
                recorder = new MediaRecorder();

                recorder.reset();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                this.maxDurationMs = time;
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        // Only the unknown-error code is handled: it cancels the timer, posts a
                        // failure status, releases the recorder and deletes any partial file.
                        if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
                            synchronized (recording) {
                                recording = false;
                                timer.cancel();
                                try {

                                    EventBusHelper.getInstance().post(
                                            new EventRecordStatus("录音失败!请重新录音 !"));

                                    // 释放时候就停止
                                    mr.release();
                                    recorder = null;
                                } catch (Exception ex) {
                                    Logger.logError(ex);
                                }
                                try {
                                    File outputFile = new File(outputPath);
                                    if ((outputFile != null) && outputFile.exists()) {
                                        outputFile.delete();
                                    }
                                } catch (Exception ex) {
                                    Logger.logError(ex);
                                }
                            }
                        }
                    }

                });

                recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {
                        // At the limit the length is the limit itself, e.g. 30000 ms gives 30, so
                        // cleanupFile keeps the file and the completion is posted with the forced
                        // flag set.
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            synchronized (recording) {
                                recording = false;
                                // 达到最长录音时间，录音长度即为指定的最长时长
                                recordedSeconds = maxDurationMs / 1000;
                                timer.cancel();
                                try {
                                    recorder.release();
                                    recorder = null;
                                    cleanupFile();

                                    EventBusHelper.getInstance().post(new EventRecordComplete(
                                            outputPath.toString().trim(), fileName,
                                            getRecordedSeconds(), true));
                                } catch (Exception ex) {
                                    Logger.logError(ex);
                                }
                            }
                        }
                    }
                });
            }
        } catch (RuntimeException e) {
            ToastUtil.showToast("权限被禁用,请授权!");
        } catch (Exception ex) {
            Logger.logError(ex);
        }

    }

    /**
     * Scales the peak amplitude since the last read by 10/16384 with integer division, e.g. 16384
     * gives 10 and 32767 gives 19; 0 without a recorder.
     */
    private int getMaxAmplitudeLevel() {
        return (recorder != null) ? 10 * recorder.getMaxAmplitude() / 16384 : 0;
    }

    /**
     * Positive only while elapsed time lies within the last warningWindowMs of maxDurationMs; e.g.
     * with 30000 ms, 26500 ms elapsed gives 3 and 24000 ms elapsed gives 0.
     */
    private int getRemainingSeconds() {
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;

        if ((elapsedTime >= (maxDurationMs - warningWindowMs))
                && (elapsedTime <= maxDurationMs)) {
            return (int) (maxDurationMs - elapsedTime) / 1000;
        } else {
            return 0;
        }
    }

    /**
     * Uses recordedSeconds, so callers set it first; a kept file gets its modification time set to
     * now.
     */
    private void cleanupFile() {
        // 判断如果录音时间短过指定时间，则删除
        File outputFile = new File(outputPath);
        if ((outputFile != null) && outputFile.exists()) {
            if (recordedSeconds <= minSeconds) {
                outputFile.delete();
            } else {
                outputFile.setLastModified(System.currentTimeMillis());
            }
        }
    }

    /**
     * Deletes any old file at the target path before recording; recording becomes true only if
     * prepare and start succeed.
     */
    public void startRecord(String fileName, boolean isVibrator, int time) {
        this.fileName = fileName;
        outputPath = VoiceFileManager.getInstance().getFilePath(fileName);

        boolean isDel = FileUtils.deleteFile(outputPath);
        if (Logger.LOG_ENABLED) {
            Logger.debug("startVoiceRecord isDel " + isDel);
        }
        startTimer();
        if (isVibrator) {
            ToastUtil.vibrate(context, 100L);
        }
        synchronized (recording) {
            try {
                prepareRecorder(time);
                recorder.setOutputFile(outputPath);
                recorder.prepare();
                recorder.start();
                // Constructing RecordTimerTask resets recordedSeconds and takes the start time, so
                // lengths are measured from just after start(); the first tick runs 500 ms later,
                // then every 50 ms.
                timer.schedule(new RecordTimerTask(), 500, 50);
                recording = true;
            } catch (Exception en) {
                Logger.logError(en);
                recording = false;
            }
        }
    }

    /**
     * 安全的停止录音
     */
    public void stopRecordSafely() {
        if (!stopped) {
            stopRecord(false);
        }
    }

    /**
     * @param isForceStop 是否是强制停止
     */
    public void stopRecord(boolean isForceStop) {
        // Length is whole seconds of wall time since the task start, e.g. 1.9 s gives 1, reported
        // as 0, which posts the too-short status, while 5.2 s gives 5 and posts the completion. If
        // stop() throws, the length is set to 0 and the same too-short path follows.
        synchronized (recording) {
            if (recording) {
                try {
                    timer.cancel();
                    if (recorder != null) {
                        try {
                            recorder.stop();
                            recordedSeconds = (int) Math.abs((System.currentTimeMillis() - startTimeMillis) / 1000);
                        } catch (RuntimeException stopEx) {
                            Logger.logError(stopEx);
                            recordedSeconds = 0;
                        }
                        recorder.release();
                        recorder = null;
                    }
                    cleanupFile();

                    EventRecordComplete completeEvent = new EventRecordComplete(
                            outputPath.toString().trim(), fileName, getRecordedSeconds(), isForceStop);
                    // 判断如果录音时间低于指定时间
                    if (completeEvent.timeLength == 0) {
                        EventBusHelper.getInstance()
                                .post(new EventRecordStatus("时间太短了..."));
                    } else {

                        EventBusHelper.getInstance().post(completeEvent);
                    }
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
                recording = false;
            }
        }
    }

    private String formatRemainingText(int secondsRemaining) {
        return "剩余" + secondsRemaining + "秒";
    }

    private class RecordTimerTask extends TimerTask {

        public RecordTimerTask() {
            recordedSeconds = 0;
            startTimeMillis = System.currentTimeMillis();
        }

        @Override
        public void run() {
            try {
                int remainingSeconds = getRemainingSeconds();

                if (remainingSeconds > 0) {
                    EventBusHelper.getInstance().post(
                            new EventRecordStatus(formatRemainingText(remainingSeconds)));

                    // Integer division makes the remaining value 1 once elapsed time passes the
                    // limit minus 2000 ms, so the forced stop lands about two seconds early; e.g.
                    // with 30000 ms, elapsed 28001 ms stops with a length of 28.
                    if (remainingSeconds == 1) {
                        stopRecord(true);
                    }
                }

                // This tick still posts a level after a forced stop; it is 0 then because the
                // recorder has been released.
                int level = getMaxAmplitudeLevel();

                EventBusHelper.getInstance().post(new EventRecordMicVol(level));

            } catch (Exception ex) {
                Logger.logError(ex);
            }
        }
    }
}
