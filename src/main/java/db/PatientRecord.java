/*
 * Holds one patient row as plain fields with getters and setters, filled by PatientDao.loadPatient
 * and read back field by field by savePatient. The record does no validation or conversion: every
 * field except the two coordinates is a String, matching the text columns of the table.
 */
package db;

/**
 * 用户表实体
 *
 */
public class PatientRecord {
	
	/**
	 * Set from the id column on load; savePatient ignores it and always targets
	 * PatientSchema.patientIdValue.
	 */
	private String id;
	private String mobile;
	private String psw;
	private String name;
	/**
	 * The only field with a default: an unset record returns an empty string from getSex, while
	 * the other String fields return null.
	 */
	private String sex = "";
	private String age;
	private String nation;
	private String identityNo;
	private String mobileTel;
	private String homeTel;
	private String homeAddress;
	private String familyHistory;
	/**
	 * Three contact slots, each a name, relation type and phone, numbered 1 to 3 and kept in
	 * separate flat fields.
	 */
	private String relationName1;
	private String relationTypeName1;
	private String relationTel1;
	private String relationName2;
	private String relationTypeName2;
	private String relationTel2;
	private String relationName3;
	private String relationTypeName3;
	private String relationTel3;
	/**
	 * Default 0.0 when never set; a loaded record gets SQLite's numeric reading of the text
	 * column.
	 */
	private double longitude;
	private double latitude;
	/**
	 * Timestamps are kept as opaque strings; nothing here parses them or sets them automatically.
	 */
	private String createTime;
	private String updateTime;
	/**
	 * A String rather than a boolean, so any value the column holds passes through unchanged.
	 */
	private String enable;
	/**
	 * The fields from post to physicalCondition map to the columns declared after Enable in
	 * PatientSchema.
	 */
	private String post;
	private String cardNumber;
	private String organizationName;
	private String assignedHospital;
	private String bloodTypeName;
	private String allergicHistory;
	private String physicalCondition;
	
	
	/**
	 * Each getter and setter only reads or writes its own field; none trims or checks the value.
	 */
	public String getRelationTypeName3() {
		return relationTypeName3;
	}
	public void setRelationTypeName3(String relationTypeName3) {
		this.relationTypeName3 = relationTypeName3;
	}
	public String getRelationTel3() {
		return relationTel3;
	}
	public void setRelationTel3(String relationTel3) {
		this.relationTel3 = relationTel3;
	}
	/**
	 * savePatient binds this double directly, so a record whose longitude was never set writes
	 * 0.0.
	 */
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	
	/**
	 * Null until setId is called; loadPatient sets it from the cursor.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPsw() {
		return psw;
	}
	public void setPsw(String psw) {
		this.psw = psw;
	}
	
	public String getPost() {
		return post;
	}
	public void setPost(String post) {
		this.post = post;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getAssignedHospital() {
		return assignedHospital;
	}
	public void setAssignedHospital(String assignedHospital) {
		this.assignedHospital = assignedHospital;
	}
	public String getBloodTypeName() {
		return bloodTypeName;
	}
	public void setBloodTypeName(String bloodTypeName) {
		this.bloodTypeName = bloodTypeName;
	}
	public String getAllergicHistory() {
		return allergicHistory;
	}
	public void setAllergicHistory(String allergicHistory) {
		this.allergicHistory = allergicHistory;
	}
	public String getPhysicalCondition() {
		return physicalCondition;
	}
	public void setPhysicalCondition(String physicalCondition) {
		this.physicalCondition = physicalCondition;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	/**
	 * Accepts null, which replaces the empty-string default and is bound as NULL by savePatient.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getIdentityNo() {
		return identityNo;
	}
	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}
	public String getMobileTel() {
		return mobileTel;
	}
	public void setMobileTel(String mobileTel) {
		this.mobileTel = mobileTel;
	}
	public String getHomeTel() {
		return homeTel;
	}
	public void setHomeTel(String homeTel) {
		this.homeTel = homeTel;
	}
	public String getHomeAddress() {
		return homeAddress;
	}
	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}
	public String getFamilyHistory() {
		return familyHistory;
	}
	public void setFamilyHistory(String familyHistory) {
		this.familyHistory = familyHistory;
	}
	public String getRelationName1() {
		return relationName1;
	}
	public void setRelationName1(String relationName1) {
		this.relationName1 = relationName1;
	}
	public String getRelationTypeName1() {
		return relationTypeName1;
	}
	public void setRelationTypeName1(String relationTypeName1) {
		this.relationTypeName1 = relationTypeName1;
	}
	public String getRelationTel1() {
		return relationTel1;
	}
	public void setRelationTel1(String relationTel1) {
		this.relationTel1 = relationTel1;
	}
	public String getRelationName2() {
		return relationName2;
	}
	public void setRelationName2(String relationName2) {
		this.relationName2 = relationName2;
	}
	public String getRelationTypeName2() {
		return relationTypeName2;
	}
	public void setRelationTypeName2(String relationTypeName2) {
		this.relationTypeName2 = relationTypeName2;
	}
	public String getRelationTel2() {
		return relationTel2;
	}
	public void setRelationTel2(String relationTel2) {
		this.relationTel2 = relationTel2;
	}
	public String getRelationName3() {
		return relationName3;
	}
	public void setRelationName3(String relationName3) {
		this.relationName3 = relationName3;
	}
	
}
