/*
 * Main screen that wires two buttons to a shared click listener and shows a query result; a
 * background QueryRunnable fetches a string and posts it to the handler, which writes it into
 * resultView on the UI thread.
 */
package db;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import cn.com.daldenia.dida.R;

public class MainActivity extends Activity{
	View testSqlButton;
	private View cleanButton;
	TextView resultView;
	/**
	 * Created during field initialization on the main thread, so its messages are handled there
	 * and may touch views.
	 */
	Handler handler = new ResultHandler(this);
	
	//创建按钮事件监听器
    private View.OnClickListener createClickListener(){
		return new ButtonClickListener(this);
    }

    //回传结果线程
    final void startQueryThread() {
        new Thread(new QueryRunnable(this)).start();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	
		  testSqlButton = findViewById(R.id.btnTestSql);
	      cleanButton = findViewById(R.id.btnClean);
		  resultView = (TextView) findViewById(R.id.tvTestResult);

	     testSqlButton.setOnClickListener(createClickListener());
	     cleanButton.setOnClickListener(createClickListener());
	 
	     
	     
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
