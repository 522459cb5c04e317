/*
 * Processes messages sent to the login activity's handler. For what 1 it parses the server's JSON
 * reply into a new PatientRecord, stores that record in the session, and writes a readable summary
 * to resultEdit. For what 2 it splits pipe-separated text into three parts and passes them to
 * activity.sendLocation. Every message first dismisses the progress dialog if one exists.
 */
package patient;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import db.PatientRecord;

class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    //服务器返回的空值(null)按空字符串读取，数字按文本读取
    private static String text(JSONObject json, String name) throws JSONException {
        Object value = json.get(name);
        return value == JSONObject.NULL ? "" : value.toString();
    }

    public void handleMessage(Message msg) {
        String data;
        String systemTime;
        String mobile;
        String name;
        String sex;
        String age;
        String identityNo;
        String homeTel;
        String homeAddress;
        String familyHistory;
        String relationName1;
        String relationName2;
        String relationName3;
        String relationTypeName1;
        String relationTypeName2;
        String relationTypeName3;
        String relationTel1;
        String relationTel2;
        String relationTel3;
        Long longitude;
        Long latitude;
        String createTime;
        String updateTime;
        PatientRecord record;
        // 删除进度条
        super.handleMessage(msg);
        // The null check lets messages arrive when no progress dialog was shown.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                //用户登陆密码验证
                //这里的data 是服务器返回的所有patient的相关信息
                data = msg.getData().getString("msg");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    mobile = text(jsonObject, "mobile");
                    name = text(jsonObject, "name");
                    sex = text(jsonObject, "sex");
                    age = text(jsonObject, "age");
                    identityNo = text(jsonObject, "identityNo");
                    homeTel = text(jsonObject, "homeTel");
                    homeAddress = text(jsonObject, "homeAddress");
                    familyHistory = text(jsonObject, "familyHistory");


                    relationName1 = text(jsonObject, "relationName1");
                    relationName2 = text(jsonObject, "relationName2");
                    relationName3 = text(jsonObject, "relationName3");

                    relationTypeName1 = text(jsonObject, "relationTypeName1");
                    relationTypeName2 = text(jsonObject, "relationTypeName2");
                    relationTypeName3 = text(jsonObject, "relationTypeName3");

                    relationTel1 = text(jsonObject, "relationTel1");
                    relationTel2 = text(jsonObject, "relationTel2");
                    relationTel3 = text(jsonObject, "relationTel3");

                    // getLong throws if the value is missing, null or not numeric, and keeps only
                    // the whole part of a fraction, so 116.39 is stored as 116.
                    longitude = jsonObject.getLong("longitude");
                    latitude = jsonObject.getLong("latitude");
                    createTime = text(jsonObject, "createTime");
                    updateTime = text(jsonObject, "updateTime");
                    String post = text(jsonObject, "post");

                    String cardNumber = text(jsonObject, "cardNumber");
                    String organizationName = text(jsonObject, "organizationName");
                    String assignedHospital = text(jsonObject, "assignedHospital");
                    String bloodTypeName = text(jsonObject, "bloodTypeName");
                    String allergicHistory = text(jsonObject, "allergicHistory");
                    String physicalCondition = text(jsonObject, "physicalCondition");


                    // 获取系统时间
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy年MM月dd日 HH时mm分");
                    systemTime = sdf.format(new Date(System.currentTimeMillis()));

                    record = new PatientRecord();
                    record.setMobile(mobile);
                    // The reply carries no password, so it is taken from the record
                    // LoginClickListener filled before sending.
                    record.setPsw(activity.patient.getPsw());
                    record.setName(name);
                    record.setSex(sex);
                    record.setAge(age);
                    record.setHomeTel(homeTel);
                    record.setHomeAddress(homeAddress);
                    record.setIdentityNo(identityNo);
                    record.setLongitude(longitude);
                    record.setLatitude(latitude);

                    record.setRelationName1(relationName1);
                    record.setRelationName2(relationName2);
                    record.setRelationName3(relationName3);

                    record.setRelationTel1(relationTel1);
                    record.setRelationTel2(relationTel2);
                    record.setRelationTel3(relationTel3);
                    record.setFamilyHistory(familyHistory);
                    record.setPost(post);

                    record.setCardNumber(cardNumber);
                    record.setOrganizationName(organizationName);
                    record.setAssignedHospital(assignedHospital);
                    record.setBloodTypeName(bloodTypeName);
                    record.setAllergicHistory(allergicHistory);
                    record.setPhysicalCondition(physicalCondition);

                    //把患者信息存入到session中
                    activity.session.setPatient(record);

                    // Lines are separated by CRLF; the first line is the formatted time, a colon,
                    // the mobile and 登录成功.
                    data = systemTime + ":" + mobile + "登录成功" + "\r\n";
                    data += "姓名:" + name + ", " + "性别:" + sex + "," + "年龄:" + age
                            + "\r\n";
                    data += "家庭住址:" + homeAddress + ", " + "固定电话:" + homeTel
                            + "," + "证件号:" + identityNo + "\r\n";

                    data += "创建时间:" + createTime + ", " + "修改时间:" + updateTime
                            + "\r\n";


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // After a successful parse, data begins with the timestamp. This exact match can
                // therefore happen only when parsing failed and the raw reply is exactly 登录成功.
                if (data.equals("登录成功")) {
                    activity.showNameDialog();
                }
                activity.resultEdit.setText(data);
                System.out.println(data);
                break;
            case 2:
                // Location messages carry their text in msg.obj. "a|b|c" is forwarded, while "a|b"
                // returns without doing anything, and so does "a|b|" because split drops trailing
                // empty parts.
                data = msg.obj.toString();

                String[] dataArray = data.split("\\|");
                if (dataArray.length != 3) {
                    return;
                }
                activity.sendLocation(dataArray);

                break;
        }
    }
}
