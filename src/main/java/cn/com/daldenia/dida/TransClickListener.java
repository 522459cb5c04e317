/*
 * Handles both buttons of TransActivity. A history click lists the shared lookup history in a
 * dialog. A translate click trims the input and ignores it if empty. Otherwise it URL-encodes the
 * input as GBK, records the raw input in the history and stores a matcher for the display mode. It
 * then shows a progress dialog and starts TransQueryThread with the encoded term.
 */
package cn.com.daldenia.dida;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * 翻译按钮和历史按钮监听器
 */
class TransClickListener implements View.OnClickListener {
	
	/**
	 * Matches one or more characters in U+4E00 to U+9FA5. With matches(), 救护车 fits and Doctor does
	 * not; with find(), any single such character would be enough.
	 */
	private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");
	
	final TransActivity activity;
	
	TransClickListener(TransActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The check is by identity, so only the exact history button instance opens the dialog,
		// and any other view, including null, starts a translation.
		if (v == activity.historyButton) {
			String[] items = DidaActivity.historyItems.toArray(new String[0]);
			new AlertDialog.Builder(activity)
				.setTitle("查询历史")
				.setItems(items, new TransItemSelectListener(activity, items))
				.setNegativeButton("取消", new TransCancelListener(activity))
				.show();
			return;
		}
		String input = activity.selectedView.getText().toString().trim();
		if (input.equals("")) {
			return;
		}
		try {
			// Encoding comes first, so if GBK were unsupported nothing would be recorded and no
			// dialog shown. The history keeps the readable input rather than the encoded form.
			String queryTerm = URLEncoder.encode(input, "GBK");
			DidaActivity.historyItems.add(input);
			activity.modeChecker = CHINESE.matcher(input);
			// Assigned before the thread starts, so the reply handler always finds the dialog for
			// this query.
			activity.progressDialog = ProgressDialog.show(activity, null, " 正在翻译 . . . ");
			new TransQueryThread(activity, queryTerm).start();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
