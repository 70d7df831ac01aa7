/*
 * Carries the inputs of a refund request as a Serializable bean with four String fields and one
 * BigDecimal amount, each read and written through a plain getter and setter with no validation.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *功能：退款信息
*/
public class RefundRequestInfo implements Serializable {
    private String billnum;
    /**
     * The property is spelled refoundamount, with accessors getRefoundamount and setRefoundamount,
     * so bean-based mapping must use that exact name; as a BigDecimal it keeps exact decimal
     * scale.
     */
    private BigDecimal refoundamount;
    private String partnerbillno;
    private String refundtype;
    private String remark;

    public String getBillnum() {
        return billnum;
    }

    public void setBillnum(String billnum) {
        this.billnum = billnum;
    }

    public String getPartnerbillno() {
        return partnerbillno;
    }

    public void setPartnerbillno(String partnerbillno) {
        this.partnerbillno = partnerbillno;
    }

    public String getRefundtype() {
        return refundtype;
    }

    public void setRefundtype(String refundtype) {
        this.refundtype = refundtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public BigDecimal getRefoundamount() {
        return refoundamount;
    }

    public void setRefoundamount(BigDecimal refoundamount) {
        this.refoundamount = refoundamount;
    }
}
