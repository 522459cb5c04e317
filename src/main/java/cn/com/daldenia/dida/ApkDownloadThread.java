/*
 * Downloads the application package on a background thread with a plain HTTP GET and streams the
 * response body into MobilePatient.apk at the root of external storage. When it finishes, it calls
 * the activity's onDownloadFinished. A protocol or I/O error is printed and reported through
 * onDownloadFailed instead. Both callbacks run on this worker thread, not on the UI thread.
 */
package cn.com.daldenia.dida;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {
	
	final MoreActivity activity;
	
	private final String url;
	
	ApkDownloadThread(MoreActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	
	@Override
	public void run() {
		final HttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);
		
		try {
			final HttpResponse response = client.execute(getRequest);
			final HttpEntity entity = response.getEntity();
			long lengthOfFile = entity.getContentLength();
			final InputStream inputStream = entity.getContent();
			long total = 0;
			FileOutputStream content = null;
			
			if (inputStream != null) {
				// An existing file with this name is overwritten, because FileOutputStream opens
				// it without append.
				File file = new File(Environment.getExternalStorageDirectory(), "MobilePatient.apk");
				content = new FileOutputStream(file);
				
				byte buf[] = new byte[1024];
				
				try {
					do {
						int numread = inputStream.read(buf);
						// read returns -1 only at the end of the stream. Each chunk of up to 1024
						// bytes is written with its real length.
						if (numread == -1) {				
							break;
						}
						content.write(buf, 0, numread);
						total += numread;
					} while (true);
				} finally {
					content.close();
					inputStream.close();
				}
			}
			
			content.flush();
			
			if (content != null) {
				content.close();
			}
			
			activity.onDownloadFinished();
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			activity.onDownloadFailed();
		} catch (IOException e) {
			e.printStackTrace();
			activity.onDownloadFailed();
		}
	}
}
