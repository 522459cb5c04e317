/*
 * Runs one search on a worker thread and posts the SearchResult to DidaActivity's handler, which
 * receives it on the handler's own thread.
 */
package cn.com.daldenia.dida;

import android.os.Message;

import cn.com.daldenia.model.SearchResult;
import cn.com.daldenia.service.WebQueryClient;

//查询翻译结果
class DidaSearchRunnable implements Runnable {
	
	final DidaSearchClickListener listener;
	
	private final String query;
	
	DidaSearchRunnable(DidaSearchClickListener listener, String query) {
		this.listener = listener;
		this.query = query;
	}
	
	public void run() {
		System.out.println("--------------" + query);
		SearchResult s = WebQueryClient.query(query);
		// obtainMessage takes a Message already aimed at this handler. Whatever query returns goes
		// in msg.obj.
		Message msg = listener.activity.handler.obtainMessage();
		msg.obj = s;
		listener.activity.handler.sendMessage(msg);
	}
}
