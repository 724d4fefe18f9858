package software.prirorio.com.sastasundartikau.constants;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for APIInterface. Answers come back as plain strings, and callbacks
 * always run on the main thread, so the parse methods can touch views. An answer with an error
 * status has no body to parse, so it fails the call: the screens' onFailure handles it, and their
 * onResponse always gets a body.
 */
public class APIClient {

	private static Retrofit retrofit;

	public static Retrofit getRequest() {
		if (retrofit == null) {
			retrofit = new Retrofit.Builder()
					.baseUrl(WebServices.BaseUrl)
					.client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
						@Override
						public okhttp3.Response intercept(Chain chain) throws IOException {
							okhttp3.Response response = chain.proceed(chain.request());
							if (!response.isSuccessful()) {
								response.close();
								throw new IOException("HTTP " + response.code() + " " + response.message());
							}
							return response;
						}
					}).build())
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
