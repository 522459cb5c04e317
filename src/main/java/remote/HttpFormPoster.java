/*
 * Sends a form POST with each parameter value passed through Crypto.encrypt, reads the whole
 * response body, and returns it after Crypto.decrypt. Any failure yields a fixed error message
 * instead, and the client's connections are shut down on every path.
 */
package remote;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 基于HttpClient的表单请求
 */
public class HttpFormPoster {
	//向服务器发送Post请求并返回响应
	public static String postForm(String url, Map params) {
		HttpClient httpClient = new DefaultHttpClient();		
		HttpPost httpPost = new HttpPost(url);
		
		try {
			// 设置请求参数（需要先加密）
			List<NameValuePair> values = new ArrayList<NameValuePair>(
					params.size());
			// Entries are cast one by one, so keys and values must be Strings; a null map fails on
			// size() inside the try and returns the error message.
			Set entrys = params.entrySet();
			for (Object object : entrys) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) object;
				NameValuePair value = new BasicNameValuePair(entry.getKey(),
						Crypto.encrypt(entry.getValue()));
				values.add(value);
			}
			httpPost.setEntity(new UrlEncodedFormEntity(values));
			
			HttpResponse httpResponse = httpClient.execute(httpPost);
			
			// 读取返回值，并解密
			InputStream in = httpResponse.getEntity().getContent();
			
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			while (true) {
				int bt = in.read();

				if (bt == -1) {
					break;
				}
				byteOutput.write(bt);

			 
			}
			
            byte[] buff = byteOutput.toByteArray();
            byteOutput.close();
            // Decoded with the platform default charset and trimmed before decryption.
            String str = new String(buff).trim();
            str = Crypto.decrypt(str);
            
            return str;
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 释放连接和响应流
			httpClient.getConnectionManager().shutdown();
		}
		
		// Reached after any caught exception; callers can tell it from a decrypted reply only by
		// its text.
		return "登录服务器错误，请检查网络！";
		
	}
}
