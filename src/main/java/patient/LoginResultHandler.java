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
                    mobile = (String) jsonObject.get("mobile");
                    name = (String) jsonObject.get("name");
                    sex = (String) jsonObject.get("sex");
                    age = (String) jsonObject.get("age");
                    identityNo = (String) jsonObject.get("identityNo");
                    homeTel = (String) jsonObject.get("homeTel");
                    homeAddress = (String) jsonObject.get("homeAddress");
                    familyHistory = (String) jsonObject.get("familyHistory");


                    relationName1 = (String) jsonObject.get("relationName1");
                    relationName2 = (String) jsonObject.get("relationName2");
                    relationName3 = (String) jsonObject.get("relationName3");

                    relationTypeName1 = (String) jsonObject.get("relationTypeName1");
                    relationTypeName2 = (String) jsonObject.get("relationTypeName2");
                    relationTypeName3 = (String) jsonObject.get("relationTypeName3");

                    relationTel1 = (String) jsonObject.get("relationTel1");
                    relationTel2 = (String) jsonObject.get("relationTel2");
                    relationTel3 = (String) jsonObject.get("relationTel3");

                    longitude = jsonObject.getLong("longitude");
                    latitude = jsonObject.getLong("latitude");
                    createTime = (String) jsonObject.get("createTime");
                    updateTime = (String) jsonObject.get("updateTime");
                    String post = (String) jsonObject.get("post");

                    String cardNumber = (String) jsonObject.get("cardNumber");
                    String organizationName = (String) jsonObject.get("organizationName");
                    String assignedHospital = (String) jsonObject.get("assignedHospital");
                    String bloodTypeName = (String) jsonObject.get("bloodTypeName");
                    String allergicHistory = (String) jsonObject.get("allergicHistory");
                    String physicalCondition = (String) jsonObject.get("physicalCondition");


                    // 获取系统时间
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy年MM月dd日 HH时mm分");
                    systemTime = sdf.format(new Date(System.currentTimeMillis()));

                    record = new PatientRecord();
                    record.setMobile(mobile);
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

                if (data.equals("登录成功")) {
                    activity.showNameDialog();
                }
                activity.resultEdit.setText(data);
                System.out.println(data);
                break;
            case 2:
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
