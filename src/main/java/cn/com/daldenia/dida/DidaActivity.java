/*
 * Dictionary lookup screen: onCreate wires the search, search-again and history buttons and the
 * result view to their listeners, and DidaResultHandler delivers results on the main thread. The
 * static historyItems list outlives any one instance and is shared with the translation and
 * words-book screens. The static current reference gives the static history dialog a context, so
 * showHistoryDialog works only after some instance has run onCreate, and it always builds on the
 * most recently created one.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 词典查询
 */
public class DidaActivity extends Activity {
	
	//查过的词，词典、翻译和生词本共用
	static List<String> historyItems = new ArrayList<String>();
	private static DidaActivity current;
	
	EditText queryInput;
	TextView resultView;
	ProgressDialog progressDialog;
	Handler handler = new DidaResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dida);
		// Set before any listener is attached, so a history click can never reach
		// showHistoryDialog while current is still null.
		current = this;
		queryInput = (EditText) findViewById(R.id.queryInput);
		resultView = (TextView) findViewById(R.id.tvResult);
		findViewById(R.id.btnSearch).setOnClickListener(new DidaSearchClickListener(this));
		findViewById(R.id.btnSearchAgain).setOnClickListener(new DidaSearchButtonListener(this));
		findViewById(R.id.btnHistory).setOnClickListener(new DidaHistoryClickListener(this));
		resultView.setOnClickListener(new DidaEmptyClickListener(this));
	}
	
	/**
	 * Runs the same path as a press of the search button, passing null as the clicked view.
	 */
	void doSearch() {
		new DidaSearchClickListener(this).onClick(null);
	}
	
	/**
	 * Returns false both when there is no active network at all (null info) and when the active
	 * one is not connected.
	 */
	boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
	
	//查询历史对话框
	static void showHistoryDialog(List<String> items) {
		// The array is a snapshot taken when the dialog opens. The same array goes to the select
		// listener, so the index the user picks maps to the term that was shown.
		String[] terms = items.toArray(new String[0]);
		new AlertDialog.Builder(current)
			.setTitle("查询历史")
			.setItems(terms, new DidaItemSelectListener(current, terms))
			.setNegativeButton("取消", new DidaCancelListener(current))
			.show();
	}
}
