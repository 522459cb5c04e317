/*
 * Central table and column names plus the SQL that creates and seeds the two tables, shared by the
 * helper and both DAOs. The strings are public static and not final. createPatientTableSql and
 * createSysConfigTableSql are built once at class initialization from the values above them, so
 * changing a name field at run time does not change that SQL.
 */
package db;

public class PatientSchema {
	/*
	 * 用户表信息
	 */
	public static String patientTable = "Patient";//表名
	/**
	 * Key of the only patient row the DAOs read or update; it must equal the id literal inside
	 * insertPatientSql.
	 */
	public static String patientIdValue = "PatientID";  //值 ，唯一
	/**
	 * Declared not null but without a unique constraint.
	 */
	public static String idColumn = "id" ;
	public static String mobileColumn = "mobile";
	public static String pswColumn = "psw";
	public static String nameColumn = "name";
	public static String sexColumn = "sex";
	public static String ageColumn = "age";
	public static String nationColumn = "Nation";
	public static String identityNoColumn = "IdentityNo";
	public static String mobileTelColumn = "MobileTel";
	public static String homeTelColumn = "HomeTel";
	public static String homeAddressColumn = "HomeAddress";
	public static String familyHistoryColumn = "FamilyHistory";
	public static String relationName1Column = "RelationName1";
	public static String relationTypeName1Column = "RelationTypeName1";
	public static String relationTel1Column = "RelationTel1";
	public static String relationName2Column = "RelationName2";
	public static String relationTypeName2Column = "RelationTypeName2";
	public static String relationTel2Column = "RelationTel2";
	public static String relationName3Column = "RelationName3";
	public static String relationTypeName3Column = "RelationTypeName3";
	public static String relationTel3Column = "RelationTel3";
	/**
	 * Declared text in the create statement even though PatientRecord holds them as doubles.
	 */
	public static String longitudeColumn = "Longitude";
	public static String latitudeColumn = "Latitude";
	public static String createTimeColumn = "CreateTime";
	public static String updateTimeColumn = "UpdateTime";
	public static String enableColumn = "Enable";
	
	public static String postColumn = "Post";
	public static String cardNumberColumn = "CardNumber";	// 卡号 
	public static String organizationNameColumn = "OrganizationName";	// 所属机构名称
	public static String assignedHospitalColumn = "AssignedHospital";	// 指定医院
	public static String bloodTypeNameColumn = "BloodTypeName";	// 血型
	public static String allergicHistoryColumn = "AllergicHistory";	// 过敏史
	public static String physicalConditionColumn = "PhysicalCondition";	// 体征

	/**
	 * Static fields initialize in textual order, so every name used here has to be declared above
	 * this line.
	 */
	public static String createPatientTableSql = "create table "+patientTable+" ("
			+idColumn+" text not null, "
			+mobileColumn+" text  null, "
			+pswColumn+" text  null, "
			+nameColumn+" text  null, "
			+sexColumn+" text  null, "
			+ageColumn+" text  null, "
			+nationColumn+" text  null, "
			+identityNoColumn+" text  null, "
			+mobileTelColumn+" text  null, "
			+homeTelColumn+" text  null, "
			+homeAddressColumn+" text  null, "
			+familyHistoryColumn+" text  null, "
			+relationName1Column+" text  null, "
			+relationTypeName1Column+" text  null, "
			+relationTel1Column+" text  null, "
			+relationName2Column+" text  null, "
			+relationTypeName2Column+" text  null, "
			+relationTel2Column+" text  null, "
			+relationName3Column+" text  null, "
			+relationTypeName3Column+" text  null, "
			+relationTel3Column+" text  null, "
			+longitudeColumn+" text  null, "
			+latitudeColumn+" text  null, "
			+createTimeColumn+" text  null, "
			+updateTimeColumn+" text  null, "
			+enableColumn+" text  null ,"
			+postColumn+" text  null ,"
			+cardNumberColumn+" text  null ,"
			+organizationNameColumn+" text  null ,"
			+assignedHospitalColumn+" text  null ,"
			+bloodTypeNameColumn+" text  null ,"
			+allergicHistoryColumn+" text  null ,"
			+physicalConditionColumn+" text  null );";
	/**
	 * Writes values by position with no column list, so their count and order must match
	 * createPatientTableSql: the fixed id first, then an empty string for every other column. The
	 * table name and id are literals and have to be kept equal to patientTable and patientIdValue.
	 */
	public static String insertPatientSql = " insert into Patient  values('PatientID','','','','','','','','','','','','','','','','','','','','','','','','','','','','','','','','')";
	
	
	/*
	 * 系统配置表
	 */
	public static String sysConfigTable = "SysConfig";
	public static String sysConfigIdValue = "SysConfigID";  //值 ，唯一
	/**
	 * Same column name as the patient id column, but in a separate table.
	 */
	public static String sysConfigIdColumn = "id" ;
	public static String centerIpColumn = "centerIp" ;
	public static String createSysConfigTableSql = "create table "+sysConfigTable+" ("+sysConfigIdColumn+" text not null, "+centerIpColumn+" text  null );";
	/**
	 * Seeds the single config row; SysConfigDao reads its second value as the center address.
	 */
	public static String insertSysConfigSql = " insert into SysConfig  values('SysConfigID','203.0.113.10')";
}
