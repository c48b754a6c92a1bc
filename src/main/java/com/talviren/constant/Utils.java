/*
 * Provides small helpers for the screens: a connectivity check, a short toast, a plain-text
 * clipboard copy labelled "Talviren", and a blocking HTTP GET that returns the response body as a
 * UTF-8 string. Every method is static and stands alone, and none keeps state between calls.
 */
package com.talviren.constant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers shared by the screens: network check, toast, clipboard and the HTTP GET of the
 * translation web service.
 */
public class Utils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns false both when no network is active (null info) and when one is active but not
		// connected.
		return info != null && info.isConnected();
	}

	public static void ShowToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void CopyText(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Talviren", text));
	}

	/** GETs the url and returns the body, or "" when nothing came back. */
	public static String GetJSONResponse(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading may each wait up to 30 s before the exception path ends the
			// call with "".
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Copies the body in 4096-byte chunks until read returns -1 at the end of the
				// stream.
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
