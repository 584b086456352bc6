/*
 * Holds the inputs and outputs for editing a recorded video. The source path, duration in
 * nanoseconds, size, rotation and skin-beautifier level travel in the intent's data URI, and the
 * output paths, thumbnail size and follow-up intent travel as extras. getFileUri and putExtra
 * write those two parts, and the Intent constructor reads them back. The nested session client
 * loads the native media libraries and owns the JSON support and asset repository, and its factory
 * registers each new client with Bootstrap.
 */
package com.duanqu.qupai.recorder;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import com.duanqu.qupai.asset.AssetRepository;
import com.duanqu.qupai.asset.PackageAssetRepository;
import com.duanqu.qupai.dagger.PerActivity;
import com.duanqu.qupai.engine.session.Bootstrap;
import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.jackson.JSONSupportImpl;
import com.duanqu.qupai.jni.ApplicationGlue;
import com.duanqu.qupai.json.JSONSupport;
import com.duanqu.qupai.media.TimeUnitUtil;
import com.duanqu.qupai.project.WorkspaceClient;
import com.duanqu.qupai.workspace.SimpleWorkspace;

@PerActivity
public class EditorCreateInfo {

    String _Path;
    long _DurationNano;
    int _Width;
    int _Height;
    int _Rotation;
    /**
     * The -1 default holds only for the no-argument constructor; the Intent constructor overwrites
     * it.
     */
    int _SkinBeautifier = - 1;

    public Intent _NextIntent;
    String _OutputVideoPath;
    String _OutputThumbnailPath;
    public int _OutputThumbnailWidth;
    public int _OutputThumbnailHeight;


    public String get_OutputVideoPath() {
        return _OutputVideoPath;
    }

    public String get_OutputThumbnailPath() {
        return _OutputThumbnailPath;
    }

    public EditorCreateInfo(Intent intent) {

        // The intent must carry data with all five query parameters: a null URI throws
        // NullPointerException, and a missing parameter makes the parse calls throw
        // NumberFormatException.
        Uri data = intent.getData();
        _Path = data.getPath();
        _DurationNano = Long.parseLong(data.getQueryParameter("duration"));
        _Width = Integer.parseInt(data.getQueryParameter("width"));
        _Height = Integer.parseInt(data.getQueryParameter("height"));
        _Rotation = Integer.parseInt(data.getQueryParameter("rotation"));
        _SkinBeautifier = Integer.parseInt(data.getQueryParameter("skin-beautifier"));

        _NextIntent = intent.getParcelableExtra(KEY_NEXT);
        _OutputVideoPath = intent.getStringExtra(KEY_OUTPUT_VIDEO_PATH);
        _OutputThumbnailPath = intent.getStringExtra(KEY_OUTPUT_THUMBNAIL_PATH);
        // A missing thumbnail size reads as 0 in each dimension.
        _OutputThumbnailWidth = intent.getIntExtra(KEY_OUTPUT_THUMBNAIL_WIDTH, 0);
        _OutputThumbnailHeight = intent.getIntExtra(KEY_OUTPUT_THUMBNAIL_HEIGHT, 0);
    }

    public Uri getFileUri() {
        // Writes the same five query-parameter names the Intent constructor parses, so an intent
        // whose data is this URI rebuilds the path, size, rotation, duration and level.
        return new Uri.Builder()
                .scheme("file")
                .path(_Path)
                .appendQueryParameter("width", Integer.toString(_Width))
                .appendQueryParameter("height", Integer.toString(_Height))
                .appendQueryParameter("rotation", Integer.toString(_Rotation))
                .appendQueryParameter("duration", Long.toString(_DurationNano))
                .appendQueryParameter("skin-beautifier", Integer.toString(_SkinBeautifier))
                .build();
    }

    public EditorCreateInfo() {
    }

    /**
     * Writes only the output and follow-up extras; the source video travels separately in the data
     * URI, and the session create info is not written at all.
     */
    public void putExtra(Intent it) {

        it.putExtra(KEY_NEXT, _NextIntent);
        it.putExtra(KEY_OUTPUT_VIDEO_PATH, _OutputVideoPath);
        it.putExtra(KEY_OUTPUT_THUMBNAIL_PATH, _OutputThumbnailPath);
        it.putExtra(KEY_OUTPUT_THUMBNAIL_WIDTH, _OutputThumbnailWidth);
        it.putExtra(KEY_OUTPUT_THUMBNAIL_HEIGHT, _OutputThumbnailHeight);
    }

    public void setPath(String path) {
        _Path = path;
    }

    public void setVideoSize(int width, int height) {
        _Width = width;
        _Height = height;
    }

    public void setSkinBeautifierStrength(int level) {
        _SkinBeautifier = level;
    }

    public void setRotation(int rotation) {
        _Rotation = rotation;
    }

    public void setDurationNano(long duration) {
        _DurationNano = duration;
    }

    public long getDuration() {
        // Converts the stored nanoseconds to milliseconds, so 3,000,000,000 ns gives 3000.
        return (long) TimeUnitUtil.nanosToMilliseconds(_DurationNano);
    }

    public void setNextIntent(Intent it) {

        _NextIntent = it;
    }

    /**
     * Returns this, so it can be chained with the other output setters.
     */
    public EditorCreateInfo setOutputVideoPath(String path) {

        _OutputVideoPath = path;
        return this;
    }

    public EditorCreateInfo setOutputThumbnailPath(String path) {

        _OutputThumbnailPath = path;
        return this;
    }

    public EditorCreateInfo setOutputThumbnailSize(int width, int height) {
        _OutputThumbnailWidth = width;
        _OutputThumbnailHeight = height;
        return this;
    }
    /**
     * Set only through its setter; neither constructor nor putExtra touches it.
     */
    private VideoSessionCreateInfo _SessionCreateInfo;

    public void setSessionCreateInfo(VideoSessionCreateInfo session) {
        _SessionCreateInfo = session;
    }

    public VideoSessionCreateInfo get_SessionCreateInfo() {
        return _SessionCreateInfo;
    }

    /**
     * Extra names shared by putExtra and the Intent constructor, so both must use the same
     * constants.
     */
    private static final String KEY_NEXT = "NEXT_INTENT";

    private static final String KEY_OUTPUT_VIDEO_PATH ="OUTPUT_VIDEO_PATH";
    private static final String KEY_OUTPUT_THUMBNAIL_PATH ="OUTPUT_THUMBNAIL_PATH";
    private static final String KEY_OUTPUT_THUMBNAIL_WIDTH ="OUTPUT_THUMBNAIL_WIDTH";
    private static final String KEY_OUTPUT_THUMBNAIL_HEIGHT ="OUTPUT_THUMBNAIL_HEIGHT";


    /**
     * Session client built through SessionClientFactoryImpl; its repository and JSON support are
     * created once and shared by every call on the instance.
     */
    private static class VideoSessionClientImpl extends VideoSessionClient {

		VideoSessionClientImpl(Context context, VideoSessionCreateInfo createInfo) {

			// System.loadLibrary throws UnsatisfiedLinkError if a library cannot be found, which
			// aborts construction before ApplicationGlue.initialize is reached.
			System.loadLibrary("gnustl_shared");
			System.loadLibrary("qupai-media-thirdparty");
			System.loadLibrary("qupai-media-jni");

			ApplicationGlue.initialize(context);
			
			_CreateInfo = createInfo;
			AssetManager assetManager = context.getApplicationContext().getAssets();
			_JSON = new JSONSupportImpl();

			repository = new PackageAssetRepository(assetManager, _JSON);
		}

		@Override
		public Class<? extends SessionClientFactory> getCreator() {

			// SessionClientActivityModule.apply stores this class in the intent, and getInstance
			// later creates it with newInstance, which relies on the implicit public constructor
			// of SessionClientFactoryImpl.
			return SessionClientFactoryImpl.class;
		}

		@Override
		public int getTheme() {

			return 0;
		}

		@Override
		public VideoSessionCreateInfo getCreateInfo() {
			
			return _CreateInfo;
		}
		
		@Override
		public WorkspaceClient createWorkspace(Context context) {

			// Each call makes a new workspace, but all of them share this client's JSON support.
			return new SimpleWorkspace(context, _JSON);
		}
		
		@Override
		public AssetRepository getAssetRepository() {
			
			return repository;
		}

		@Override
		public JSONSupport getJSONSupport() {

			return _JSON;
		}

		private final VideoSessionCreateInfo _CreateInfo;
		private PackageAssetRepository repository;
		private final JSONSupport _JSON;
	}

	public static final class SessionClientFactoryImpl extends SessionClientFactory {

		@Override
		public VideoSessionClient createSessionClient(Context context, VideoSessionCreateInfo createInfo) {

			// Each call makes a new client and replaces the Bootstrap fetcher, so later fetches
			// return the newest client whatever context they pass.
			final VideoSessionClient instance = new VideoSessionClientImpl(
					context, createInfo);

			Bootstrap.setVideoSessionClientFetcher(new Bootstrap.ServiceFetcher<VideoSessionClient>() {

				@Override
				public VideoSessionClient fetchService(Context context) {

					return instance;
				}
			});

			return instance;
		}
	}
}
