/*
 * Application subclass holding process-wide state. onCreate creates the location client and
 * registers SessionLocationListener, which writes address and uses addressResultEdit and handler,
 * so both must be set before the first fix arrives. The patient is loaded from the local database
 * once and cached, and setPatient replaces the cached value. The server config is read fresh on
 * every call. address starts empty.
 */
package system.manager;

import android.app.Application;
import android.os.Handler;
import android.widget.EditText;

import com.baidu.location.LocationClient;

import db.PatientDao;
import db.PatientRecord;
import db.SysConfigDao;
import db.SysConfigRecord;

/**
 * 应用全局会话：当前用户、中心地址和定位
 */
public class Session extends Application {
	
	public LocationClient locationClient;
	//显示定位地址的输入框
	public EditText addressResultEdit;
	
	Handler handler;
	String address = "";
	private PatientRecord patient;
	
	@Override
	public void onCreate() {
		super.onCreate();
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new SessionLocationListener(this));
	}
	
	//当前用户，未设置时读取本地保存的用户
	public PatientRecord getPatient() {
		// If the stored patient is null, the cache stays null and the database is read again on
		// the next call.
		if (patient == null) {
			PatientDao dao = new PatientDao(this);
			patient = dao.loadPatient();
			dao.close();
		}
		return patient;
	}
	
	public void setPatient(PatientRecord patient) {
		this.patient = patient;
	}
	
	//系统配置（中心地址）
	public SysConfigRecord getServerConfig() {
		SysConfigDao dao = new SysConfigDao(this);
		SysConfigRecord config = dao.loadSysConfig();
		dao.close();
		return config;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public String getAddress() {
		return address;
	}
}
