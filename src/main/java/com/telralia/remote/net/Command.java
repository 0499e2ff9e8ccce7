/*
 * Defines the request objects sent to the server. Every nested class is a static subclass of
 * BaseCommod whose getUrl returns a fixed relative endpoint name, and whose private fields hold
 * the request parameters. Most commands take their parameters once through the constructor and
 * have no accessors. AddVisitorInfoCmd and RegisterCmd are different: they are built empty and
 * filled through setters. Some endpoint names are shared: "synDatas" by three commands and "login"
 * by two, so those requests differ only in their fields. LoginOutCmd and LoginPwdCmd call
 * PushServiceFactory.getCloudPushService() while they are being constructed.
 */
package com.telralia.remote.net;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import unnamed.PrefsHelper;

/**
 * 网络请求的Command
 */
public class Command {

    /**
     * Carries a single order id to its endpoint. The constructor parameter is named value but is
     * stored as orderId.
     */
    public static class LeaveVisitorIsinCmd extends BaseCommod {
        private String  orderId;

        /**
         * Stores the argument without any check, so a null id is kept as null.
         */
        public LeaveVisitorIsinCmd(String value) {
            orderId = value;
        }

        @Override
        public String getUrl() {
            return "leaveVisitorIsin";
        }
    }

    /**
     * Sends only a phone number. InsertTvtCmd carries the same phone field plus type, content and
     * visitorName for its own endpoint.
     */
    public static class AskListCmd extends BaseCommod {

        private String phone;

        public AskListCmd(String phone) {
            this.phone = phone;
        }

        @Override
        public String getUrl() {
            return "getTvt";
        }
    }

    public static class InsertTvtCmd extends BaseCommod {

        private String type;
        private String content;
        private String phone;
        private String visitorName;

        /**
         * Takes four Strings in the order type, content, phone, visitorName. Because all four
         * share one type, swapping two arguments still compiles and puts the values in the wrong
         * fields.
         */
        public InsertTvtCmd(String type,String content,String phone,String visitorName) {
            this.type = type;
            this.content = content;
            this.phone = phone;
            this.visitorName = visitorName;
        }

        @Override
        public String getUrl() {
            return "insertTvt";
        }
    }

    /**
     * Holds three Strings taken in the order visitingId, status, come. None of them is validated
     * here.
     */
    public static class GetOnlineStatusCmd extends  BaseCommod{
        private String visitingId;
        private String status;
        private String come;

        public GetOnlineStatusCmd(String visitingId ,String status,String come) {
            this.visitingId = visitingId;
            this.status = status;
            this.come = come;
        }

        @Override
        public String getUrl() {
            return "getOnlineStatus";
        }
    }

    /**
     * time is held as a String, so any formatting of the time has to be done by the caller before
     * construction. no is stored exactly as given.
     */
    public static class GetCharge extends  BaseCommod{
        private String no ;
        private String time  ;

        public GetCharge(String no,String time) {
            this.no = no ;
            this.time = time ;
        }

        @Override
        public String getUrl() {
            return "getCharge";
        }
    }

    /**
     * Its only field is telephone, passed unchanged from the constructor.
     */
    public static class GetPhoneRecord extends BaseCommod {
        private String telephone;

        public GetPhoneRecord(String telephone) {
            this.telephone = telephone;
        }
        @Override
        public String getUrl() {
            return "getPhoneRecord";
        }
    }

    /**
     * The constructor parameter is called id but is stored in accId, the same field name that
     * VisitorRefundCmd and EnterRoomNewCmd use for the account.
     */
    public static class CancelWithdrawCmd extends BaseCommod {
        private String accId;

        public CancelWithdrawCmd(String id) {
            this.accId = id;
        }

        @Override
        public String getUrl() {
            return "refundCalcle";
        }
    }

    /**
     * UnsubscribeCmd and CountReturnableMoneyCmd both send one field named id. Their requests have
     * the same shape and differ only in the endpoint getUrl returns.
     */
    public static class UnsubscribeCmd extends BaseCommod {
        private String id;

        public UnsubscribeCmd(String id) {
            this.id = id;
        }

        @Override
        public String getUrl() {
            return "unsubscribe";
        }
    }

    /**
     * Same single-id shape as UnsubscribeCmd, so an id meant for one can be passed to the other
     * without any compile-time error.
     */
    public static class CountReturnableMoneyCmd extends BaseCommod {

        private String id;

        public CountReturnableMoneyCmd(String id) {
            this.id = id;
        }

        @Override
        public String getUrl() {
            return "countReturnableMoney";
        }
    }



    /**
     * 退款 accId money  手机号  用户名
     */
    public static class VisitorRefundCmd extends BaseCommod {

        /**
         * money is a String here, while ChargeCmd uses a double and WechatCharging an int. The
         * amount in this request is therefore whatever text the caller supplies, unparsed.
         */
        private String accId;
        private String money;
        private String phone;
        private String name;

        /**
         * Takes four Strings, so the argument order accId, money, phone, name must be kept
         * exactly.
         */
        public VisitorRefundCmd(String accId,String money,String phone,String name) {
            this.accId = accId;
            this.money = money;
            this.phone = phone;
            this.name = name;
        }

        @Override
        public String getUrl() {
            return "visitorRefund";
        }
    }

    public static class CheckPrisonerInfoCmd extends  BaseCommod{

        private String no;
        private String name;

        /**
         * Takes name first and no second, the reverse of the field declaration order. Callers must
         * follow the parameter order, not the field order.
         */
        public  CheckPrisonerInfoCmd(String name,String no){
            this.no = no;
            this.name =name;
        }
        @Override
        public String getUrl() {
            return "checkPrisonerInfo";
        }
    }

    /**
     * Its only field is accountId, assigned once in the constructor.
     */
    public static class BalanceCmd extends BaseCommod{

        private String accountId;

        public BalanceCmd(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public String getUrl() {
            return "getBalance";
        }
    }


    public static class CheckResultCmd extends BaseCommod{

        private String orderId;
        /**
         * The parameter id is stored as orderId.
         */
        public CheckResultCmd(String id) {
            this.orderId = id;
        }

        @Override
        public String getUrl() {
            return "getVisitingCheckResult";
        }
    }

    /**
     * Has no fields and relies on the implicit no-argument constructor, so the request carries no
     * parameters of its own.
     */
    public static class PrisonerInfoByName extends  BaseCommod{

        @Override
        public String getUrl() {
            return "getVisitorRelation";
        }
    }
    /**
     * Unlike PrisonerInfoByName, this command carries a name and targets a different endpoint.
     */
    public static class PrisonerInfoByNameCmd extends  BaseCommod{

        private String name;
        public PrisonerInfoByNameCmd(String name) {
            this.name = name;
        }

        @Override
        public String getUrl() {
            return "getPrisonerInfoByName";
        }
    }

    public static class DelVisitorInfo extends  BaseCommod{

        private String accountId;
        private String ptId;
        private String vrId;

        /**
         * Needs all three ids in the order accountId, ptId, vrId. They are stored as given, with
         * no null checks.
         */
        public DelVisitorInfo(String accountId, String ptId, String vrId) {
            this.accountId = accountId;
            this.ptId = ptId;
            this.vrId = vrId;
        }

        @Override
        public String getUrl() {
            return "delVisitorInfo";
        }
    }

    public static class DelPrisionInfoCmd extends BaseCommod {

        private String accountId;
        private String prisonerId;

        /**
         * The parameter order is prisonerId then accountId, the opposite of DelVisitorInfo, which
         * starts with accountId. Both are Strings, so mixing them up still compiles.
         */
        public DelPrisionInfoCmd(String prisonerId,String accountId) {
            this.accountId = accountId;
            this.prisonerId = prisonerId;
        }

        @Override
        public String getUrl() {
            return "delPrisonerRelation";
        }
    }

    public static class DelOrderRecode extends BaseCommod {

        private String orderId;
        /**
         * The single orderId is stored as given.
         */
        public DelOrderRecode(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String getUrl() {
            return "delOrderRecord";
        }
    }
    /**
     * FetchEndCmd, VistorStopCmd and SynDatasCmd share the "synDatas" endpoint. They are told
     * apart only by their fields: visitingId with role, visitingId with type, or loginUserId
     * alone.
     */
    public static class FetchEndCmd extends BaseCommod {

        private String visitingId;
        private  String role;

        public FetchEndCmd(String visitingId) {
            this.visitingId = visitingId;
            // role is not a parameter. It is always the literal "2", so every FetchEndCmd sends
            // the same role value.
            this.role = "2";
        }

        @Override
        public String getUrl() {
            return "synDatas";
        }
    }

    public static class VistorStopCmd extends BaseCommod {

        private String visitingId;
        private String type;

        /**
         * Unlike FetchEndCmd, the second value here comes from the caller and is stored in type
         * rather than role.
         */
        public VistorStopCmd(String visitingId, String type) {
            this.visitingId = visitingId;
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "synDatas";
        }
    }

    public static class SynDatasCmd extends BaseCommod {

        private String loginUserId;
        /**
         * The parameter userId is stored as loginUserId. It is the only field, so this request
         * carries no visitingId.
         */
        public SynDatasCmd(String userId) {
            loginUserId = userId;
        }

        @Override
        public String getUrl() {
            return "synDatas";
        }
    }

    public static class EnterRoomNewCmd extends BaseCommod {

        private String accId;
        private String orderId;

        /**
         * Takes accId then orderId, both stored without checks.
         */
        public EnterRoomNewCmd(String accId, String orderId) {
            this.accId = accId;
            this.orderId = orderId;
        }

        @Override
        public String getUrl() {
            return "enterRoomNew";
        }
    }

    /**
     * Has no explicit constructor, so every field starts out null and is filled through the
     * setters. Any field the caller does not set stays null. The relation proofs are five separate
     * fields rather than a list, so their number is fixed at five.
     */
    public static class AddVisitorInfoCmd extends BaseCommod {

        private String accountId;
        private String facadeOfIdCardBase64;
        private String facePhotoBase64;
        private String idNo;
        private String name;
        private String no;
        private String oppositeOfIdCardBase64;
        private String relation;
        private String relationProveFive;
        private String relationProveFour;
        private String relationProveOne;
        private String relationProveThree;
        private String relationProveTwo;

        /**
         * These getters and the setters below are plain field access, with no validation or
         * conversion.
         */
        public String getAccountId() {
            return accountId;
        }

        public String getFacadeOfIdCardBase64() {
            return facadeOfIdCardBase64;
        }

        public String getFacePhotoBase64() {
            return facePhotoBase64;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getOppositeOfIdCardBase64() {
            return oppositeOfIdCardBase64;
        }

        public String getRelation() {
            return relation;
        }

        public String getRelationProveFive() {
            return relationProveFive;
        }

        public String getRelationProveFour() {
            return relationProveFour;
        }

        public String getRelationProveOne() {
            return relationProveOne;
        }

        public String getRelationProveThree() {
            return relationProveThree;
        }

        public String getRelationProveTwo() {
            return relationProveTwo;
        }

        @Override
        public String getUrl() {
            return "addVisitorInfo";
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setFacadeOfIdCardBase64(String facadeOfIdCardBase64) {
            this.facadeOfIdCardBase64 = facadeOfIdCardBase64;
        }

        public void setFacePhotoBase64(String facePhotoBase64) {
            this.facePhotoBase64 = facePhotoBase64;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setOppositeOfIdCardBase64(String oppositeOfIdCardBase64) {
            this.oppositeOfIdCardBase64 = oppositeOfIdCardBase64;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setRelationProveFive(String relationProveFive) {
            this.relationProveFive = relationProveFive;
        }

        public void setRelationProveFour(String relationProveFour) {
            this.relationProveFour = relationProveFour;
        }

        public void setRelationProveOne(String relationProveOne) {
            this.relationProveOne = relationProveOne;
        }

        public void setRelationProveThree(String relationProveThree) {
            this.relationProveThree = relationProveThree;
        }

        public void setRelationProveTwo(String relationProveTwo) {
            this.relationProveTwo = relationProveTwo;
        }
    }

    /**
     * 补挂监狱
     */
    public static class RelevancePrisonerCmd extends BaseCommod {

        private String prisonerName;
        private String no;
        private String accountId;
        private String relationPrisoner;
        private String relationProveOne;
        private String relationProveTwo;
        private String relationProveThree;
        private String relationProveFour;
        private String relationProveFive;

        /**
         * Takes nine Strings in a fixed order: prisonerName, no, accountId, relationPrisoner, then
         * relationProveOne to relationProveFive. There are no setters, unlike AddVisitorInfoCmd,
         * so every value must be known when the command is built.
         */
        public RelevancePrisonerCmd(String prisonerName, String no, String accountId, String relationPrisoner, String relationProveOne
                , String relationProveTwo, String relationProveThree, String relationProveFour, String relationProveFive) {
            this.prisonerName = prisonerName;
            this.no = no;
            this.accountId = accountId;
            this.relationPrisoner = relationPrisoner;
            this.relationProveOne = relationProveOne;
            this.relationProveTwo = relationProveTwo;
            this.relationProveThree = relationProveThree;
            this.relationProveFour = relationProveFour;
            this.relationProveFive = relationProveFive;
        }

        @Override
        public String getUrl() {
            return "relevancePrisoner";
        }
    }

    public static class UpdatePasswordCmd extends BaseCommod {

        private String phoneNum;
        private String oldPassword;
        private String newPassword;
        private String msgCode;

        /**
         * Carries both oldPassword and msgCode alongside newPassword. EditPasswordCmd sends only
         * phoneNum and newPassword to a different endpoint.
         */
        public UpdatePasswordCmd(String phoneNum, String oldPassword, String newPassword, String msgCode) {
            this.phoneNum = phoneNum;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.msgCode = msgCode;
        }

        @Override
        public String getUrl() {
            return "updatePassword";
        }
    }

    public static class EditPasswordCmd extends BaseCommod {

        private String phoneNum;
        private String newPassword;

        /**
         * Takes two Strings, phoneNum then newPassword, with no old password or message code.
         */
        public EditPasswordCmd(String phoneNum, String newPassword) {
            this.phoneNum = phoneNum;
            this.newPassword = newPassword;
        }

        @Override
        public String getUrl() {
            return "editPassword";
        }
    }

    /**
     * 验证码登录
     */
    public static class LoginByCodeCmd extends BaseCommod {

        private String loginname;
        private String msgCode;
        private int type;

        /**
         * Shares the "login" endpoint with LoginPwdCmd. This one sends msgCode where LoginPwdCmd
         * sends password, and it reads no deviceId. type is an int whose range is not restricted
         * here.
         */
        public LoginByCodeCmd(String loginname, String msgCode, int type) {
            this.loginname = loginname;
            this.msgCode = msgCode;
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "login";
        }
    }

    /**
     * 忘记密码 校验验证码
     */
    public static class ForgetPwdMsgCmd extends BaseCommod {

        private String phoneNum;
        private String msgCode;

        /**
         * Has the same two fields as CheckRegistMsgCmd, phoneNum and msgCode, but goes to a
         * different endpoint.
         */
        public ForgetPwdMsgCmd(String phoneNum, String msgCode) {
            this.phoneNum = phoneNum;
            this.msgCode = msgCode;
        }

        @Override
        public String getUrl() {
            return "checkForgetPwdMsg";
        }
    }

    public static class CancelOrderCmd extends BaseCommod {

        private String orderId;

        /**
         * The single orderId is stored as given.
         */
        public CancelOrderCmd(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String getUrl() {
            return "cancelOrder";
        }
    }

    /**
     * 获取字典
     */
    public static class DictionaryCmd extends BaseCommod {

        private int code;

        /**
         * Its only field is an int code, so unlike the String-based commands this value cannot be
         * null.
         */
        public DictionaryCmd(int code) {
            this.code = code;
        }

        @Override
        public String getUrl() {
            return "getDictionary";
        }
    }

    /**
     * 注册 检测验证码
     */
    public static class CheckRegistMsgCmd extends BaseCommod {

        private String phoneNum;
        private String msgCode;

        /**
         * Has the same field pair as ForgetPwdMsgCmd. Only getUrl separates the two.
         */
        public CheckRegistMsgCmd(String phoneNum, String msgCode) {
            this.phoneNum = phoneNum;
            this.msgCode = msgCode;
        }

        @Override
        public String getUrl() {
            return "checkRegistMsg";
        }
    }

    /**
     * 发送短信
     */
    public static class SendSmsCmd extends BaseCommod {

        private String telephone;
        private int msgType;

        /**
         * msgType is an int chosen by the caller, and this class does not restrict its range.
         */
        public SendSmsCmd(String telephone, int msgType) {
            this.telephone = telephone;
            this.msgType = msgType;
        }

        @Override
        public String getUrl() {
            return "sendSMS";
        }
    }

    /**
     * Has no fields, so it sends no parameters of its own.
     */
    public static class CheckIsPhone extends BaseCommod {

        @Override
        public String getUrl() {
            return "checkIsphone ";
        }
    }

    /**
     * 登出
     */
    public static class LoginOutCmd extends BaseCommod {

        private String deviceId ;
        private String phoneNum;

        /**
         * Takes no arguments. deviceId comes from the cloud push service and phoneNum from
         * PrefsHelper.getPhoneNum(). Both are read once here, so the command holds whatever those
         * calls returned at construction, not at send time.
         */
        public LoginOutCmd() {
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            phoneNum = PrefsHelper.getPhoneNum();
        }

        @Override
        public String getUrl() {
            return "loginOut";
        }
    }

    /**
     * 检测手机号是否存在
     */
    public static class CheckPhoneCmd extends BaseCommod {

        private String phoneNum;

        /**
         * The single phoneNum is stored as given.
         */
        public CheckPhoneCmd(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        @Override
        public String getUrl() {
            return "checkAccountExist";
        }
    }

    /**
     * 注册实体类 执行注册
     */
    public static class RegisterCmd extends BaseCommod {

        /**
         * Like AddVisitorInfoCmd, it is filled through setters after default construction and
         * repeats the same identity and relationProve fields. It adds password, phoneNum,
         * prisonerName, relationPrisoner and userName.
         */
        private String facadeOfIdCardBase64;
        private String facePhotoBase64;
        private String idNo;
        private String no;
        private String oppositeOfIdCardBase64;
        private String password;
        private String phoneNum;
        private String prisonerName;
        private String relationPrisoner;
        private String relationProveFive;
        private String relationProveFour;
        private String relationProveOne;
        private String relationProveThree;
        private String relationProveTwo;
        private String userName;

        /**
         * Getters and setters are plain field access. getUrl sits between them, and getUserName
         * comes after it.
         */
        public String getFacadeOfIdCardBase64() {
            return facadeOfIdCardBase64;
        }

        public String getFacePhotoBase64() {
            return facePhotoBase64;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getNo() {
            return no;
        }

        public String getOppositeOfIdCardBase64() {
            return oppositeOfIdCardBase64;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getPrisonerName() {
            return prisonerName;
        }

        public String getRelationPrisoner() {
            return relationPrisoner;
        }

        public String getRelationProveFive() {
            return relationProveFive;
        }

        public String getRelationProveFour() {
            return relationProveFour;
        }

        public String getRelationProveOne() {
            return relationProveOne;
        }

        public String getRelationProveThree() {
            return relationProveThree;
        }

        public String getRelationProveTwo() {
            return relationProveTwo;
        }

        @Override
        public String getUrl() {
            return "registVisitor";
        }

        public String getUserName() {
            return userName;
        }

        public void setFacadeOfIdCardBase64(String facadeOfIdCardBase64) {
            this.facadeOfIdCardBase64 = facadeOfIdCardBase64;
        }

        public void setFacePhotoBase64(String facePhotoBase64) {
            this.facePhotoBase64 = facePhotoBase64;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setOppositeOfIdCardBase64(String oppositeOfIdCardBase64) {
            this.oppositeOfIdCardBase64 = oppositeOfIdCardBase64;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setPrisonerName(String prisonerName) {
            this.prisonerName = prisonerName;
        }

        public void setRelationPrisoner(String relationPrisoner) {
            this.relationPrisoner = relationPrisoner;
        }

        public void setRelationProveFive(String relationProveFive) {
            this.relationProveFive = relationProveFive;
        }

        public void setRelationProveFour(String relationProveFour) {
            this.relationProveFour = relationProveFour;
        }

        public void setRelationProveOne(String relationProveOne) {
            this.relationProveOne = relationProveOne;
        }

        public void setRelationProveThree(String relationProveThree) {
            this.relationProveThree = relationProveThree;
        }

        public void setRelationProveTwo(String relationProveTwo) {
            this.relationProveTwo = relationProveTwo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * 检测人脸
     */
    public static class CheckVisitorFaceCmd extends BaseCommod {

        private String visitorPhoto;
        private String idPhotoBase64;

        /**
         * The second parameter, idphoto, is stored in idPhotoBase64. The first is stored unchanged
         * as visitorPhoto.
         */
        public CheckVisitorFaceCmd(String visitorPhoto, String idphoto) {
            this.visitorPhoto = visitorPhoto;
            this.idPhotoBase64 = idphoto;
        }

        @Override
        public String getUrl() {
            return "checkVisitorFace";
        }
    }

    /**
     * 会见记录
     */
    public static class MeetingListCmd extends BaseCommod {

        private String accountId;
        private String state;

        /**
         * Takes accountId then state, both Strings, stored without checks.
         */
        public MeetingListCmd( String accountId,String state) {
            this.accountId = accountId;
            this.state = state;
        }

        @Override
        public String getUrl() {
            return "selOrderRecord";
        }
    }

    /**
     * 订单类
     */
    public static class OrderCommod extends BaseCommod {
        private String no ;
        private String accountId;
        private String orderTime;
        private String orderType;
        private String orderDuration;
        private String escortVisiters;

        /**
         * Takes no, accountId, orderTime, orderType, orderDuration, escortVisiters in that order.
         * The body assigns them in a different order, which has no effect because each assignment
         * targets its own field. The duration is held as text.
         */
        public OrderCommod(String no ,String accountId,String orderTime,String orderType,String orderDuration
        ,String escortVisiters ) {
            this.accountId = accountId ;
            this.escortVisiters = escortVisiters;
            this.no = no ;
            this.orderDuration = orderDuration;
            this.orderType = orderType;
            this.orderTime = orderTime;
        }

        @Override
        public String getUrl() {
            return "visitorOrder";
        }
    }

    /**
     * 同行人列表
     */
    public static class CompanionCmd extends BaseCommod {
        private String accountId ;
        /**
         * Only accountId is sent. PrisonerRelationCmd has the same shape for a different endpoint.
         */
        public CompanionCmd(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public String getUrl() {
            return "selVisitorInfo";
        }
    }
    /**
     * 根据账户查看挂接监狱
     */
    public static class PrisonerRelationCmd extends BaseCommod {
        private String accountId ;
        /**
         * Has the same single accountId shape as CompanionCmd, so only getUrl separates them.
         */
        public PrisonerRelationCmd(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public String getUrl() {
            return "selPrisonerRelation";
        }
    }


    public static class WechatCharging extends BaseCommod{

        private String telephone ;
        /**
         * money is an int here, so fractional amounts cannot be expressed.
         */
        private int  money;

        public WechatCharging(String telephone,int money) {
            this.telephone = telephone;
            this.money = money;
        }

        @Override
        public String getUrl() {
            return "wechatCharging";
        }
    }

    public static class ChargeCmd extends BaseCommod {

        private String telephone ;
        /**
         * money is a double, so for example 12.5 is kept as 12.5 here. It could only reach
         * WechatCharging after the caller converted it to an int. chargeType is an int supplied by
         * the caller.
         */
        private double  money;
        private int chargeType ;

        public ChargeCmd(String telephone,double money,int chargeType) {
            this.telephone = telephone;
            this.money = money;
            this.chargeType = chargeType;
        }

        @Override
        public String getUrl() {
            return "charging";
        }
    }

    /**
     *  账户详情
     */
    public static class AccountDetail extends BaseCommod {

        private String accountId ;

        /**
         * The single accountId is stored as given.
         */
        public AccountDetail(String accountId ) {
            this.accountId = accountId ;
        }

        @Override
        public String getUrl() {
            return "selAccountDetail";
        }
    }
    /**
     * 升级 command
     */
    public static class UpdateVersion extends BaseCommod {
        /**
         * version is passed as text and not parsed or compared here.
         */
        private  String version;
        private int type;
        public UpdateVersion(String version ,int type) {
            // type is kept as an int alongside version.
            this.version =version;
            this.type =type;
        }

        @Override
        public String getUrl() {
            return "getVersion";
        }
    }

    public static class LoginPwdCmd extends BaseCommod {

        private String loginname;
        private String password;
        private String deviceId;
        private int type;

        /**
         * user and pwd are stored as loginname and password. deviceId is not a parameter: it is
         * read from the cloud push service at the end of the constructor, so building this command
         * depends on that service being obtainable at that moment.
         */
        public LoginPwdCmd(String user ,String pwd,int type) {
            loginname = user;
            password = pwd;
            this.type = type;
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        }

        @Override
        public String getUrl() {
            return "login";
        }
    }

    public static class TokenCmd extends BaseCommod {

        private String code;

        /**
         * The argument userToken is stored in a field named code.
         */
        public TokenCmd(String userToken) {
            code = userToken;
        }

        @Override
        public String getUrl() {
            return "getToken";
        }
    }

}
