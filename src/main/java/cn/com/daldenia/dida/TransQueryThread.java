/*
 * Runs one query on its own thread and posts the SearchResult to TransActivity's handler in
 * msg.obj, so the UI is updated on the handler's thread.
 */
package cn.com.daldenia.dida;

import android.os.Message;

import cn.com.daldenia.model.SearchResult;
import cn.com.daldenia.service.WebQueryClient;

/**
 * 查询翻译结果
 */
class TransQueryThread extends Thread {
	
	final TransActivity activity;
	
	private final String query;
	
	TransQueryThread(TransActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}
	
	@Override
	public void run() {
		SearchResult s = WebQueryClient.query(query);
		Message msg = activity.handler.obtainMessage();
		msg.obj = s;
		activity.handler.sendMessage(msg);
	}
}
