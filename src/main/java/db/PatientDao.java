/*
 * Reads and writes the single patient row, the one whose id equals PatientSchema.patientIdValue,
 * in the SQLite database managed by PatientDbHelper. loadPatient maps the selected columns by name
 * into a PatientRecord, and savePatient overwrites every column of that row from a record. Neither
 * method inserts, so the row must already exist; the helper's onCreate seeding provides it. Each
 * call reopens the database into the shared database field, and close() closes whatever was opened
 * last.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 用户表的DAO类
 *
 */
public class PatientDao {
	
	//获得数据库操作帮助类的实例
	private PatientDbHelper dbHelper;
	//获得数据库的连接实例
	private SQLiteDatabase database;
	
	/**
	 * 构造器
	 * @param context  上下文
	 */
	public PatientDao(Context context){
		// Only builds the helper; no database is opened until loadPatient or savePatient runs.
		dbHelper = new PatientDbHelper(context);
	}
	
	/**
	 * Joins the 32 patient columns other than id into a comma-separated list for the select; the
	 * order here does not matter to loadPatient, which looks each column up by name.
	 */
	private String buildColumnList(){
		
		return PatientSchema.mobileColumn+","
		+PatientSchema.pswColumn+","
		+PatientSchema.nameColumn+","
		+PatientSchema.sexColumn+","
		+PatientSchema.ageColumn+","
		+PatientSchema.nationColumn+","
		+PatientSchema.identityNoColumn+","
		+PatientSchema.mobileTelColumn+","
		+PatientSchema.homeTelColumn+","
		+PatientSchema.homeAddressColumn+","
		+PatientSchema.familyHistoryColumn+","
		+PatientSchema.relationName1Column+","
		+PatientSchema.relationName2Column+","
		+PatientSchema.relationName3Column+","
		+PatientSchema.relationTypeName1Column+","
		+PatientSchema.relationTypeName2Column+","
		+PatientSchema.relationTypeName3Column+","
		+PatientSchema.relationTel1Column+","
		+PatientSchema.relationTel2Column+","
		+PatientSchema.relationTel3Column+","
		+PatientSchema.longitudeColumn+","
		+PatientSchema.latitudeColumn+","
		+PatientSchema.createTimeColumn+","
		+PatientSchema.updateTimeColumn+","
		+PatientSchema.enableColumn+","
		+PatientSchema.postColumn+","
		+PatientSchema.cardNumberColumn+","
		+PatientSchema.organizationNameColumn+","
		+PatientSchema.assignedHospitalColumn+","
		+PatientSchema.bloodTypeNameColumn+","
		+PatientSchema.allergicHistoryColumn+","
		+PatientSchema.physicalConditionColumn;
		
	}
	/**
	 * 加载用户信息（这里默认用户信息表有一条记录）
	 */
	public PatientRecord loadPatient(){
		
		//获得数据库连接
		database = dbHelper.getWritableDatabase();
		// Stays null when no row has the fixed id, and that null is what the caller receives.
		PatientRecord record = null;
		//判断是否存在用户数据
		Cursor cursor = database.rawQuery("select  "+buildColumnList()+","+PatientSchema.idColumn+" from "+PatientSchema.patientTable+" where "+PatientSchema.idColumn+" = ?", new String[]{PatientSchema.patientIdValue});
		// The query binds the id as a parameter and appends idColumn after the list, so the cursor
		// carries all 33 columns; only the first matching row is read, since nothing in the table
		// definition stops duplicate ids.
		if (cursor.moveToNext()) {
			//创建用户信息对象
			record = new PatientRecord();
			//赋值
			record.setId(cursor.getString(cursor.getColumnIndex(PatientSchema.idColumn)));
			// Every name read here must be in the select list, because getColumnIndex returns -1
			// for an absent column and the read then fails.
			record.setMobile(cursor.getString(cursor.getColumnIndex(PatientSchema.mobileColumn)));
			record.setPsw(cursor.getString(cursor.getColumnIndex(PatientSchema.pswColumn)));
			record.setName(cursor.getString(cursor.getColumnIndex(PatientSchema.nameColumn)));
			record.setSex(cursor.getString(cursor.getColumnIndex(PatientSchema.sexColumn)));
			record.setAge(cursor.getString(cursor.getColumnIndex(PatientSchema.ageColumn)));
			record.setNation(cursor.getString(cursor.getColumnIndex(PatientSchema.nationColumn)));
			record.setIdentityNo(cursor.getString(cursor.getColumnIndex(PatientSchema.identityNoColumn)));
			record.setMobileTel(cursor.getString(cursor.getColumnIndex(PatientSchema.mobileTelColumn)));
			record.setHomeTel(cursor.getString(cursor.getColumnIndex(PatientSchema.homeTelColumn)));
			record.setHomeAddress(cursor.getString(cursor.getColumnIndex(PatientSchema.homeAddressColumn)));
			record.setFamilyHistory(cursor.getString(cursor.getColumnIndex(PatientSchema.familyHistoryColumn)));
			record.setRelationName1(cursor.getString(cursor.getColumnIndex(PatientSchema.relationName1Column)));
			record.setRelationName2(cursor.getString(cursor.getColumnIndex(PatientSchema.relationName2Column)));
			record.setRelationName3(cursor.getString(cursor.getColumnIndex(PatientSchema.relationName3Column)));
			record.setRelationTypeName1(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTypeName1Column)));
			record.setRelationTypeName2(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTypeName2Column)));
			record.setRelationTypeName3(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTypeName3Column)));
			record.setRelationTel1(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTel1Column)));
			record.setRelationTel2(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTel2Column)));
			record.setRelationTel3(cursor.getString(cursor.getColumnIndex(PatientSchema.relationTel3Column)));
			// Longitude and latitude are declared as text; SQLite converts the stored text when it
			// is read as a double, so the empty seed value comes back as 0.0.
			record.setLongitude(cursor.getDouble(cursor.getColumnIndex(PatientSchema.longitudeColumn)));
			record.setLatitude(cursor.getDouble(cursor.getColumnIndex(PatientSchema.latitudeColumn)));
			record.setCreateTime(cursor.getString(cursor.getColumnIndex(PatientSchema.createTimeColumn)));
			record.setUpdateTime(cursor.getString(cursor.getColumnIndex(PatientSchema.updateTimeColumn)));
			record.setEnable(cursor.getString(cursor.getColumnIndex(PatientSchema.enableColumn)));
			
			record.setPost(cursor.getString(cursor.getColumnIndex(PatientSchema.postColumn)));
			record.setCardNumber(cursor.getString(cursor.getColumnIndex(PatientSchema.cardNumberColumn)));
			record.setOrganizationName(cursor.getString(cursor.getColumnIndex(PatientSchema.organizationNameColumn)));
			record.setAssignedHospital(cursor.getString(cursor.getColumnIndex(PatientSchema.assignedHospitalColumn)));
			record.setBloodTypeName(cursor.getString(cursor.getColumnIndex(PatientSchema.bloodTypeNameColumn)));
			record.setAllergicHistory(cursor.getString(cursor.getColumnIndex(PatientSchema.allergicHistoryColumn)));
			record.setPhysicalCondition(cursor.getString(cursor.getColumnIndex(PatientSchema.physicalConditionColumn)));
		}
		// Closed whether or not a row was found; by then the record already holds copies of the
		// values.
		cursor.close();
		
		return record;
	}
	/**
	 * 保存用户信息
	 */
	public void savePatient(PatientRecord record){
		
		// Reassigns the shared field, so a later close() acts on this connection. In the statement
		// below, each placeholder's position must match the argument array: 32 set columns in this
		// order, then the id in the where clause.
		database = dbHelper.getWritableDatabase();
		//更新语句
		String updateStr = "update "+PatientSchema.patientTable+ " set "+PatientSchema.mobileColumn+" = ?,"
				+PatientSchema.pswColumn+" = ?,"
				+PatientSchema.nameColumn+" = ?,"
				+PatientSchema.sexColumn+" = ?,"
				+PatientSchema.ageColumn+" = ?,"
				+PatientSchema.nationColumn+" = ?,"
				+PatientSchema.identityNoColumn+" = ?,"
				+PatientSchema.mobileTelColumn+" = ?,"
				+PatientSchema.homeTelColumn+" = ?,"
				+PatientSchema.homeAddressColumn+" = ?,"
				+PatientSchema.familyHistoryColumn+" = ?,"
				+PatientSchema.relationName1Column+" = ?,"
				+PatientSchema.relationName2Column+" = ?,"
				+PatientSchema.relationName3Column+" = ?,"
				+PatientSchema.relationTypeName1Column+" = ?,"
				+PatientSchema.relationTypeName2Column+" = ?,"
				+PatientSchema.relationTypeName3Column+" = ?,"
				+PatientSchema.relationTel1Column+" = ?,"
				+PatientSchema.relationTel2Column+" = ?,"
				+PatientSchema.relationTel3Column+" = ?,"
				+PatientSchema.longitudeColumn+" = ?,"
				+PatientSchema.latitudeColumn+" = ?,"
				+PatientSchema.createTimeColumn+" = ?,"
				+PatientSchema.updateTimeColumn+" = ?,"
				+PatientSchema.enableColumn+" = ?,"
				+PatientSchema.postColumn+" = ?,"
				+PatientSchema.cardNumberColumn+" = ?,"
				+PatientSchema.organizationNameColumn+" = ?,"
				+PatientSchema.assignedHospitalColumn+" = ?,"
				+PatientSchema.bloodTypeNameColumn+" = ?,"
				+PatientSchema.allergicHistoryColumn+" = ?,"
				+PatientSchema.physicalConditionColumn+" = ?"
				+" where "+PatientSchema.idColumn+" = ?";
		// Updates every row with the fixed id; if none exists nothing is written and no error is
		// raised, since execSQL reports no row count. The two doubles are boxed and land in
		// text-affinity columns, where SQLite keeps them as text.
		database.execSQL(updateStr,new Object[]{
				record.getMobile(),
				record.getPsw(),
				record.getName(),
				record.getSex(),
				record.getAge(),
				record.getNation(),
				record.getIdentityNo(),
				record.getMobileTel(),
				record.getHomeTel(),
				record.getHomeAddress(),
				record.getFamilyHistory(),
				record.getRelationName1(),
				record.getRelationName2(),
				record.getRelationName3(),
				record.getRelationTypeName1(),
				record.getRelationTypeName2(),
				record.getRelationTypeName3(),
				record.getRelationTel1(),
				record.getRelationTel2(),
				record.getRelationTel3(),
				record.getLongitude(),
				record.getLatitude(),
				record.getCreateTime(),
				record.getUpdateTime(),
				record.getEnable(),
				record.getPost(),
				record.getCardNumber(),
				record.getOrganizationName(),
				record.getAssignedHospital(),
				record.getBloodTypeName(),
				record.getAllergicHistory(),
				record.getPhysicalCondition(),
				PatientSchema.patientIdValue
		});
	}

	/**
	 * Requires a prior loadPatient or savePatient call, because database is assigned only there
	 * and is null before that.
	 */
	public void close() {
		
		this.database.close();
	}
	
}
