/*
 * Holds the fields of a payment callback as a plain mutable bean. Each private field has a getter
 * that returns it and a setter that replaces it, with no checks, defaults or derived values, so
 * every field is null until it is set. The class implements Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field changes that value, and instances stored or sent in the old shape will then fail to
 * deserialize.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *功能：拉卡拉支付回调信息
*/
public class CallBackInfo implements Serializable {
    /**
     * Every field except amount is a String, so codes, dates and sequence numbers are kept exactly
     * as received, with no parsing or length check; callers comparing them must allow for null and
     * compare by content with equals.
     */
    private String retcode;
    private String retmsg;
    private String callbacktype;
    private String platseq;
    private String netid;
    private String merid;
    private String accountname;
    private String searchmobilenum;
    private String billid;
    private String sid;
    private String orderid;
    private String randnum;
    private String ver;
    private String accountdate;
    private String terminalno;
    private String mactype;
    private String mac;
    private String password;
    private String paymentseri;
    private String transState;

    private String service;
    private String secid;
    private String sign;
    /**
     * notifyData is a single String, so any structured content inside it stays unparsed here and
     * must be decoded by whoever reads it.
     */
    private String notifyData;

    /**
     * amount is a BigDecimal, so a value such as 0.10 keeps its exact decimal digits and scale;
     * compare amounts with compareTo rather than equals, because equals treats 1.0 and 1.00 as
     * different.
     */
    private BigDecimal amount;

    public String getRetcode() {
        return retcode;
    }

    /**
     * Setters accept null and overwrite without merging, so setting a field twice keeps only the
     * last value.
     */
    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getCallbacktype() {
        return callbacktype;
    }

    public void setCallbacktype(String callbacktype) {
        this.callbacktype = callbacktype;
    }

    public String getPlatseq() {
        return platseq;
    }

    public void setPlatseq(String platseq) {
        this.platseq = platseq;
    }

    public String getNetid() {
        return netid;
    }

    public void setNetid(String netid) {
        this.netid = netid;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getSearchmobilenum() {
        return searchmobilenum;
    }

    public void setSearchmobilenum(String searchmobilenum) {
        this.searchmobilenum = searchmobilenum;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getRandnum() {
        return randnum;
    }

    public void setRandnum(String randnum) {
        this.randnum = randnum;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getAccountdate() {
        return accountdate;
    }

    public void setAccountdate(String accountdate) {
        this.accountdate = accountdate;
    }

    public String getTerminalno() {
        return terminalno;
    }

    public void setTerminalno(String terminalno) {
        this.terminalno = terminalno;
    }

    public String getMactype() {
        return mactype;
    }

    public void setMactype(String mactype) {
        this.mactype = mactype;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPaymentseri() {
        return paymentseri;
    }

    public void setPaymentseri(String paymentseri) {
        this.paymentseri = paymentseri;
    }

    public String getTransState() {
        return transState;
    }

    public void setTransState(String transState) {
        this.transState = transState;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSecid() {
        return secid;
    }

    public void setSecid(String secid) {
        this.secid = secid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNotifyData() {
        return notifyData;
    }

    public void setNotifyData(String notifyData) {
        this.notifyData = notifyData;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * BigDecimal is immutable, so storing the caller's reference directly cannot let later caller
     * code change this amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
