/*
 * Checks the mail form in SendMailActivity, then hands the title and body to the system chooser as
 * a plain-text mail to a fixed feedback recipient and closes the form.
 */
package cn.com.daldenia.dida;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 发送邮件监听器
 */
class SendMailClickListener implements View.OnClickListener {
	
	final SendMailActivity activity;
	
	SendMailClickListener(SendMailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// 验证数据
		if ("".equals(activity.titleEdit.getText().toString().trim())) {
			Toast.makeText(activity.getApplicationContext(), "标题不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		if ("".equals(activity.contentEdit.getText().toString().trim())) {
			Toast.makeText(activity.getApplicationContext(), "内容不能为空", Toast.LENGTH_LONG).show();
			return;
		}
        //设置mIntent的基本参数
        Intent mIntent = new Intent(Intent.ACTION_SEND);  
        mIntent.setType("text/plain");  
        String[] sendTo = {"feedback@mail.example"};  
        String toTitle = activity.titleEdit.getText().toString();  
        String content = activity.contentEdit.getText().toString();  
        mIntent.putExtra(Intent.EXTRA_EMAIL, sendTo);  
        //设置邮件标题   
        mIntent.putExtra(Intent.EXTRA_SUBJECT, toTitle);  
        //设置邮件的文本内容    
        mIntent.putExtra(Intent.EXTRA_TEXT, content);  
        //调用系统的邮件系统    
        activity.startActivity(Intent.createChooser(mIntent, "发送"));
        Toast.makeText(activity.getApplicationContext(), "邮件发送成功", Toast.LENGTH_LONG).show();
        activity.finish();
	}
}
