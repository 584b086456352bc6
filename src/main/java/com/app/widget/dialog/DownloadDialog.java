/*
 * Downloads a file from the given URL into the app's download directory inside a progress dialog.
 * When the result is a File, it opens it with an ACTION_VIEW intent as an Android package and
 * closes itself. onActivityCreated does all the work: it prepares the target file, measures free
 * space, enqueues the request through ApiClient and wires the cancel button to the returned
 * handle. The listener callbacks update the title, the percentage text and the progress bar, and
 * progressPercent is the only state kept between onLoading calls. The type argument decides
 * whether cancel is offered during the download (any value but 1) or only after it fails (1).
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.app.net.ApiClient;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.RequestHandle;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.io.File;
import java.io.IOException;

public class DownloadDialog extends DialogFragment {
	private int progressPercent = 0;

	/**
	 * Arguments travel in a Bundle so they survive the fragment being recreated; onActivityCreated
	 * reads them back under the same "url" and "type" keys.
	 */
	public static DownloadDialog newInstance(int type, String url) {
		DownloadDialog	f = new DownloadDialog();
		Bundle args = new Bundle();
		args.putString("url", url);
		args.putInt("type", type);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.download_progress_layout, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final String url = getArguments().getString("url");
		final int type = getArguments().getInt("type");
		final TextView titleView = (TextView) getView().findViewById(R.id.title);
		final TextView countView = (TextView) getView().findViewById(R.id.download_count);
		final ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progress);
		final Button cancelButton = (Button) getView().findViewById(R.id.btn_cancel);
			
			
		// Everything below runs only when a file name can be taken from the URL; otherwise no
		// request is made and the cancel button gets no listener.
		final String destDir = FileUtils.getDownloadDir(getActivity()).getAbsolutePath();
		String fileName = FileUtils.getFileName(url);
		if (!StringUtils.isEmpty(fileName)) {
			File file = new File(destDir, fileName);
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Sets mode 644 (owner read/write, everyone read) on the target; start() launches the
			// command without waiting for it, and a failure is only printed.
			String[] command = { "chmod", "644", file.getPath() };
			ProcessBuilder builder = new ProcessBuilder(command);
			try {
				builder.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Free space is measured once, before the request, and both failure paths reuse the
			// resulting diskSize.
			long diskCacheSize = FileUtils.getAvailableSize(file);
			if (Logger.enabled) {
				Logger.info("getPath ===>" + file.getPath() + "diskCacheSize =============== " + diskCacheSize + "=" + FileUtils.formatSize(diskCacheSize));
			}
			// size in MB; 5 MB or less is reported as lack of space
			final long diskSize = diskCacheSize / 1024 / 1024;
			// The handle is kept final so the cancel button's listener can cancel this exact
			// request.
			final RequestHandle downloadCall = ApiClient.getInstance().enqueueRequest(url, null, file.getAbsolutePath(),true, 1000, new ResponseListener() {
				@Override
				public void onSuccess(final String url, Object object) {
					if(object instanceof File){
						titleView.setText("下载完成");
						countView.setText("100%");
						// This adds 100 on top of whatever onLoading already added; ProgressBar
						// keeps progress within its maximum.
						progressBar.incrementProgressBy(100);
						Uri uri = Uri.fromFile((File)object);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uri, "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
						try {
							getActivity().startActivity(intent);
						} catch (Exception e2) {
							e2.printStackTrace();
						}
						dismiss();
					}else{
						// For example, 6 MB free shows the download-failed text, while 5 MB or
						// less shows the not-enough-space text.
						titleView.setText(diskSize > 5 ? "下载失败" : "空间不足");
						// With type 1 the button stayed hidden during the download, so it is
						// revealed here to let the user close the dialog.
						if (type == 1 && cancelButton.getVisibility() != View.VISIBLE) {
							cancelButton.setVisibility(View.VISIBLE);
						}
					}
					
		        }
				
				@Override
				public void onResponeStart(String url) {
					titleView.setText("正在更新请稍后...");
				}
				
				@Override
				public void onFailure(String url, Throwable tr, int statusCode, String msg) {
					// Status 416 (HTTP Range Not Satisfiable) leaves the dialog as it is; every
					// other failure shows the same texts as a non-File success.
					if(statusCode != 416){
						titleView.setText(diskSize > 5 ? "下载失败" :  "空间不足");
						if (type == 1 && cancelButton.getVisibility() != View.VISIBLE) {
							cancelButton.setVisibility(View.VISIBLE);
						}
					}
				}
				
				@Override
				public void onLoading(String url, final long total, final long current) {
					if (Logger.enabled) {
						Logger.debug("download =onLoading== 下载进度：" + current + "/" + total);
					}
						
					// Advances the shown value by 10 on the first call, and afterwards only when
					// the real percentage exceeds it by more than 10. Example: with 10 shown, 25%
					// loaded gives 25 - 10 = 15 > 10, so it becomes 20; at 30%, 20 > 20 fails and
					// it stays. The shown value therefore trails the real one and moves at most 10
					// per callback.
					if (progressPercent == 0 || ((int) (100 * current / total)) - 10 > progressPercent) {
						progressPercent = progressPercent + 10;
						try {
							// Text and bar changes are posted to the UI thread; progressPercent is
							// read when the Runnable runs, not when it was posted.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									countView.setText(progressPercent + "%");
									progressBar.incrementProgressBy(10);
								}
							});
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
			});
			// Type 1 hides cancel while the download runs; with any other type the user can cancel
			// at any time.
			if (type == 1) {
				cancelButton.setVisibility(View.GONE);
			} else {
				cancelButton.setVisibility(View.VISIBLE);
			}
				
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancelling first makes the dialog cancelable, then stops the request through
					// its handle and closes the dialog.
					DownloadDialog.this.setCancelable(true);
					downloadCall.cancel(true);
					DownloadDialog.this.dismiss();
				}
			});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	/**
	 * When a plain show throws IllegalStateException, the same add is committed with
	 * commitAllowingStateLoss so the dialog still appears.
	 */
	@Override
	public void show(FragmentManager manager, String tag) {
		try{ 
			super.show(manager, tag);
		} catch(IllegalStateException e){
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			ft.commitAllowingStateLoss();
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}
	
	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}
}
