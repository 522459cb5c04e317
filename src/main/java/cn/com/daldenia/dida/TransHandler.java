/*
 * Receives the SearchResult posted to TransActivity's handler and updates the activity. It closes
 * the progress dialog and shows a not-found toast for a null or empty result. Otherwise it shows
 * the first item in the direction that modeChecker selects.
 */
package cn.com.daldenia.dida;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.daldenia.model.SearchResult;

class TransHandler extends Handler {
	
	final TransActivity activity;
	
	TransHandler(TransActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 处理消息
	 */
	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed first so it closes on every outcome, including the not-found
		// returns below.
		activity.progressDialog.dismiss();	//查询完成，关闭等待消息框
		SearchResult s = (SearchResult) msg.obj;

		if (null == s || "".equals(s)) {
			Toast.makeText(activity.getApplicationContext(), "没有找到相应的内容", Toast.LENGTH_LONG).show();
			return;
		}
		
		if (s.getItems().size() <= 0) {
			Toast.makeText(activity.getApplicationContext(), "没有找到相应的内容", Toast.LENGTH_LONG).show();
			return;
		}
		//根据输入的查询词语言匹配，来确定要转换的语言。
		if (activity.modeChecker.matches()) {
			activity.resultView.setText(s.getItems().get(0).getTraditional());
			activity.toggleButton.setBackgroundResource(R.drawable.ecbtn);
			activity.toggleButton.invalidate();
			activity.toggleState = false;
		}
		else {
			activity.resultView.setText(s.getItems().get(0).getSimplified());
			activity.toggleButton.setBackgroundResource(R.drawable.cebtn);
			activity.toggleButton.invalidate();
			activity.toggleState = true;
		}
	}
}
