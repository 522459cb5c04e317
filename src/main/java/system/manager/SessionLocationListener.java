/*
 * On each fix, stores the address on the session, shows it in addressResultEdit and sends a
 * message to the session's handler. The message has what 2 and, as obj, longitude, latitude and
 * address joined by | characters.
 */
package system.manager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位结果监听：保存地址，显示地址，并通知登录界面上传位置
 */
class SessionLocationListener implements BDLocationListener {
	
	final Session session;
	
	SessionLocationListener(Session session) {
		this.session = session;
	}
	
	public void onReceiveLocation(BDLocation location) {
		// Written before the handler is told, so getAddress already returns the new value when the
		// message is handled.
		session.address = location.getAddress();
		session.addressResultEdit.setText(session.address);
		session.handler.sendMessage(session.handler.obtainMessage(2,
				location.getLongitude() + "|" + location.getLatitude() + "|" + session.address));
	}
}
