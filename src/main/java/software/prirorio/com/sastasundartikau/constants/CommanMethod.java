/*
 * Static helpers the screens share: a connectivity check and two alert dialogs, one plain and one
 * that offers to open LogIn.
 */
package software.prirorio.com.sastasundartikau.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import software.prirorio.com.sastasundartikau.Activity.LogIn;
import software.prirorio.com.sastasundartikau.R;

public class CommanMethod {

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active; that case and a network
		// that exists but is not connected both count as offline.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	public static void showAlert(String msg, Context context) {
		// The context must be an Activity, since an AlertDialog needs a window; the null listener
		// makes OK just dismiss the dialog.
		new AlertDialog.Builder(context)
				.setMessage(msg)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	/**
	 * Asks the user to log in; the positive button opens LogIn.
	 */
	public static void customAlert(final Context context) {
		new AlertDialog.Builder(context)
				.setMessage(R.string.please_log_in)
				.setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Started from the dialog's own context, so LogIn opens on top of the
						// screen that raised the alert.
						context.startActivity(new Intent(context, LogIn.class));
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
}
