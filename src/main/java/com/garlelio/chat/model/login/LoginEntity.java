/*
 * Holds the user profile and session data that login returns, as a flat bean of private fields
 * with a getter and setter for each. LoginModel receives it from the server and hands it to its
 * callback. Because it is Serializable, the whole object can be written out, for example into an
 * Android Bundle or Intent extra, and read back elsewhere. It has no logic of its own: each
 * accessor only reads or writes one field.
 */
package com.garlelio.chat.model.login;

import java.io.Serializable;

/**
 * 用户登录信息
 */
public class LoginEntity implements Serializable{

    /**
     * address and area are free text that nothing here checks or formats, and both stay null until
     * they are set.
     */
    private String address;
    private String area;
    /**
     * The int fields, such as levels, status codes and counts, default to 0, so a real 0 cannot be
     * told apart from a value that was never set.
     */
    private int agentLevel;
    private int avgFxTime;
    private int bindingState;
    /**
     * The deposit amount and its currency are separate Strings; the amount is kept as text, so
     * callers parse it themselves and handle null.
     */
    private String businessAuthDeposit;
    private String businessAuthDepositCurrency;
    /**
     * The AuthStatus fields are plain int codes, and their meanings are not defined in this class.
     */
    private int businessAuthStatus;
    private String coverImg;
    private String email;
    private int emailAuthStatus;
    /**
     * finishingRate is an int, so it holds whole numbers only; a value like 97.5 cannot be stored.
     */
    private int finishingRate;
    /**
     * freezStatus keeps this spelling in getFreezStatus and setFreezStatus too, so renaming the
     * field means renaming both accessors to keep the bean property aligned.
     */
    private int freezStatus;
    /**
     * friendQrCodeInfo is kept as one String and is not parsed by this class.
     */
    private String friendQrCodeInfo;
    /**
     * gender is an int code whose values are not defined here, and 0 is the default.
     */
    private int gender;
    private String headPhoto;
    private String idCard;
    private int idcardAuthStatus;
    private int identificationAuthStatus;
    /**
     * Times such as lastLoginTime and loginOutTime are Strings with no format enforced here, while
     * ctime below is an int, so the two kinds cannot be used in place of each other.
     */
    private String lastLoginTime;
    private String loginName;
    private String loginOutTime;
    private int monthTotalOrder;
    private String nationality;
    private String nickName;
    private int onlineStatus;
    private int passwordSecurityLevel;
    /**
     * paymentPasswordSecurityLevel is a String while passwordSecurityLevel is an int, so the two
     * levels cannot be compared without parsing.
     */
    private String paymentPasswordSecurityLevel;
    private String paymentPattern;
    private String phone;
    private int phoneAuthStatus;
    private String realName;
    private int referrerCount;
    /**
     * rongCloudToken and token are token values held in plain fields; because the class is
     * Serializable, they are included whenever the object is serialized.
     */
    private String rongCloudToken;
    private String token;
    /**
     * status and state are two distinct int fields, and neither getter is derived from the other.
     */
    private int status;
    private int totalOrder;
    private int updateStatus;
    /**
     * uCode starts with a lower-case letter followed by an upper-case one; see getuCode for how
     * its accessors are named.
     */
    private String uCode;
    /**
     * userId is a String, id below is also a String and referrerId is an int; the class keeps no
     * link between them.
     */
    private String userId;
    private int agentReward;
    private String appversion;
    private int authLevel;
    /**
     * age, height and weight are ints with no unit or range enforced, and 0 is both the default
     * and a possible value.
     */
    private int age;
    private String businessAuthTime;
    private String createTime;
    private int ctime;
    /**
     * The two exchange amounts are ints, so they hold whole numbers no larger than
     * Integer.MAX_VALUE.
     */
    private int exchangeEthAmount;
    private int exchangeTokenAmount;
    private String firstTradeTime;
    private int height;
    private String holdCurrency;
    private String id;
    private String identificationAuthTime;
    /**
     * headPhoto, coverImg and img are three separate image Strings, and the class does not say
     * which one a view should use.
     */
    private String img;
    private String invitatorCode;
    /**
     * memberLevel, authLevel and agentLevel are separate int levels that nothing here orders or
     * validates.
     */
    private int memberLevel;
    private int platformtype;
    private int referrerId;
    private String referrerName;
    /**
     * signature is an ordinary String field of the profile and plays no part in the sign value the
     * models compute for requests.
     */
    private String signature;
    private int state;
    private int subordinateCount;
    /**
     * version is an int and appversion is a String; they are separate fields with no link kept
     * between them.
     */
    private int version;
    private int weight;

    /**
     * These accessors are plain field reads and writes with no validation or copying, so a null or
     * empty value passes through unchanged.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public int getAvgFxTime() {
        return avgFxTime;
    }

    public void setAvgFxTime(int avgFxTime) {
        this.avgFxTime = avgFxTime;
    }

    public int getBindingState() {
        return bindingState;
    }

    public void setBindingState(int bindingState) {
        this.bindingState = bindingState;
    }

    public String getBusinessAuthDeposit() {
        return businessAuthDeposit;
    }

    public void setBusinessAuthDeposit(String businessAuthDeposit) {
        this.businessAuthDeposit = businessAuthDeposit;
    }

    public String getBusinessAuthDepositCurrency() {
        return businessAuthDepositCurrency;
    }

    public void setBusinessAuthDepositCurrency(String businessAuthDepositCurrency) {
        this.businessAuthDepositCurrency = businessAuthDepositCurrency;
    }

    public int getBusinessAuthStatus() {
        return businessAuthStatus;
    }

    public void setBusinessAuthStatus(int businessAuthStatus) {
        this.businessAuthStatus = businessAuthStatus;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailAuthStatus() {
        return emailAuthStatus;
    }

    public void setEmailAuthStatus(int emailAuthStatus) {
        this.emailAuthStatus = emailAuthStatus;
    }

    public int getFinishingRate() {
        return finishingRate;
    }

    public void setFinishingRate(int finishingRate) {
        this.finishingRate = finishingRate;
    }

    public int getFreezStatus() {
        return freezStatus;
    }

    public void setFreezStatus(int freezStatus) {
        this.freezStatus = freezStatus;
    }

    public String getFriendQrCodeInfo() {
        return friendQrCodeInfo;
    }

    public void setFriendQrCodeInfo(String friendQrCodeInfo) {
        this.friendQrCodeInfo = friendQrCodeInfo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIdcardAuthStatus() {
        return idcardAuthStatus;
    }

    public void setIdcardAuthStatus(int idcardAuthStatus) {
        this.idcardAuthStatus = idcardAuthStatus;
    }

    public int getIdentificationAuthStatus() {
        return identificationAuthStatus;
    }

    public void setIdentificationAuthStatus(int identificationAuthStatus) {
        this.identificationAuthStatus = identificationAuthStatus;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginOutTime() {
        return loginOutTime;
    }

    public void setLoginOutTime(String loginOutTime) {
        this.loginOutTime = loginOutTime;
    }

    public int getMonthTotalOrder() {
        return monthTotalOrder;
    }

    public void setMonthTotalOrder(int monthTotalOrder) {
        this.monthTotalOrder = monthTotalOrder;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getPasswordSecurityLevel() {
        return passwordSecurityLevel;
    }

    public void setPasswordSecurityLevel(int passwordSecurityLevel) {
        this.passwordSecurityLevel = passwordSecurityLevel;
    }

    public String getPaymentPasswordSecurityLevel() {
        return paymentPasswordSecurityLevel;
    }

    public void setPaymentPasswordSecurityLevel(String paymentPasswordSecurityLevel) {
        this.paymentPasswordSecurityLevel = paymentPasswordSecurityLevel;
    }

    public String getPaymentPattern() {
        return paymentPattern;
    }

    public void setPaymentPattern(String paymentPattern) {
        this.paymentPattern = paymentPattern;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneAuthStatus() {
        return phoneAuthStatus;
    }

    public void setPhoneAuthStatus(int phoneAuthStatus) {
        this.phoneAuthStatus = phoneAuthStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getReferrerCount() {
        return referrerCount;
    }

    public void setReferrerCount(int referrerCount) {
        this.referrerCount = referrerCount;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    /**
     * getuCode and setuCode keep the lower-case u so that, under the JavaBeans naming rules, the
     * property derived from them is uCode and matches the field; renamed to getUCode, bean-based
     * tools would see UCode instead.
     */
    public String getuCode() {
        return uCode;
    }

    public void setuCode(String uCode) {
        this.uCode = uCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAgentReward() {
        return agentReward;
    }

    public void setAgentReward(int agentReward) {
        this.agentReward = agentReward;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBusinessAuthTime() {
        return businessAuthTime;
    }

    public void setBusinessAuthTime(String businessAuthTime) {
        this.businessAuthTime = businessAuthTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * ctime is an int, unlike the String time fields, so any caller that shows it must convert it
     * itself.
     */
    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getExchangeEthAmount() {
        return exchangeEthAmount;
    }

    public void setExchangeEthAmount(int exchangeEthAmount) {
        this.exchangeEthAmount = exchangeEthAmount;
    }

    public int getExchangeTokenAmount() {
        return exchangeTokenAmount;
    }

    public void setExchangeTokenAmount(int exchangeTokenAmount) {
        this.exchangeTokenAmount = exchangeTokenAmount;
    }

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public void setFirstTradeTime(String firstTradeTime) {
        this.firstTradeTime = firstTradeTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHoldCurrency() {
        return holdCurrency;
    }

    public void setHoldCurrency(String holdCurrency) {
        this.holdCurrency = holdCurrency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentificationAuthTime() {
        return identificationAuthTime;
    }

    public void setIdentificationAuthTime(String identificationAuthTime) {
        this.identificationAuthTime = identificationAuthTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInvitatorCode() {
        return invitatorCode;
    }

    public void setInvitatorCode(String invitatorCode) {
        this.invitatorCode = invitatorCode;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getPlatformtype() {
        return platformtype;
    }

    public void setPlatformtype(int platformtype) {
        this.platformtype = platformtype;
    }

    /**
     * referrerId is an int while referrerName is a String, and setting one does not update the
     * other.
     */
    public int getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(int referrerId) {
        this.referrerId = referrerId;
    }

    public String getReferrerName() {
        return referrerName;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSubordinateCount() {
        return subordinateCount;
    }

    public void setSubordinateCount(int subordinateCount) {
        this.subordinateCount = subordinateCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
