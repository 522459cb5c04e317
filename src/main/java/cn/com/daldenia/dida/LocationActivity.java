/*
 * Shows the address from the application-wide Session in a bare text view. The text is set in
 * onResume, so coming back to the tab shows any address received in the meantime, and before the
 * first fix it shows Session's initial empty string.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import system.manager.Session;

/**
 * 位置：显示最近一次定位的地址
 */
public class LocationActivity extends Activity {
	
	private TextView addressView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addressView = new TextView(this);
		setContentView(addressView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		addressView.setText(((Session) getApplication()).getAddress());
	}
}
