/*
 * Loads the single system-config row, whose id is PatientSchema.sysConfigIdValue, through
 * PatientDbHelper and returns it as a SysConfigRecord.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SysConfigDao {
	
	//获得数据库操作帮助类的实例
	private PatientDbHelper dbHelper;
	//获得数据库的连接实例
	private SQLiteDatabase database;
	
	/**
	 * 构造器
	 * @param context  上下文
	 */
	public SysConfigDao(Context context){
		dbHelper = new PatientDbHelper(context);
	}
	
	/**
	 * 加载系统配置（这里默认系统配置表有一条记录）
	 */
	public SysConfigRecord loadSysConfig(){
		// Any exception, including a failed open, is swallowed and turns into the null returned at
		// the end, the same result as a missing row.
		try {
			//获得数据库连接
			database = dbHelper.getWritableDatabase();
			//判断是否存在系统配置数据
			Cursor cursor = database.rawQuery("select *  from "+PatientSchema.sysConfigTable+" where "+PatientSchema.sysConfigIdColumn+" = ?", new String[]{PatientSchema.sysConfigIdValue});
			if (cursor.moveToNext()) {
				//创建系统配置对象
				SysConfigRecord record = new SysConfigRecord();
				//赋值
				record.setId(cursor.getString(cursor.getColumnIndex(PatientSchema.sysConfigIdColumn)));
				record.setCenterIp(cursor.getString(cursor.getColumnIndex(PatientSchema.centerIpColumn)));
				// Closed before the record is returned; the not-found path closes it below.
				cursor.close();
			
				return record;
			}
			cursor.close();
		} catch (Exception e) {
		}
		
		return null;
	}
	
	/**
	 * Works only after loadSysConfig has opened database.
	 */
	public void close(){
		this.database.close();
	}
}
