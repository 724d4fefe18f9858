package software.prirorio.com.sastasundartikau.constants;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for APIInterface. Answers come back as plain strings, and callbacks
 * always run on the main thread, so the parse methods can touch views.
 */
public class APIClient {

	private static Retrofit retrofit;

	public static Retrofit getRequest() {
		if (retrofit == null) {
			retrofit = new Retrofit.Builder()
					.baseUrl(WebServices.BaseUrl)
					.addConverterFactory(ScalarsConverterFactory.create())
					.callbackExecutor(new Executor() {
						@Override
						public void execute(Runnable command) {
							new Handler(Looper.getMainLooper()).post(command);
						}
					})
					.build();
		}
		return retrofit;
	}
}
