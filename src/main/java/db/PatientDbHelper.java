/*
 * Opens patient.db at version 3 and, on first creation, builds and seeds both tables the DAOs
 * read.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 帮助类，创建表
 *
 */
public class PatientDbHelper extends SQLiteOpenHelper {

	private static final int DB_VERSION = 3;
	
	//构造器
	public PatientDbHelper(Context context) {
		//CursorFactory设置为null,使用默认值
		super(context,"patient.db",null,DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A failing statement is only printed, and the statements after it are skipped.
		try {
			//创建用户表
			db.execSQL(PatientSchema.createPatientTableSql);
			//创建系统配置表
			db.execSQL(PatientSchema.createSysConfigTableSql);
			//初始化用户表
			db.execSQL(PatientSchema.insertPatientSql);
			//初始化系统配置表
			db.execSQL(PatientSchema.insertSysConfigSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Older databases keep their tables and rows unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
	}

}
