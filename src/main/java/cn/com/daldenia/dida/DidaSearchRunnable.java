package cn.com.daldenia.dida;

import android.os.Message;

import cn.com.daldenia.model.SearchResult;
import cn.com.daldenia.service.WebQueryClient;

//查询翻译结果
class DidaSearchRunnable implements Runnable {
	
	final DidaSearchClickListener activity;
	
	private final String query;
	
	DidaSearchRunnable(DidaSearchClickListener activity, String query) {
		this.activity = activity;
		this.query = query;
	}
	
	public void run() {
		System.out.println("--------------" + query);
		SearchResult s = WebQueryClient.query(query);
		Message msg = activity.activity.handler.obtainMessage();
		msg.obj = s;
		activity.activity.handler.sendMessage(msg);
	}
}
