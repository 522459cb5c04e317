/*
 * Starts a search from DidaActivity's input box. It checks the network, encodes the trimmed text
 * as GBK for a URL, shows a progress dialog and passes the encoded term to a DidaSearchRunnable on
 * a new thread.
 */
package cn.com.daldenia.dida;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//查询按钮监听器
class DidaSearchClickListener implements View.OnClickListener {
	
	final DidaActivity activity;
	
	DidaSearchClickListener(DidaActivity activity) {
		this.activity = activity;
	}
	
	//调用的事件方法
	public void onClick(View v) {
		//判断网络是否可用
		if (!activity.isNetworkAvailable()) {
			Toast.makeText(activity.getApplicationContext(), "网络无法连接", Toast.LENGTH_LONG).show();
			return;
		}
		String inputStr = activity.queryInput.getText().toString().trim();
		String queryTerm = null;
		
		//url编码格式
		try {
			queryTerm = URLEncoder.encode(inputStr, "GBK");
			// Blank input trims to "" and encodes to "", so no dialog is shown and no thread
			// starts. For example, "a b" encodes to "a+b".
			if(queryTerm != null && !(queryTerm.equals(""))) {
				//输入框不为空时才进行查询
				activity.progressDialog = ProgressDialog.show(activity, null, " 正在查询 . . . ");
				new Thread(new DidaSearchRunnable(this, queryTerm)).start();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
