/*
 * Translation screen. The translate and history buttons share the TransClickListener type, which
 * tells them apart by the clicked view, so historyButton is assigned before the listeners are
 * attached. A query leaves a Matcher in modeChecker and sets progressDialog, and TransHandler
 * receives the result. TransToggleListener changes toggleState and toggleButton.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * 翻译：中文查繁体，英文查中文
 */
public class TransActivity extends Activity {
	
	EditText selectedView;
	TextView resultView;
	Button toggleButton;
	Button historyButton;
	boolean toggleState;
	//输入是否全为中文，决定显示哪种结果
	Matcher modeChecker;
	ProgressDialog progressDialog;
	Handler handler = new TransHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trans);
		selectedView = (EditText) findViewById(R.id.selectedView);
		resultView = (TextView) findViewById(R.id.tvResult);
		toggleButton = (Button) findViewById(R.id.toggleButton);
		historyButton = (Button) findViewById(R.id.btnHistory);
		findViewById(R.id.btnTrans).setOnClickListener(new TransClickListener(this));
		historyButton.setOnClickListener(new TransClickListener(this));
		toggleButton.setOnClickListener(new TransToggleListener(this));
	}
}
